/*
 * Stand-in for the maker's sign-in library (not served): a plain local sign-in. Any non-empty account
 * and password pass; the account is the user's id and name, and a fresh token is made.
 */
package com.dangdang.login;

import java.util.UUID;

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

    /** Returns null when the account or the password is empty. */
    public static Login login(String account, String password) {
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            return null;
        }
        DangUserInfo user = new DangUserInfo();
        user.id = account;
        user.name = account;
        return new Login(UUID.randomUUID().toString(), user);
    }

    private DangLoginClient() {
    }
}
