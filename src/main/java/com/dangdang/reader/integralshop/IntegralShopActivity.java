/*
 * Adds an IntegralShopFragment over the content area, on first creation only.
 */
package com.dangdang.reader.integralshop;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dangdang.reader.integralshop.fragment.IntegralShopFragment;

/**
 * 积分商城页面，承载 IntegralShopFragment。
 */
public class IntegralShopActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new IntegralShopFragment())
                    .commit();
        }
    }
}
