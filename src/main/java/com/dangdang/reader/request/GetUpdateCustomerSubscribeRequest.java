/*
 * Posts the push userId and channelId to updateCustomerSubscribe and reports back on the main
 * thread through an IRequestListener. The pair goes in the POST body, not the URL, and the reply's
 * data or status is mapped to RequestResult or ServerStatus before the listener sees it.
 */
package com.dangdang.reader.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.io.Serializable;

/**
 * 上报推送的 userId / channelId，用于给该用户推送订阅消息
 *
 * cmdid: updateCustomerSubscribe
 */
public class GetUpdateCustomerSubscribeRequest extends BaseStringRequest {
    public static final String ACTION = "updateCustomerSubscribe";

    private String userId;
    private String channelId;
    private IRequestListener<RequestResult> mRequestListener;

    public GetUpdateCustomerSubscribeRequest(String userId, String channelId, IRequestListener<RequestResult> listener) {
        this.userId = userId;
        this.channelId = channelId;
        mRequestListener = listener;
        // Set in the constructor so that both callbacks run on the main thread.
        setToMainThread(true);
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    @Override
    public RequestConstant.HttpMode getHttpMode() {
        return RequestConstant.HttpMode.POST;
    }

    /**
     * Nothing goes into the URL beyond the public params; the ids travel in getPost.
     */
    @Override
    public void appendParams(StringBuilder params) {
    }

    @Override
    public String getPost() {
        // Both values are joined raw, and a null is written as the text null; userId u1 with
        // channelId c9 gives &userId=u1&channelId=c9.
        return "&userId=" + userId + "&channelId=" + channelId;
    }

    @Override
    protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject data) {
        // With no listener, the outcome is simply dropped.
        if (mRequestListener != null) {
            // A missing data object gives a null model, not a failure.
            mRequestListener.onRequestSuccess(result, data == null ? null : JSON.toJavaObject(data, RequestResult.class));
        }
    }

    @Override
    protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject response) {
        if (mRequestListener != null) {
            // Null when no readable reply came; otherwise the reply's status object is mapped to
            // ServerStatus.
            IRequestListener.ServerStatus status = response == null ? null
                    : JSON.toJavaObject(response.getJSONObject("status"), IRequestListener.ServerStatus.class);
            mRequestListener.onRequestFailed(result, status);
        }
    }

    public static class RequestResult implements Serializable {
        public String userId;       // 推送 userId
        public String channelId;    // 推送 channelId
    }
}
