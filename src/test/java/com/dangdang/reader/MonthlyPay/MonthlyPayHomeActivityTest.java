/*
 * Opens MonthlyPayHomeActivity with a VIP page URL and clicks each of its buttons in turn,
 * checking which activity each one starts. The title bar is found by type in the decor view, and
 * its parts are then reached by child index. Child 2 holds search and share; child 1's first child
 * is expected to finish the activity. The share check reads the last ShareData recorded by
 * DDShareSdk after the first entry of the share dialog is chosen.
 */
package com.dangdang.reader.MonthlyPay;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.ddsharesdk.DDShareSdk;
import com.dangdang.ddsharesdk.domain.ShareData;
import com.dangdang.reader.R;
import com.dangdang.reader.Views;
import com.dangdang.reader.checkin.StaticWebPageActivity;
import com.dangdang.reader.domain.DDShareData;
import com.dangdang.reader.store.ChannelDetailActivity;
import com.dangdang.reader.utils.ShareConstants;
import com.dangdang.reader.view.TitleBarDialog.TitleBar;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.zframework.utils.StringUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonthlyPayHomeActivityTest {

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    @Test
    public void vipHomeButtons() {
        String url = "http://localhost/vip.html";
        // The purchase page must receive this URL unchanged as its "url" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthlyPayHomeActivity.class)
                .putExtra(MonthlyPayHomeActivity.EXTRA_URL, url);
        MonthlyPayHomeActivity activity = Robolectric.buildActivity(MonthlyPayHomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        TitleBar bar = Views.find(root, TitleBar.class, null);
        assertNotNull(Views.find(bar, TextView.class, "VIP"));
        // getNextStartedActivity removes and returns the oldest started intent not yet read, so
        // each click below is checked against its own intent.
        ShadowActivity shadow = shadowOf(activity);

        root.findViewById(R.id.purchase).performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(StaticWebPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));

        root.findViewById(R.id.book_list).performClick();
        next = shadow.getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), next.getComponent().getClassName());
        // Opens channel detail for the monthly-pay channel id that MonthlyPayUtils reports for
        // this activity.
        assertEquals(MonthlyPayUtils.getMonthlyPayChannelId(activity),
                next.getStringExtra(ChannelDetailActivity.EXTRA_CHANNEL_ID));

        // right buttons: search, share
        ViewGroup right = (ViewGroup) bar.getChildAt(2);
        right.getChildAt(0).performClick();
        assertTrue(shadow.getNextStartedActivity().getStringExtra("url").endsWith("/search.html"));

        right.getChildAt(1).performClick();
        // Picks the first entry of the share chooser, which the next lines expect to be Sina
        // Weibo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        List<ShareData> shared = DDShareSdk.shared();
        ShareData weibo = shared.get(shared.size() - 1);
        assertEquals("sina_weibo", weibo.getPlatform());
        // The content must end with the ToDBC form of SHARE_DESC followed by the Weibo account
        // name.
        assertTrue(weibo.getContent().endsWith(StringUtil.ToDBC(ShareConstants.SHARE_DESC) + DDShareData.DANGDANG_WEIBO_NAME));
        assertTrue(weibo.getTargetUrl().startsWith(ShareConstants.SHARE_TARGET_URL + "?&channelId="));

        ((ViewGroup) bar.getChildAt(1)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
