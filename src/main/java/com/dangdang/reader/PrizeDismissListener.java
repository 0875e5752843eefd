/*
 * Click handler for the right button of the prize-success dialog built by PrizeSubscriber; a click
 * only dismisses the dialog it was given.
 */
package com.dangdang.reader;

import android.view.View;

import com.dangdang.reader.view.ActionDialog;

final class PrizeDismissListener implements View.OnClickListener {
    final PrizeSubscriber prizeSubscriber;
    final ActionDialog dialog;

    PrizeDismissListener(PrizeSubscriber prizeSubscriber, ActionDialog dialog) {
        this.prizeSubscriber = prizeSubscriber;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
