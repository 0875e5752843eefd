/*
 * Sends the paper-book checkout as a POST and passes the parsed settlement back through an Android
 * Handler. The base request calls getPost for the body, then calls onRequestSuccess or
 * onRequestFailed. parse turns the response into a SettleAccounts or null. Each outcome is posted
 * to the handler: what 101 carries the filled inherited result on success, and what 102 carries
 * the base expCode on failure, including a parse that yields null.
 */
package com.dangdang.reader.request;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.DDApplication;
import com.dangdang.reader.store.domain.SettleAccounts;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.reader.utils.PaperBookCartHelper;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

/**
 * 提交订单请求
 *
 */
public class SubmitOrderRequest extends BaseStringRequest {
    private String oneKeyBuyCartId;

    public static final String ACTION_SUBMIT_ORDER = "submitOrder";

    private Handler handler;

    /**
     * When oneKeyBuyCartId is empty or null, the body falls back to the stored shopping-cart id. A
     * null handler turns every outcome into a silent no-op.
     */
    public SubmitOrderRequest(String oneKeyBuyCartId, Handler handler) {
        super(30000);
        this.oneKeyBuyCartId = oneKeyBuyCartId;
        this.handler = handler;
    }

    @Override
    public String getPost() {
        return getParams();
    }

    /**
     * The whole body is built here rather than in appendParams, so the string starts with "&", for
     * example "&cartId=42&fromPlatform=…". Values are concatenated without encoding.
     */
    private String getParams() {
        StringBuilder params = new StringBuilder();

        PaperBookCartHelper cartHelper = new PaperBookCartHelper(DDApplication.getApplication());
        if(TextUtils.isEmpty(oneKeyBuyCartId)) {
            params.append("&cartId=" + cartHelper.getPaperBookShoppingCartId());
        } else {
            params.append("&cartId=" + oneKeyBuyCartId);
        }

        params.append("&fromPlatform=" + DangdangConfig.appConfig.getFromPlatform());
        params.append("&orderSource=" + cartHelper.getChannelId());
        params.append("&isPaperBook=true");
        params.append("&gzip=yes");
        params.append("&version=2");
        return params.toString();
    }


    @Override
    public String getAction() {
        return ACTION_SUBMIT_ORDER;
    }

    @Override
    public RequestConstant.HttpMode getHttpMode() {
        return RequestConstant.HttpMode.POST;
    }

    /**
     * Left empty because getPost already supplies every parameter.
     */
    @Override
    public void appendParams(StringBuilder params) {

    }

    @Override
    protected void onRequestSuccess(OnCommandListener.NetResult netResult, JSONObject data) {
        SettleAccounts settleAccounts = parse(data);
        if(settleAccounts == null) {
            dealRequestDataFail();
        } else {
            dealRequestDataSuccess(settleAccounts);
        }
    }

    @Override
    protected void onRequestFailed(OnCommandListener.NetResult netResult, JSONObject data) {
        dealRequestDataFail();
    }

    /**
     * presentBell comes from the top level, while the settlement fields come from the nested
     * "result" object. A missing "result" makes toString throw inside the try, so the method
     * returns null and the caller takes the failure path.
     */
    private SettleAccounts parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        SettleAccounts settleAccounts = null;
        try {
            int presentBell = jsonObject.getIntValue("presentBell");
            settleAccounts = JSON.parseObject(jsonObject.getJSONObject("result").toString(), SettleAccounts.class);
            if(settleAccounts != null) {
                settleAccounts.setPresentBell(presentBell);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return settleAccounts;
    }

    private void dealRequestDataSuccess(SettleAccounts settleAccounts) {
        if(this.handler == null) {
            return;
        }
        // The same inherited result object is filled and sent with each message.
        Message msg = handler.obtainMessage(101);
        result.setResult(settleAccounts);
        msg.obj = result;
        handler.sendMessage(msg);
    }

    private void dealRequestDataFail() {
        if(this.handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(102);
        result.setExpCode(super.expCode);
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
