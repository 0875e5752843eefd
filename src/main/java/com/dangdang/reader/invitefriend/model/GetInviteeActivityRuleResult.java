/*
 * Carries the invitee rule text in one public string field, returned as is by getRule.
 */
package com.dangdang.reader.invitefriend.model;

/**
 * 被邀请人的活动规则（getInviteeActivityRule 的返回）
 */
public class GetInviteeActivityRuleResult {
    public String rule;

    public String getRule() {
        return rule;
    }
}
