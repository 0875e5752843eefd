/*
 * Drives the invite-claim flow under Robolectric against the local ApiServer. An invite link with
 * a pubId reaches MainActivity either from the clipboard when the app returns to the foreground,
 * or as a VIEW intent. The test then checks which dialog, sign-in screen or toast follows. setUp
 * resets ApiState and registers pubId "P1" for the inviter before building a fresh MainActivity,
 * so both tests start from the same server answers. Answers arrive asynchronously, so each check
 * polls through RequestsTest.waitFor.
 */
package com.dangdang.reader;

import static com.dangdang.reader.request.RequestsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.reader.invitefriend.TakePrizeDialog;
import com.dangdang.reader.invitefriend.model.bean.OnAppBecomeForegroundEvent;
import com.dangdang.reader.personal.DangLoginActivity;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.stub.api.ApiState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J7: the inviter's pubId reaches MainActivity, the activity info decides, the prize is claimed. */
@RunWith(RobolectricTestRunner.class)
public class InviteClaimTest {
    private static final String LINK = "/media/h5/fenxiang/lx/index.html?pubId=";
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void server() {
        // Started once for the class; each test clears its state with ApiServer.reset in setUp.
        ApiServer.start();
    }

    @Before
    public void setUp() {
        ApiServer.reset();
        // Lets the pubId "P1" resolve to an existing inviter; "nobody" has no entry, which the
        // second test uses to get the failure toast.
        ApiState.pubIds.put("inviter", "P1");
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void foregroundLinkOpensTakePrizeDialogThenSignInClaims() throws Exception {
        main.pause(); // the sign-in screen covers MainActivity, which saves its state and stops
        ActivityController<DangLoginActivity> login = Robolectric.buildActivity(DangLoginActivity.class).setup();
        main.saveInstanceState(new Bundle()).stop();
        ClipboardManager clipboard = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the full invite URL; the foreground event posted next is what the
        // test expects to lead to it being read.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "http://h" + LINK + "P1"));
        // postSticky keeps the event stored, so a subscriber that registers after the post still
        // receives it.
        EventBus.getDefault().postSticky(new OnAppBecomeForegroundEvent());
        // Polls until the dialog fragment has been added, which needs the activity info answer to
        // arrive first.
        waitFor(() -> main.get().getFragmentManager().findFragmentByTag("") != null);
        // Showing the prize dialog is expected to finish the sign-in screen that covered
        // MainActivity.
        assertTrue(login.get().isFinishing());
        Fragment dialog = main.get().getFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof TakePrizeDialog);
        // Brings MainActivity back to the front in Android's order: the covering screen pauses,
        // MainActivity restarts and resumes, and only then does the sign-in screen stop and get
        // destroyed.
        login.pause();
        main.restart().start().resume();
        login.stop().destroy();

        Dialog shown = ((TakePrizeDialog) dialog).getDialog();
        // For a signed-out user, the claim button is expected to start the sign-in screen and pass
        // the inviter's pubId as "inviter_pub_id".
        Views.find(shown.getWindow().getDecorView(), TextView.class, "领取奖励").performClick();
        Intent signIn = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("P1", signIn.getStringExtra("inviter_pub_id"));
        // Builds the sign-in screen from the exact intent MainActivity started, so the pubId extra
        // reaches it as it would in the app.
        login = Robolectric.buildActivity(DangLoginActivity.class, signIn).setup();
        ((EditText) login.get().findViewById(R.id.account)).setText("reader");
        ((EditText) login.get().findViewById(R.id.password)).setText("secret");
        login.get().findViewById(R.id.login).performClick();
        login.pause().stop().destroy();
        // After sign-in the claim is sent; ShadowDialog.getLatestDialog returns the most recently
        // created dialog, which should now be the success dialog.
        waitFor(() -> Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                "领奖成功") != null);
        TextView info = Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                ApiState.prizesInfo);
        assertTrue(info.isShown());
    }

    @Test
    public void signedInClaimEndedActivityDialogAndFailedRequestToast() throws Exception {
        // no sign-in screen on top: the dialog opens over MainActivity itself
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://h" + LINK + "P1")));
        waitFor(() -> main.get().getFragmentManager().findFragmentByTag("") != null);
        assertTrue(main.get().getFragmentManager().findFragmentByTag("") instanceof TakePrizeDialog);

        // With this activityStatus, the same link is expected to show the "活动已结束" dialog instead
        // of TakePrizeDialog.
        ApiState.activityStatus = 2;
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://h" + LINK + "P1")));
        waitFor(() -> Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                "活动已结束") != null);
        assertTrue(Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                "活动已结束").isShown());

        // "nobody" is not in ApiState.pubIds, so the info request fails and its message is shown
        // as a toast.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://h" + LINK + "nobody")));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("获取活动信息失败:邀请人不存在", ShadowToast.getTextOfLatestToast());
    }
}
