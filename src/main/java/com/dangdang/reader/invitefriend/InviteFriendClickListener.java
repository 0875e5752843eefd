package com.dangdang.reader.invitefriend;

import android.view.View;

/**
 * Invite button: shares the invite link with the current user's pubId.
 */
final class InviteFriendClickListener implements View.OnClickListener {
    final InviteFriendFragment fragment;

    InviteFriendClickListener(InviteFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InviteFriendFragment.share(fragment.getActivity(), PubIdHelper.getCurrentPubId());
    }
}
