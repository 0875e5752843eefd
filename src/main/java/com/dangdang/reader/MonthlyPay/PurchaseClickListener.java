package com.dangdang.reader.MonthlyPay;

import android.view.View;

import com.dangdang.reader.checkin.StaticWebPageActivity;

/**
 * Purchase button: opens the VIP purchase page the screen was launched with.
 */
final class PurchaseClickListener implements View.OnClickListener {
    private final MonthlyPayHomeFragment fragment;

    PurchaseClickListener(MonthlyPayHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MonthlyPayHomeActivity activity = (MonthlyPayHomeActivity) fragment.getActivity();
        StaticWebPageActivity.launch(activity, "VIP", activity.getPurchaseUrl());
    }
}
