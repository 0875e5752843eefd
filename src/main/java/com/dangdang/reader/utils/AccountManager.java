/*
 * Reads the signed-in account from the private SharedPreferences file "account". Each getter
 * returns an empty string when its key is missing.
 */
package com.dangdang.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account, kept in SharedPreferences "account": token, userId and name.
 */
public class AccountManager {
    private final SharedPreferences prefs;

    public AccountManager(Context context) {
        prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // Any non-empty stored token counts as logged in; the token is not checked in any other
        // way.
        return getToken().length() > 0;
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public String getUserId() {
        return prefs.getString("userId", "");
    }

    public String getName() {
        return prefs.getString("name", "");
    }
}
