package com.dangdang.reader.invitefriend;

import android.view.View;

/**
 * Title-bar back button of the invite screen: closes it.
 */
final class InviteBackClickListener implements View.OnClickListener {
    final InviteFriendFragment fragment;

    InviteBackClickListener(InviteFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
