/*
 * Stores the channel id from a channel-id answer through MonthlyPayUtils, with the application as
 * context.
 */
package com.dangdang.reader.MonthlyPay;

import com.dangdang.reader.DDApplication;
import com.dangdang.reader.MonthlyPay.model.GetVipChannelIdResult;
import com.dangdang.reader.checkin.network.RequestResult;

import rx.functions.Action1;

/**
 * Saves the fetched VIP channel id; the twin of DangVipChannelIdSaveAction.
 */
final class VipChannelIdSaveAction implements Action1<RequestResult> {

    @Override
    public final void call(RequestResult requestResult) {
        // data must be a GetVipChannelIdResult, as the channel-id calls give after resultMapper;
        // any other type throws ClassCastException.
        final String channelId = String.valueOf(((GetVipChannelIdResult) requestResult.data).getChannelHallId());
        MonthlyPayUtils.saveMonthlyPayChannelId(DDApplication.getApplication(), channelId);
    }
}
