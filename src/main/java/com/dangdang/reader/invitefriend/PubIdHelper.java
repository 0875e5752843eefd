/*
 * Keeps each logged-in user's pubId in a private SharedPreferences file keyed by the login token,
 * and fills that cache from the server on demand. getCurrentPubId reads the cache and, on a miss,
 * starts getPubIdFromServer, whose PubIdSaveSubscriber later writes the value through
 * saveLocalPubId. Every method that takes a token ignores an empty one.
 */
package com.dangdang.reader.invitefriend;

import android.content.Context;
import android.content.SharedPreferences;

import com.dangdang.reader.DDApplication;
import com.dangdang.reader.checkin.network.DangApiManager;
import com.dangdang.reader.utils.AccountManager;
import com.dangdang.zframework.utils.StringUtil;

public final class PubIdHelper {
    public static void resetPubId(Context context, String token) {
        if (!StringUtil.isEmpty(token)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("shared_preference_user_pubid",
                    Context.MODE_PRIVATE).edit();
            editor.remove(token);
            // commit writes synchronously, so a read right after this call already sees the
            // change.
            editor.commit();
        }
    }

    public static void saveLocalPubId(Context context, String token, String pubId) {
        if (!StringUtil.isEmpty(token)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("shared_preference_user_pubid",
                    Context.MODE_PRIVATE).edit();
            editor.putString(token, pubId);
            editor.commit();
        }
    }

    /**
     * Returns null both for an empty token and for a token with no stored entry.
     */
    public static String getLocalPubId(Context context, String token) {
        if (!StringUtil.isEmpty(token)) {
            String pubId = context.getSharedPreferences("shared_preference_user_pubid", Context.MODE_PRIVATE)
                    .getString(token, null);
            return pubId;
        }
        return null;
    }

    /**
     * Being logged out gives an empty string, so callers can tell that case apart from "unknown".
     */
    public static String getCurrentPubId() {
        Context context = DDApplication.getApplication().getApplicationContext();
        AccountManager accountManager = new AccountManager(context);
        if (!accountManager.isLogin()) {
            return "";
        } else {
            String pubId = getLocalPubId(context, accountManager.getToken());
            if (pubId != null) {
                return pubId;
            }
            // not cached yet: fetch it in the background and report it as unknown for now
            getPubIdFromServer(context, accountManager.getToken());
            return "unknown";
        }
    }

    /**
     * The subscription is not kept, so nothing here can cancel the request; the result is
     * delivered on the main thread.
     */
    public static void getPubIdFromServer(Context context, String token) {
        if (!StringUtil.isEmpty(token)) {
            DangApiManager
                    .getService()
                    .getUserPubId()
                    .flatMap(DangApiManager.resultMapper)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PubIdSaveSubscriber(context, token));
        }
    }
}
