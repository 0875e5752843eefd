/*
 * Opens IntegralShopActivity, picks the "积分规则" entry from the dialog opened by the more button,
 * and checks that the dialog closes. The intent it starts is replayed into a real
 * StaticWebPageActivity, so the title and URL checked are the ones the page derived from the
 * extras. The page must load the credits page under DangdangConfig's app host.
 */
package com.dangdang.reader.integralshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dangdang.reader.R;
import com.dangdang.reader.Views;
import com.dangdang.reader.checkin.StaticWebPageActivity;
import com.dangdang.reader.utils.DangdangConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IntegralShopActivityTest {

    @Test
    public void ruleOptionOpensCreditsPageAndDismissesDialog() {
        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        // Runs work posted during setup before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shop.findViewById(R.id.integral_shop_more).performClick();
        // The most recently created dialog, i.e. the menu just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Views.find(dialog.getWindow().getDecorView(), TextView.class, "积分规则").performClick();
        assertFalse(dialog.isShowing());

        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(StaticWebPageActivity.class.getName(), intent.getComponent().getClassName());
        StaticWebPageActivity page = Robolectric.buildActivity(StaticWebPageActivity.class, intent).setup().get();
        assertEquals("积分规则", ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        // getLastLoadedUrl returns the URL last passed to loadUrl on that WebView.
        assertEquals(DangdangConfig.getAppHost() + "/media/h5/special/credits/credits_shenzhen.html",
                shadowOf(Views.find(page.getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl());
    }
}
