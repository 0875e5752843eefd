package com.dangdang.reader.invitefriend;

import com.dangdang.reader.checkin.network.RequestResult;
import com.dangdang.reader.invitefriend.model.GetInviteeActivityRuleResult;

import rx.Subscriber;

/**
 * Puts the activity rule from the server into the screen's rule box; an error leaves it empty.
 */
final class TakePrizeFailRuleCallback extends Subscriber<RequestResult> {
    final TakePrizeFailFragment fragment;

    TakePrizeFailRuleCallback(TakePrizeFailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(RequestResult requestResult) {
        fragment.activityRule.setText(((GetInviteeActivityRuleResult) requestResult.data).getRule());
    }
}
