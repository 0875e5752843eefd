/*
 * Holds the channel hall id filled from the answer's data object.
 */
package com.dangdang.reader.MonthlyPay.model;

/**
 * 包月频道 id（getVipChannelId / getDangVipChannelId 的返回）
 */
public class GetVipChannelIdResult {
    public String channelHallId;

    public String getChannelHallId() {
        return channelHallId;
    }
}
