/*
 * Checks an email verification code with the server and reports the outcome to an optional
 * IRequestListener. The constructor stores the four values and sets the base main-thread flag. The
 * base request then calls appendParams, followed by exactly one of the two callbacks. On success
 * the whole response maps onto RequestResult. On failure only its "status" object is decoded into
 * a ServerStatus, which may be null.
 */
package com.dangdang.reader.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.io.Serializable;

/**
 * 邮箱验证码验证请求
 *
 */
public class VerifyEmailCodeRequest extends BaseStringRequest {
    private static final String ACTION = "checkEmailVcodeV2";

    /**
     * 验证类型
     */
    private String verifyType;
    /**
     * token作用：用于校验。
     */
    private String token;
    /**
     * 邮箱验证码
     */
    private String emailVcode;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 请求监听器
     */
    public IRequestListener<RequestResult> mRequestListener;

    /**
     * All values are appended later as given, so a null field becomes the text "null" in the
     * query.
     */
    public VerifyEmailCodeRequest(String email, String verifyType, String emailVcode, String token, IRequestListener<RequestResult> listener) {
        this.email = email;
        this.verifyType = verifyType;
        this.emailVcode = emailVcode;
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
        // The order of the appended pairs is email, verifyType, emailVcode, then token.
        args.append("&email=").append(email)
                .append("&verifyType=").append(verifyType)
                .append("&emailVcode=").append(emailVcode)
                .append("&token=").append(token);
    }

    @Override
    protected void onRequestSuccess(OnCommandListener.NetResult netResult, JSONObject data) {
        if (mRequestListener != null) {
            // Fastjson fills the public fields by name, so only currentDate and systemDate are
            // taken from the response.
            RequestResult localResult = JSONObject.parseObject(data.toString(), RequestResult.class);
            mRequestListener.onRequestSuccess(netResult, localResult);
        }
    }

    @Override
    protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject data) {
        if (mRequestListener != null) {
            // The listener is still called with a null status when data is absent or "status"
            // cannot be parsed.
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
     * A Serializable holder so the result can be passed where Serializable is required.
     */
    public static class RequestResult implements Serializable {

        public String currentDate;    // 当前时间
        public String systemDate;     // 服务器返回的毫秒值

    }

}
