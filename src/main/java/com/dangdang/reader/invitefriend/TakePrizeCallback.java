package com.dangdang.reader.invitefriend;

import android.app.Activity;

import com.dangdang.reader.checkin.network.DangApiManager;
import com.dangdang.reader.checkin.network.RequestResult;
import com.dangdang.reader.invitefriend.model.GetPrizeResult;

import rx.Subscriber;

/**
 * Result of taking the prize: the success screen with the prize, or the fail screen with the
 * server's error code (-1 when there is none) and message.
 */
final class TakePrizeCallback extends Subscriber<RequestResult> {
    final Activity activity;

    TakePrizeCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        int failType = e instanceof DangApiManager.ApiException ? ((DangApiManager.ApiException) e).code : -1;
        TakePrizeFailActivity.launch(activity, failType, DangApiManager.getErrorString(e));
    }

    @Override
    public void onNext(RequestResult requestResult) {
        TakePrizeSuccessActivity.launch(activity, ((GetPrizeResult) requestResult.data).getPrizesInfo());
    }
}
