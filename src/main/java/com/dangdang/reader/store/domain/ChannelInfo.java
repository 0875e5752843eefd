/*
 * Public-field holder for one channel: its id, title and last modification time.
 */
package com.dangdang.reader.store.domain;

/**
 * 频道
 */
public class ChannelInfo {
    public String channelId;
    public String title;
    public long lastModifiedDate;
}
