package com.dangdang.reader.invitefriend;

/**
 * Fills the success screen's activityRule with the rule from the server.
 */
final class TakePrizeSuccessRuleCallback extends ActivityRuleCallback {
    TakePrizeSuccessRuleCallback(TakePrizeSuccessFragment fragment) {
        super(fragment.activityRule);
    }
}
