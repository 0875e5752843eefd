package com.dangdang.reader.MonthlyPay;

import android.view.View;

/**
 * Book list button: opens the VIP channel's book list.
 */
final class BookListClickListener implements View.OnClickListener {
    private final MonthlyPayHomeFragment fragment;

    BookListClickListener(MonthlyPayHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MonthlyPayUtils.launchMonthlyPayBookList(fragment.getActivity());
    }
}
