/*
 * Starts and hosts the VIP home. launch puts the purchase url and the "from" tag in the intent,
 * onCreate adds MonthlyPayHomeFragment to the content view, and getPurchaseUrl reads the url back.
 */
package com.dangdang.reader.MonthlyPay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * VIP (monthly pay) home: hosts MonthlyPayHomeFragment. The VIP purchase page it was launched
 * with is kept in the intent.
 */
public class MonthlyPayHomeActivity extends FragmentActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FROM = "from";

    public static void launch(Context context, String url, String from) {
        Intent intent = new Intent(context, MonthlyPayHomeActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FROM, from);
        // A non-activity context, such as the Application, has no task to start into, so Android
        // needs FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MonthlyPayHomeFragment())
                    .commit();
        }
    }

    /** The VIP purchase page. */
    public String getPurchaseUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }
}
