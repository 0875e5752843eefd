/*
 * launch puts the prize text under prizes_info and starts this screen, which hosts a new
 * TakePrizeSuccessFragment.
 */
package com.dangdang.reader.invitefriend;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Host of TakePrizeSuccessFragment; extra "prizes_info" is the prize text.
 */
public class TakePrizeSuccessActivity extends FragmentHostActivity {
    public static void launch(Context context, String prizesInfo) {
        context.startActivity(new Intent(context, TakePrizeSuccessActivity.class)
                .putExtra("prizes_info", prizesInfo));
    }

    @Override
    protected Fragment createFragment() {
        // Created only on a fresh start; after recreation the restored fragment is reused.
        return new TakePrizeSuccessFragment();
    }
}
