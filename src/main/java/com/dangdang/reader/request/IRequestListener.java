package com.dangdang.reader.request;

import com.dangdang.zframework.network.command.OnCommandListener;

/**
 * Callback of a request that parses its answer into a model T.
 */
public interface IRequestListener<T> {

    void onRequestSuccess(OnCommandListener.NetResult result, T model);

    /** status is the response's "status", or null when there was no readable answer. */
    void onRequestFailed(OnCommandListener.NetResult result, ServerStatus status);

    /** The "status" object of an API response. */
    class ServerStatus {
        public int code;
        public String message;
    }
}
