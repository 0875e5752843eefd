package com.dangdang.reader.personal;

import android.content.Context;

import com.dangdang.login.DangUserInfo;
import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.reader.utils.AccountManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The current user, read from the stored account.
 */
public final class UserManager {
    private static UserManager instance;
    private final Context context;
    /** The user's books updated on the shelf during this run, by id. */
    private final Map<String, ShelfBook> books = new HashMap<String, ShelfBook>();

    private UserManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UserManager getInstance(Context context) {
        // one per application (each Robolectric test has a new one)
        if (instance == null || instance.context != context.getApplicationContext()) {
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

    /** Keeps the newest copy of a book that was saved again on the shelf. */
    public void updateBookInList(ShelfBook book) {
        books.put(book.getMediaId(), book);
    }
}
