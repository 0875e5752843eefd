/*
 * Stand-in for the maker's framework library (not served): OnCommandListener, the callback of the
 * HTTP transport (StringRequestSender), with the result holder NetResult and the server status
 * ExpCode that a request hands to its caller.
 */
package com.dangdang.zframework.network.command;

public interface OnCommandListener<T> {

    /** The response body of a completed exchange. */
    void onSuccess(T response);

    /** The exchange failed (connection, timeout, HTTP error status). */
    void onFailed(Exception e);

    /** What a request hands back to its caller: the parsed result and the server status. */
    class NetResult {
        private Object result;
        private ExpCode expCode;

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }

        public ExpCode getExpCode() {
            return expCode;
        }

        public void setExpCode(ExpCode expCode) {
            this.expCode = expCode;
        }
    }

    /** The "status" of a response: code "0" is success. */
    class ExpCode {
        public String statusCode;
        public String errorMessage;

        public boolean getResultStatus() {
            return "0".equals(statusCode);
        }
    }
}
