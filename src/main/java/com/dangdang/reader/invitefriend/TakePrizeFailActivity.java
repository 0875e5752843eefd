/*
 * launch packs the server's error code and message as extras and starts this screen, which hosts a
 * new TakePrizeFailFragment.
 */
package com.dangdang.reader.invitefriend;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Host of TakePrizeFailFragment; extras "fail_type" (the server's error code) and "fail_info".
 */
public class TakePrizeFailActivity extends FragmentHostActivity {
    public static void launch(Context context, int failType, String failInfo) {
        context.startActivity(new Intent(context, TakePrizeFailActivity.class)
                .putExtra("fail_type", failType).putExtra("fail_info", failInfo));
    }

    @Override
    protected Fragment createFragment() {
        // Created only on a fresh start; after recreation the restored fragment is reused.
        return new TakePrizeFailFragment();
    }
}
