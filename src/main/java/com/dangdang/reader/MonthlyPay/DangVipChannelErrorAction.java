package com.dangdang.reader.MonthlyPay;

import rx.functions.Action1;

/**
 * Supplying an error action stops RxJava from raising OnErrorNotImplementedException when the
 * request fails.
 */
final class DangVipChannelErrorAction implements Action1<Throwable> {

    @Override
    public final void call(Throwable throwable) {
        // Errors are ignored; the stored or default channel id is used instead
    }
}
