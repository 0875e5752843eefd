package com.dangdang.reader.checkin.network;

/**
 * A successful API answer: data is the call's typed model (e.g. GetUserPubIdResult).
 */
public class RequestResult {
    public Object data;
}
