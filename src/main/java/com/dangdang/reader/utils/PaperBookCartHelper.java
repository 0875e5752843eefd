/*
 * Gives typed getters and setters for the private SharedPreferences file "paper_book_cart": cart
 * ids, a temporary-cart flag, a channel id and a read-plan count. It also reads the package
 * versionCode from PackageManager. Missing string keys read as empty, and the setters use commit,
 * which blocks the caller until the write finishes.
 */
package com.dangdang.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * 购物车等信息的本地存储（SharedPreferences "paper_book_cart"）：电子书/纸书购物车 id、纸书购物车 id
 * 是否为临时 id、渠道 id、参加读书计划的人数；以及安装包的 versionCode。
 */
public class PaperBookCartHelper {
    private final Context context;
    private final SharedPreferences prefs;

    public PaperBookCartHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("paper_book_cart", Context.MODE_PRIVATE);
    }

    public String getEBookShoppingCartId() {
        return prefs.getString("ebook_cart_id", "");
    }

    public String getPaperBookShoppingCartId() {
        return prefs.getString("paper_book_cart_id", "");
    }

    public void setPaperBookShoppingCartId(String cartId) {
        prefs.edit().putString("paper_book_cart_id", cartId).commit();
    }

    public boolean getPaperBookShoppingCartIdIsTemp() {
        // Defaults to true: before any write, a stored paper cart id is treated as temporary.
        return prefs.getBoolean("paper_book_cart_id_is_temp", true);
    }

    public void setPaperBookShoppingCartIdIsTemp(boolean isTemp) {
        prefs.edit().putBoolean("paper_book_cart_id_is_temp", isTemp).commit();
    }

    public String getChannelId() {
        return prefs.getString("channel_id", "");
    }

    public void setJoinReadPlanPeopleCount(int count) {
        prefs.edit().putInt("join_read_plan_people_count", count).commit();
    }

    /** versionCode of the installed package, 0 when it can't be read. */
    public int getVersionCode() {
        try {
            // Flags 0 asks for no optional package details; versionCode is filled in regardless.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Only an unknown package name is caught here; any other exception propagates to the
            // caller.
            return 0;
        }
    }
}
