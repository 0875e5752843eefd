/*
 * Click handler for the left button of the ended-activity dialog built in ActivityInfoSubscriber;
 * a click only dismisses the dialog it was given.
 */
package com.dangdang.reader;

import android.view.View;

import com.dangdang.reader.view.ActionDialog;

final class ActivityEndDismissListener implements View.OnClickListener {
    final ActivityInfoSubscriber subscriber;
    final ActionDialog dialog;

    ActivityEndDismissListener(ActivityInfoSubscriber subscriber, ActionDialog dialog) {
        this.subscriber = subscriber;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
