/*
 * Stand-in for the maker's framework library (not served): RequestConstant, the HTTP methods a
 * request can use.
 */
package com.dangdang.zframework.network;

public final class RequestConstant {
    private RequestConstant() {
    }

    public enum HttpMode {
        GET, POST
    }
}
