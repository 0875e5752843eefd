package com.dangdang.reader.integralshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dangdang.reader.R;
import com.dangdang.reader.checkin.StaticWebPageActivity;
import com.dangdang.reader.utils.DangdangConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IntegralShopActivityTest {

    /** The first view under v of the given type (and text, if not null). */
    static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void ruleOptionOpensCreditsPageAndDismissesDialog() {
        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shop.findViewById(R.id.integral_shop_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), TextView.class, "积分规则").performClick();
        assertFalse(dialog.isShowing());

        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(StaticWebPageActivity.class.getName(), intent.getComponent().getClassName());
        StaticWebPageActivity page = Robolectric.buildActivity(StaticWebPageActivity.class, intent).setup().get();
        assertEquals("积分规则", ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(DangdangConfig.getAppHost() + "/media/h5/special/credits/credits_shenzhen.html",
                shadowOf((WebView) find(page.getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl());
    }
}
