package com.dangdang.reader.invitefriend;

import android.view.View;

/**
 * Title-bar back button of the fail screen: closes it.
 */
final class TakePrizeFailBackListener implements View.OnClickListener {
    final TakePrizeFailFragment fragment;

    TakePrizeFailBackListener(TakePrizeFailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
