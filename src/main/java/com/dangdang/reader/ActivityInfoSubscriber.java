/*
 * Receives the result of an activity-info request as an RxJava subscriber and answers with one of
 * two dialogs. A status of 1 opens a TakePrizeDialog that carries the activity and the inviter's
 * id, hosted by whichever activity is on top of the app's activity stack. Any other status shows a
 * one-button notice that the activity has ended. A request error becomes a toast with the API
 * manager's error text.
 */
package com.dangdang.reader;

import android.os.Bundle;

import com.dangdang.reader.checkin.network.DangApiManager;
import com.dangdang.reader.checkin.network.RequestResult;
import com.dangdang.reader.invitefriend.TakePrizeDialog;
import com.dangdang.reader.invitefriend.model.GetActivityInfoResult;
import com.dangdang.reader.personal.DangLoginActivity;
import com.dangdang.reader.utils.ActivityStackManager;
import com.dangdang.reader.view.ActionDialog;
import com.dangdang.zframework.utils.UiUtil;

import rx.Subscriber;

final class ActivityInfoSubscriber extends Subscriber<RequestResult> {
    final MainActivity activity;
    final String inviterPubId;

    ActivityInfoSubscriber(MainActivity activity, String inviterPubId) {
        this.activity = activity;
        this.inviterPubId = inviterPubId;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        // The toast is shown on the MainActivity passed in, not on the stack top, and the error
        // text comes from DangApiManager.
        UiUtil.showToast(activity, "获取活动信息失败:" + DangApiManager.getErrorString(e));
    }

    @Override
    public final void onNext(RequestResult requestResult) {
        // The cast requires the response data to be a GetActivityInfoResult; any other type throws
        // ClassCastException here.
        GetActivityInfoResult result = (GetActivityInfoResult) requestResult.data;
        if (result.getActivity().getActivityStatus() == 1) { // 领取奖励
            TakePrizeDialog dialog = new TakePrizeDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("activity_info", result.getActivity());
            bundle.putString("inviter_pub_id", inviterPubId);
            dialog.setArguments(bundle);
            // When the login screen is on top, it is finished with no exit animation, so the prize
            // dialog appears over the screen beneath it.
            if (ActivityStackManager.getInstance().getTopActivity() instanceof DangLoginActivity) {
                ActivityStackManager.getInstance().getTopActivity().finish();
                ActivityStackManager.getInstance().getTopActivity().overridePendingTransition(0, 0);
                // Pops the finished login entry before reading the new top activity, whose fragment
                // manager hosts the dialog.
                ActivityStackManager.getInstance().popTopActivity();
            }
            dialog.show(ActivityStackManager.getInstance().getTopActivity().getFragmentManager(), "");
        } else { // 活动已经结束
            // The ended notice hides its right button, so the left button with its dismiss
            // listener is the only button shown.
            final ActionDialog dialog = new ActionDialog(activity, R.style.dialog_commonbg);
            dialog.setTitleInfo("活动已结束");
            dialog.setInfo("来晚啦，活动已经结束啦！");
            dialog.hideRightButton();
            dialog.setLeftButtonText("我知道啦");
            dialog.setOnLeftClickListener(new ActivityEndDismissListener(this, dialog));
            dialog.show();
        }
    }
}
