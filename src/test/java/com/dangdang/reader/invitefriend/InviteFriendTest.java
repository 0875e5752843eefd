/*
 * Drives the invite-friend screen end to end under Robolectric. It seeds a login token and a
 * cached pubId, opens InviteFriendActivity with an InvitationMessageBlock extra, and checks the
 * styled rule texts. It then clicks invite, picks the second chooser item, and reads the link from
 * the last share DDShareSdk recorded; DDShareSdk.share keeps a share only when its target URL is
 * non-empty. Finally a click on the first ImageButton in the window must finish the activity.
 */
package com.dangdang.reader.invitefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dangdang.ddsharesdk.DDShareSdk;
import com.dangdang.reader.R;
import com.dangdang.reader.Views;
import com.dangdang.reader.invitefriend.model.bean.InvitationMessageBlock;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.zframework.utils.UiUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J14: the invite screen shows the rules, shares the link with the user's pubId, and closes. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {
    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    @Test
    public void rulesShareAndBack() {
        Context app = RuntimeEnvironment.getApplication();
        // The token t9 written under the "account" preferences is the key PubIdHelper caches under
        // on the next line, and with P9 saved for it the share link is expected to carry pubId=P9.
        app.getSharedPreferences("account", 0).edit().putString("token", "t9").commit();
        PubIdHelper.saveLocalPubId(app, "t9", "P9");
        InvitationMessageBlock rules = new InvitationMessageBlock();
        rules.setInviter("得10个铃铛");
        rules.setInvitee("得新人礼包");
        rules.setRuleDescription("每人限领一次");
        InviteFriendActivity screen = Robolectric.buildActivity(InviteFriendActivity.class,
                new Intent(app, InviteFriendActivity.class).putExtra("input", rules)).setup().get();

        Spanned inviter = (Spanned) ((TextView) screen.findViewById(R.id.inviter_rule)).getText();
        Spanned invitee = (Spanned) ((TextView) screen.findViewById(R.id.invitee_rule)).getText();
        assertEquals("邀请者:\r\n得10个铃铛", inviter.toString());
        // Only the first AbsoluteSizeSpan is checked. Its size must equal 14 dp converted to
        // pixels, and it ends at 3, so it covers just the label before the colon and not the rule
        // text.
        AbsoluteSizeSpan span = inviter.getSpans(0, inviter.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(UiUtil.dip2px(app, 14), span.getSize());
        assertEquals(3, inviter.getSpanEnd(span));
        assertEquals(4, invitee.getSpanEnd(invitee.getSpans(0, invitee.length(), AbsoluteSizeSpan.class)[0]));
        assertEquals("每人限领一次", ((TextView) screen.findViewById(R.id.activity_descripion)).getText().toString());

        // The click opens a chooser dialog, and item 1 is its second entry. Idling the main looper
        // lets posted work run before the share record and the toast are read.
        screen.findViewById(R.id.invite_friend).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        String url = DDShareSdk.shared().get(DDShareSdk.shared().size() - 1).getTargetUrl();
        assertTrue(url, url.contains("/media/h5/fenxiang/lx/index.html?pubId=P9"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Views.find with a null third argument gets the first ImageButton in the decor view,
        // which the test treats as the close control.
        Views.find(screen.getWindow().getDecorView(), ImageButton.class, null).performClick();
        assertTrue(screen.isFinishing());
    }
}
