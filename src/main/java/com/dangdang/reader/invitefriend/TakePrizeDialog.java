package com.dangdang.reader.invitefriend;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dangdang.reader.R;
import com.dangdang.reader.checkin.network.DangApiManager;
import com.dangdang.reader.invitefriend.model.bean.InviteActivity;
import com.dangdang.reader.personal.DangLoginActivity;
import com.dangdang.reader.utils.AccountManager;
import com.dangdang.reader.view.ActionDialog;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Offers the invitee's prize of the activity in "activity_info" (inviter "inviter_pub_id"). Taking
 * it asks the server and opens a result screen; a user not logged in signs in first, and the
 * login-success broadcast carries the inviter on (MainActivity then claims the prize).
 */
public class TakePrizeDialog extends DialogFragment implements View.OnClickListener {

    /** Also shows over an activity that has saved its state (one stopped under a login screen). */
    @Override
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        InviteActivity activityInfo = (InviteActivity) getArguments().getSerializable("activity_info");
        final ActionDialog dialog = new ActionDialog(getActivity(), R.style.dialog_commonbg);
        dialog.setTitleInfo(activityInfo.name);
        dialog.setInfo("好友邀请你加入，领取新人奖励吧！");
        dialog.setLeftButtonText("以后再说");
        dialog.setOnLeftClickListener(v -> dismiss());
        dialog.setRightButtonText("领取奖励");
        dialog.setOnRightClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        String inviterPubId = getArguments().getString("inviter_pub_id");
        if (new AccountManager(activity).isLogin()) {
            DangApiManager.getService().getPrize(inviterPubId)
                    .flatMap(DangApiManager.resultMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TakePrizeCallback(activity));
        } else {
            activity.startActivity(new Intent(activity, DangLoginActivity.class)
                    .putExtra("inviter_pub_id", inviterPubId));
        }
        dismiss();
    }
}
