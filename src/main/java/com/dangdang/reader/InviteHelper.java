package com.dangdang.reader;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dangdang.reader.checkin.network.DangApiManager;
import com.dangdang.reader.invitefriend.model.bean.OnAppBecomeForegroundEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;

/**
 * MainActivity's part of inviting: an inviter's pubId ("pubId=..." of the invite link) comes in the
 * intent that opens MainActivity or, when the app comes to the foreground, from the clipboard; it
 * starts the activity-info request (ActivityInfoSubscriber). A login-success broadcast that carries
 * "inviter_pub_id" (sign-in started by TakePrizeDialog) claims the prize (PrizeSubscriber). The
 * prize screens' "to the book store" opens MainActivity's store tab (extra "tab"). MainActivity
 * registers it for the login-success broadcast and with EventBus.
 */
public final class InviteHelper extends BroadcastReceiver {
    private static final Pattern PUB_ID = Pattern.compile("pubId=([^&#\\s]+)");
    private final MainActivity activity;

    InviteHelper(MainActivity activity) {
        this.activity = activity;
    }

    /** Shows MainActivity's store tab (index 1). */
    public static void showStoreTab(Activity from) {
        from.startActivity(new Intent(from, MainActivity.class).putExtra("tab", 1)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** Handles an intent meant for this helper (a tab or an invite link); false for any other. */
    boolean onIntent(Intent intent) {
        if (intent.hasExtra("tab")) {
            activity.changeTab(intent.getIntExtra("tab", 0), false);
            return true;
        }
        return requestActivityInfo(intent.getDataString());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAppBecomeForeground(OnAppBecomeForegroundEvent event) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0
                && requestActivityInfo(String.valueOf(clip.getItemAt(0).coerceToText(activity)))) {
            // asked once: the link leaves the clipboard
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String inviterPubId = intent.getStringExtra("inviter_pub_id");
        if (inviterPubId != null) {
            DangApiManager.getService().getPrize(inviterPubId)
                    .flatMap(DangApiManager.resultMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PrizeSubscriber(activity));
        }
    }

    /** Asks for the activity of the inviter named in text; false when text names none. */
    private boolean requestActivityInfo(String text) {
        Matcher matcher = PUB_ID.matcher(text == null ? "" : text);
        if (!matcher.find()) {
            return false;
        }
        DangApiManager.getService().getActivityInfo(matcher.group(1))
                .flatMap(DangApiManager.resultMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityInfoSubscriber(activity, matcher.group(1)));
        return true;
    }
}
