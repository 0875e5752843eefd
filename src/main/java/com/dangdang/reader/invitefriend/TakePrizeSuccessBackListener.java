package com.dangdang.reader.invitefriend;

import android.view.View;

/**
 * Title-bar back button of the success screen: closes it.
 */
final class TakePrizeSuccessBackListener implements View.OnClickListener {
    final TakePrizeSuccessFragment fragment;

    TakePrizeSuccessBackListener(TakePrizeSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
