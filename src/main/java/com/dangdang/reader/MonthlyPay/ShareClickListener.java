/*
 * Hands the VIP home's activity to MonthlyPayUtils.share when the title-bar share is clicked.
 */
package com.dangdang.reader.MonthlyPay;

import android.view.View;

/**
 * Title-bar share: shares the VIP page.
 */
final class ShareClickListener implements View.OnClickListener {
    private final MonthlyPayHomeFragment fragment;

    ShareClickListener(MonthlyPayHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MonthlyPayUtils.share(fragment.getActivity());
    }
}
