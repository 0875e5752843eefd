/*
 * Stand-in for the IM service's client library (not served): the callback of an IM call.
 */
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
