package com.dangdang.reader.invitefriend;

import android.view.View;

/**
 * "Invite too" on the success screen: opens the invite screen.
 */
final class InviteTooClickListener implements View.OnClickListener {
    final TakePrizeSuccessFragment fragment;

    InviteTooClickListener(TakePrizeSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InviteFriendActivity.launch(fragment.getActivity());
    }
}
