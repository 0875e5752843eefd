/*
 * Carries the pubId value in one public string field, returned as is by getPubIdNum.
 */
package com.dangdang.reader.invitefriend.model;

/**
 * 用户的 pubId（getUserPubId 的返回）
 */
public class GetUserPubIdResult {
    public String pubIdNum;

    public String getPubIdNum() {
        return pubIdNum;
    }
}
