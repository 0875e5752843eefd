/*
 * Carries the prize text in one public string field, returned as is by getPrizesInfo.
 */
package com.dangdang.reader.invitefriend.model;

/**
 * 领奖结果（getPrize 的返回）
 */
public class GetPrizeResult {
    public String prizesInfo;

    public String getPrizesInfo() {
        return prizesInfo;
    }
}
