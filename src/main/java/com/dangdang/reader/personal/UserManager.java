package com.dangdang.reader.personal;

import android.content.Context;

import com.dangdang.login.DangUserInfo;
import com.dangdang.reader.utils.AccountManager;

/**
 * The current user, read from the stored account.
 */
public final class UserManager {
    private static UserManager instance;
    private final Context context;

    private UserManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager(context);
        }
        return instance;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public DangUserInfo getCurrentUser() {
        AccountManager account = new AccountManager(context);
        if (!account.isLogin()) {
            return null;
        }
        DangUserInfo user = new DangUserInfo();
        user.id = account.getUserId();
        user.name = account.getName();
        return user;
    }
}
