/*
 * Stand-in for the maker's IM library (not served): DDMessage, one received IM message.
 */
package com.dangdang.ddim.domain;

public class DDMessage {
    private final String from;
    private final String content;
    private final long time;

    public DDMessage(String from, String content, long time) {
        this.from = from;
        this.content = content;
        this.time = time;
    }

    public String getFrom() {
        return from;
    }

    public String getContent() {
        return content;
    }

    /** When the message was sent, millis. */
    public long getTime() {
        return time;
    }
}
