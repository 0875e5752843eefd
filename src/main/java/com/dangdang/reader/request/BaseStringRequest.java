package com.dangdang.reader.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.StringRequestSender;
import com.dangdang.zframework.network.command.OnCommandListener;
import com.dangdang.zframework.utils.DangDangParams;

/**
 * Base of the app's API requests: a caller builds a request and calls {@link #send()}.
 * The URL is the app host + "/media/api.go?action=" + action + public params + appendParams;
 * the response {"status":{"code":..,"message":..},"data":{..}} is parsed into expCode, then
 * onRequestSuccess gets "data" (status code 0), or onRequestFailed gets the whole response
 * (other status) or null (no answer or an unparseable body).
 */
public abstract class BaseStringRequest implements OnCommandListener<String> {
    protected OnCommandListener.NetResult result = new OnCommandListener.NetResult();
    protected OnCommandListener.ExpCode expCode = new OnCommandListener.ExpCode();
    private final int timeoutMs;
    private boolean toMainThread;

    public BaseStringRequest() {
        this(15000);
    }

    public BaseStringRequest(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public abstract String getAction();

    /** Adds "&key=value" pairs to the URL. */
    public abstract void appendParams(StringBuilder params);

    public RequestConstant.HttpMode getHttpMode() {
        return RequestConstant.HttpMode.GET;
    }

    /** The form body of a POST. */
    public String getPost() {
        return "";
    }

    /** true: an identical request still in flight makes this one drop. */
    public boolean isHoldSame() {
        return true;
    }

    /** Deliver the outcome on the main thread instead of the worker thread. */
    public void setToMainThread(boolean toMainThread) {
        this.toMainThread = toMainThread;
    }

    public OnCommandListener.ExpCode getExpCode() {
        return expCode;
    }

    public boolean isSuccess() {
        return expCode.getResultStatus();
    }

    public void send() {
        StringBuilder url = new StringBuilder(DangdangConfig.getAppHost())
                .append("/media/api.go?action=").append(getAction())
                .append(DangDangParams.getPublicParams());
        appendParams(url);
        RequestConstant.HttpMode mode = getHttpMode();
        StringRequestSender.send(url.toString(), mode, mode == RequestConstant.HttpMode.POST ? getPost() : null,
                timeoutMs, toMainThread, isHoldSame(), this);
    }

    protected abstract void onRequestSuccess(OnCommandListener.NetResult result, JSONObject data);

    protected abstract void onRequestFailed(OnCommandListener.NetResult result, JSONObject response);

    @Override
    public void onSuccess(String response) {
        JSONObject json = null;
        JSONObject status = null;
        try {
            json = JSON.parseObject(response);
            status = json == null ? null : json.getJSONObject("status");
        } catch (Exception e) {
            expCode.errorMessage = e.toString();
        }
        if (status == null) {
            onRequestFailed(result, null);
            return;
        }
        expCode.statusCode = status.getString("code");
        expCode.errorMessage = status.getString("message");
        if (expCode.getResultStatus()) {
            onRequestSuccess(result, json.getJSONObject("data"));
        } else {
            onRequestFailed(result, json);
        }
    }

    @Override
    public void onFailed(Exception e) {
        expCode.errorMessage = e.toString();
        onRequestFailed(result, null);
    }
}
