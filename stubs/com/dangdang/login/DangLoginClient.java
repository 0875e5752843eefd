/*
 * Stand-in for the maker's sign-in library (not served): a plain local sign-in. Any non-empty account
 * and password pass; the account is the user's id and name, and a fresh token is made. The tokens
 * given out are kept, so that the API stand-in can tell whose a token is.
 */
package com.dangdang.login;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class DangLoginClient {
    /** The signed-in user and its token. */
    public static final class Login {
        public final String token;
        public final DangUserInfo user;

        Login(String token, DangUserInfo user) {
            this.token = token;
            this.user = user;
        }
    }

    private static final Map<String, String> USERS = new ConcurrentHashMap<>();

    /** Returns null when the account or the password is empty. */
    public static Login login(String account, String password) {
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            return null;
        }
        DangUserInfo user = new DangUserInfo();
        user.id = account;
        user.name = account;
        String token = UUID.randomUUID().toString();
        USERS.put(token, user.id);
        return new Login(token, user);
    }

    /** The id of the user a token was given to, or null for a token this client never gave out. */
    public static String userOf(String token) {
        return token == null ? null : USERS.get(token);
    }

    private DangLoginClient() {
    }
}
