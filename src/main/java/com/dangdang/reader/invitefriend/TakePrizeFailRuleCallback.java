package com.dangdang.reader.invitefriend;

/**
 * Fills the fail screen's activityRule with the rule from the server.
 */
final class TakePrizeFailRuleCallback extends ActivityRuleCallback {
    TakePrizeFailRuleCallback(TakePrizeFailFragment fragment) {
        super(fragment.activityRule);
    }
}
