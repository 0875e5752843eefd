/*
 * Covers taking the invite prize through TakePrizeDialog and the two result screens it leads to.
 * take shows the dialog on a plain host activity, clicks the claim text and waits for the next
 * started activity. The first claim yields a success intent carrying ApiState.prizesInfo. A second
 * claim by the same user yields fail_type 100034. The captured intents then start
 * TakePrizeSuccessActivity and TakePrizeFailActivity, whose texts, buttons and failure pictures
 * are checked.
 */
package com.dangdang.reader.invitefriend;

import static com.dangdang.reader.request.RequestsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.login.DangLoginClient;
import com.dangdang.reader.MainActivity;
import com.dangdang.reader.R;
import com.dangdang.reader.Views;
import com.dangdang.reader.invitefriend.model.bean.InviteActivity;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.stub.api.ApiState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: taking the prize opens the success or the fail screen; each shows its texts and the rule. */
@RunWith(RobolectricTestRunner.class)
public class TakePrizeResultTest {
    /**
     * Holds the result of started(host), because the lambda passed to waitFor can assign a field
     * but not a local variable.
     */
    private Intent next;

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    @Test
    public void takePrizeThenResultScreens() throws Exception {
        ApiServer.reset();
        // Registers P1 for the account "inviter" in ApiState, matching the inviter_pub_id that
        // take passes to the dialog.
        ApiState.pubIds.put("inviter", "P1");
        signIn("小明");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent success = take(host);
        assertEquals(ApiState.prizesInfo, success.getStringExtra("prizes_info"));
        signIn("小明"); // the same user again, with a new token
        Intent fail = take(host);
        assertEquals(100034, fail.getIntExtra("fail_type", -1));

        Activity ok = Robolectric.buildActivity(TakePrizeSuccessActivity.class, success).setup().get();
        assertEquals("恭喜 小明", text(ok, R.id.congragulation));
        assertEquals(ApiState.prizesInfo, text(ok, R.id.prize_info));
        // The rule text is polled rather than asserted at once, so it may arrive after setup.
        // waitFor gives up after about 5 s, and the check below then fails.
        waitFor(() -> ApiState.activityRule.equals(text(ok, R.id.activity_rule)));
        ok.findViewById(R.id.invite_too).performClick();
        // Each started() call consumes one intent. This one comes from invite_too, and the one
        // used below to build MainActivity comes from to_book_store.
        assertEquals(InviteFriendActivity.class.getName(), started(ok).getComponent().getClassName());
        ok.findViewById(R.id.to_book_store).performClick();
        assertTrue(ok.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(ok)).setup().get();
        assertTrue(main.findViewById(R.id.tab_store).isSelected());

        Activity failed = failScreen(fail, R.drawable.pic_take_prize_fail_user_taken);
        assertEquals("您已经领取过奖励", text(failed, R.id.fail_info));
        waitFor(() -> ApiState.activityRule.equals(text(failed, R.id.activity_rule)));
        // putExtra replaces fail_type on the same intent, so 100046 must give the device-taken
        // picture and 10009 the common one.
        failScreen(fail.putExtra("fail_type", 100046), R.drawable.pic_take_prize_fail_device_taken);
        failScreen(fail.putExtra("fail_type", 10009), R.drawable.pic_take_prize_fail_common);
    }

    private Intent take(Activity host) throws Exception {
        InviteActivity info = new InviteActivity();
        info.name = "邀请好友得好礼";
        Bundle args = new Bundle();
        args.putSerializable("activity_info", info);
        args.putString("inviter_pub_id", "P1");
        TakePrizeDialog dialog = new TakePrizeDialog();
        dialog.setArguments(args);
        dialog.show(host.getFragmentManager(), "");
        // Runs the pending show transaction now, so that getDialog returns the created dialog.
        host.getFragmentManager().executePendingTransactions();
        Views.find(dialog.getDialog().getWindow().getDecorView(), TextView.class, "领取奖励").performClick();
        // Cleared first, so waitFor stops only on an intent started by this claim.
        next = null;
        waitFor(() -> (next = started(host)) != null);
        return next;
    }

    private static Activity failScreen(Intent intent, int picture) {
        Activity screen = Robolectric.buildActivity(TakePrizeFailActivity.class, intent).setup().get();
        ImageView image = screen.findViewById(R.id.fail_image);
        // getCreatedFromResId tells which drawable resource the ImageView's drawable was loaded
        // from.
        assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        return screen;
    }

    private static void signIn(String user) {
        // Writes the token from DangLoginClient.login and the display name directly, skipping the
        // login screen; the success screen's greeting is expected to contain this name.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit()
                .putString("token", DangLoginClient.login(user, "p").token).putString("name", user).commit();
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
