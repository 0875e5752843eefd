/*
 * launch starts the invite screen with no extras, and this activity hosts a new
 * InviteFriendFragment.
 */
package com.dangdang.reader.invitefriend;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Host of InviteFriendFragment; extra "input" (optional InvitationMessageBlock) holds the rules.
 */
public class InviteFriendActivity extends FragmentHostActivity {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, InviteFriendActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        // Called by FragmentHostActivity only on a fresh start.
        return new InviteFriendFragment();
    }
}
