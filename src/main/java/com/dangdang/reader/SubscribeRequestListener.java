/*
 * Listener for the customer-subscribe update request that records success by setting the hasPushed
 * preference to true. A failure writes nothing, so the flag keeps whatever value it had before.
 */
package com.dangdang.reader;

import com.dangdang.reader.request.GetUpdateCustomerSubscribeRequest;
import com.dangdang.reader.request.IRequestListener;
import com.dangdang.reader.utils.PrefsUtil;
import com.dangdang.zframework.network.command.OnCommandListener;

final class SubscribeRequestListener implements
        IRequestListener<GetUpdateCustomerSubscribeRequest.RequestResult> {
    final MainActivity activity;

    SubscribeRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestSuccess(OnCommandListener.NetResult result,
            GetUpdateCustomerSubscribeRequest.RequestResult model) {
        // The preference is written with the MainActivity as its context.
        PrefsUtil.putBoolean(activity, "hasPushed", true);
    }

    @Override
    public final void onRequestFailed(OnCommandListener.NetResult result, IRequestListener.ServerStatus status) {
    }
}
