/*
 * Stand-in for the IM service's client library (not served): a plain sign-in with no server.
 * A non-empty user and password sign in; anything else is an error.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

public final class EMChatManager {
    /** Error code for a missing user name or password. */
    public static final int ERROR_INVALID_USER = 101;

    private static final EMChatManager INSTANCE = new EMChatManager();

    private String currentUser;

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** Signs in at once and calls back on the caller's thread. */
    public void login(String user, String password, EMCallBack callback) {
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(ERROR_INVALID_USER, "user name or password is empty");
            return;
        }
        synchronized (this) {
            currentUser = user;
        }
        callback.onSuccess();
    }

    /** The signed-in user, null before a successful login. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }
}
