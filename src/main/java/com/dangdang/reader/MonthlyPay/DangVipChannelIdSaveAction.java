/*
 * Saves the channel hall id from a successful VIP channel request as the stored Dang channel id.
 */
package com.dangdang.reader.MonthlyPay;

import com.dangdang.reader.DDApplication;
import com.dangdang.reader.MonthlyPay.model.GetVipChannelIdResult;
import com.dangdang.reader.checkin.network.RequestResult;

import rx.functions.Action1;

final class DangVipChannelIdSaveAction implements Action1<RequestResult> {

    @Override
    public final void call(RequestResult requestResult) {
        // The cast requires data to be a GetVipChannelIdResult.
        final String channelId = String.valueOf(((GetVipChannelIdResult) requestResult.data).getChannelHallId());
        MonthlyPayUtils.saveDangMonthlyPayChannelId(DDApplication.getApplication(), channelId);
    }
}
