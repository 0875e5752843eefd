/*
 * RxJava subscriber for a prize request that shows a one-button success dialog with the prize
 * text. On error it only logs the error string, so the user sees nothing.
 */
package com.dangdang.reader;

import com.dangdang.reader.checkin.network.DangApiManager;
import com.dangdang.reader.checkin.network.RequestResult;
import com.dangdang.reader.invitefriend.model.GetPrizeResult;
import com.dangdang.reader.utils.ActivityStackManager;
import com.dangdang.reader.view.ActionDialog;
import com.dangdang.zframework.log.LogM;

import rx.Subscriber;

final class PrizeSubscriber extends Subscriber<RequestResult> {
    final MainActivity activity;

    PrizeSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        LogM.e("预领奖失败:" + DangApiManager.getErrorString(e));
    }

    @Override
    public final void onNext(RequestResult requestResult) {
        // The cast requires the response data to be a GetPrizeResult.
        GetPrizeResult prize = (GetPrizeResult) requestResult.data;
        // The dialog is built on the top of the activity stack, not on the held MainActivity, so
        // it appears over whichever screen is current.
        final ActionDialog dialog = new ActionDialog(ActivityStackManager.getInstance().getTopActivity(), R.style.dialog_commonbg);
        dialog.setTitleInfo("领奖成功");
        dialog.setInfo(prize.getPrizesInfo());
        dialog.hideLeftButton();
        dialog.setRightButtonText("知道了");
        dialog.setOnRightClickListener(new PrizeDismissListener(this, dialog));
        dialog.show();
    }
}
