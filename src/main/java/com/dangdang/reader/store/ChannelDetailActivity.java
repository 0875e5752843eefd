/*
 * Opened through launcherChannelDetailActivity, which packs the id and title into extras; onCreate
 * reads them back, sets the window title and shows one TextView with the title followed by the id
 * in parentheses.
 */
package com.dangdang.reader.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A store channel: shows the channel's title and id.
 */
public class ChannelDetailActivity extends Activity {
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_CHANNEL_TITLE = "channel_title";

    public static void launcherChannelDetailActivity(Context context, String id, String title) {
        Intent intent = new Intent(context, ChannelDetailActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, id);
        intent.putExtra(EXTRA_CHANNEL_TITLE, title);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_CHANNEL_TITLE);
        setTitle(title);
        TextView view = new TextView(this);
        // Title Novels with id 12 shows Novels (12); a missing extra prints null.
        view.setText(title + " (" + getIntent().getStringExtra(EXTRA_CHANNEL_ID) + ")");
        setContentView(view);
    }
}
