/*
 * Wraps one page of channels in a public list that stays null until assigned.
 */
package com.dangdang.reader.personal.domain;

import com.dangdang.reader.store.domain.ChannelInfo;

import java.util.List;

/**
 * 包月频道列表的一页（按 lastModifiedDate 从新到旧）
 */
public class MyMonthChannelHolder {
    public List<ChannelInfo> channelList;
}
