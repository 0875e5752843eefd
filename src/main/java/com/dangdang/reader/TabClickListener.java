/*
 * Click handler for the MainActivity's bottom tabs. Each tab records a statistics entry holding
 * the click time, sends a statistics event named after the tab, then switches tabs with changeTab
 * at a fixed index: home 0, store 1, shelf 2, find 3, personal 4. Home, find and personal each
 * accept two view ids, so a click on either one switches the tab.
 */
package com.dangdang.reader;

import android.view.View;

import com.dangdang.statistics.agent.StatisticsAgent;

final class TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home_ll:
            case R.id.tab_home: // 首页
                // The time is the current epoch milliseconds, turned into a string by
                // concatenation with an empty string.
                activity.statistics.addData("homeTab", "operateTime", ""
                        + System.currentTimeMillis());
                StatisticsAgent.onEvent(activity.context, "homeTab");
                activity.changeTab(0, false);
                break;

            case R.id.tab_store: // 商城
                activity.statistics.addData("storeTab", "operateTime", ""
                        + System.currentTimeMillis());
                StatisticsAgent.onEvent(activity.context, "storeTab");
                activity.changeTab(1, false);
                break;

            case R.id.tab_shelf: // 书架
                activity.statistics.addData("shelfTab", "operateTime", ""
                        + System.currentTimeMillis());
                StatisticsAgent.onEvent(activity.context, "shelfTab");
                activity.changeTab(2, false);
                break;

            case R.id.tab_find_rl:
            case R.id.tab_find: // 发现
                activity.statistics.addData("findTab", "operateTime", ""
                        + System.currentTimeMillis());
                StatisticsAgent.onEvent(activity.context, "findTab");
                activity.changeTab(3, false);
                break;

            case R.id.tab_personal_rl:
            case R.id.tab_personal: // 我
                activity.statistics.addData("personalTab", "operateTime", ""
                        + System.currentTimeMillis());
                StatisticsAgent.onEvent(activity.context, "personalTab");
                activity.changeTab(4, false);
                break;

            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }
}
