/*
 * Closes the hosting activity, reached through the fragment it was made for, when the VIP home's
 * title-bar back is clicked.
 */
package com.dangdang.reader.MonthlyPay;

import android.view.View;

/**
 * Title-bar back: closes the VIP home.
 */
final class BackClickListener implements View.OnClickListener {
    private final MonthlyPayHomeFragment fragment;

    BackClickListener(MonthlyPayHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
