/*
 * Click listener for a dialog item. It opens the credits rule page in StaticWebPageActivity with a
 * fixed title and the owning fragment's activity, then dismisses the dialog it was built with.
 */
package com.dangdang.reader.integralshop.fragment;

import android.view.View;

import com.dangdang.reader.checkin.StaticWebPageActivity;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.reader.view.ActionDialog;

final class CreditsRuleClickListener implements View.OnClickListener {
    final IntegralShopFragment fragment;
    final ActionDialog actionDialog;
    
    CreditsRuleClickListener(IntegralShopFragment fragment, ActionDialog actionDialog) {
        this.fragment = fragment;
        this.actionDialog = actionDialog;
    }
    
    @Override
    public final void onClick(View view) {
        // The address is rebuilt on every click from the configured app host plus a fixed path.
        StaticWebPageActivity.launch(this.fragment.getActivity(), "积分规则", DangdangConfig.getAppHost() + "/media/h5/special/credits/credits_shenzhen.html");
        actionDialog.dismiss();
    }
}
