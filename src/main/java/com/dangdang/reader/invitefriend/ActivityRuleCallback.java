package com.dangdang.reader.invitefriend;

import android.widget.TextView;

import com.dangdang.reader.checkin.network.RequestResult;
import com.dangdang.reader.invitefriend.model.GetInviteeActivityRuleResult;

import rx.Subscriber;

/**
 * Puts the activity rule from the server into a prize screen's rule box; an error leaves it empty.
 */
class ActivityRuleCallback extends Subscriber<RequestResult> {
    final TextView ruleView;

    ActivityRuleCallback(TextView ruleView) {
        this.ruleView = ruleView;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(RequestResult requestResult) {
        ruleView.setText(((GetInviteeActivityRuleResult) requestResult.data).getRule());
    }
}
