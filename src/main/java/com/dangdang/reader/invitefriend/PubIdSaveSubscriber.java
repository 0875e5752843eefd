/*
 * Receives the pubId request's result, takes the pubId from its GetUserPubIdResult data and stores
 * it under the token through PubIdHelper. Errors and completion are ignored, so after a failure
 * the cache stays empty and getCurrentPubId fetches again on its next call.
 */
package com.dangdang.reader.invitefriend;

import android.content.Context;

import com.dangdang.reader.checkin.network.RequestResult;
import com.dangdang.reader.invitefriend.model.GetUserPubIdResult;

import rx.Subscriber;

final class PubIdSaveSubscriber
        extends Subscriber<RequestResult> {
    final Context context;
    final String token;

    PubIdSaveSubscriber(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onNext(RequestResult requestResult) {
        String pubId = ((GetUserPubIdResult) requestResult.data).getPubIdNum();
        PubIdHelper.saveLocalPubId(context, token, pubId);
    }
}
