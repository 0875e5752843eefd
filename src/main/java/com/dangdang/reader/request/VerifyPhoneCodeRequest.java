/*
 * Checks an SMS verification code with the server and hands the outcome to an optional
 * IRequestListener. The constructor stores the phone number, code, verification type and token,
 * and sets the base main-thread flag. appendParams writes them into the query. Success maps the
 * full response to RequestResult. Failure extracts the "status" object as a ServerStatus, which is
 * null when missing or unparsable.
 */
package com.dangdang.reader.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.io.Serializable;

/**
 * 手机验证码验证请求
 */
public class VerifyPhoneCodeRequest extends BaseStringRequest {

    private static final String ACTION = "checkSmsVcodeV2";
    /**
     * 验证类型
     */
    private String verifyType;
    /**
     * token作用：用于校验。
     */
    private String token;
    /**
     * 验证码
     */
    private String smsVcode;
    /**
     * 手机号
     */
    private String phoneNum;
    /**
     * 请求监听器
     */
    public IRequestListener<RequestResult> mRequestListener;

    /**
     * The argument order differs from the email request: the code comes second and the type third.
     */
    public VerifyPhoneCodeRequest(String phoneNum, String smsVcode, String verifyType, String token, IRequestListener<RequestResult> listener) {
        this.phoneNum = phoneNum;
        this.smsVcode = smsVcode;
        this.verifyType = verifyType;
        this.token = token;

        this.mRequestListener = listener;

        setToMainThread(true);
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    @Override
    public void appendParams(StringBuilder args) {
        // Pairs are appended in the order phoneNum, smsVcode, verifyType, token, with values
        // written raw.
        args.append("&phoneNum=").append(phoneNum)
                .append("&smsVcode=").append(smsVcode)
                .append("&verifyType=").append(verifyType)
                .append("&token=").append(token);
    }

    @Override
    protected void onRequestSuccess(OnCommandListener.NetResult netResult, JSONObject data) {
        if (mRequestListener != null) {
            // Only fields named currentDate and systemDate are bound from the response.
            RequestResult localResult = JSONObject.parseObject(data.toString(), RequestResult.class);
            mRequestListener.onRequestSuccess(netResult, localResult);
        }
    }

    @Override
    protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject data) {
        if (mRequestListener != null) {
            // A listener of null skips all work. Otherwise it always receives a callback, even
            // when status stays null.
            IRequestListener.ServerStatus status = null;
            try {
                if (data != null) status = JSON.parseObject(data.getString("status"), IRequestListener.ServerStatus.class);
            } catch (Exception e) {
                status = null;
            }
            mRequestListener.onRequestFailed(result, status);
        }
    }

    /**
     * Mirrors the email result type, holding the server's date string and millisecond timestamp.
     */
    public static class RequestResult implements Serializable {
        public String currentDate;    // 当前时间
        public String systemDate;     // 服务器返回的毫秒值
    }

}
