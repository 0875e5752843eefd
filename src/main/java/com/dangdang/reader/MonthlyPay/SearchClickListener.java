/*
 * Opens the store's search page in StaticWebPageActivity, titled "搜索", when the VIP home's
 * title-bar search is clicked.
 */
package com.dangdang.reader.MonthlyPay;

import android.view.View;

import com.dangdang.reader.checkin.StaticWebPageActivity;
import com.dangdang.reader.utils.DangdangConfig;

/**
 * Title-bar search: opens the store's search page on the app host.
 */
final class SearchClickListener implements View.OnClickListener {
    private final MonthlyPayHomeFragment fragment;

    SearchClickListener(MonthlyPayHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The host is read from DangdangConfig at each click; host H gives
        // H/media/h5/search/search.html.
        StaticWebPageActivity.launch(fragment.getActivity(), "搜索",
                DangdangConfig.getAppHost() + "/media/h5/search/search.html");
    }
}
