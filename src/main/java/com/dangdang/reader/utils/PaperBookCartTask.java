/*
 * Runs the cart check on a background thread, so the blocking storage reads and the request stay
 * off the caller's thread.
 */
package com.dangdang.reader.utils;

import android.app.Application;
import android.os.AsyncTask;

import com.dangdang.reader.request.GetCartRequest;

/**
 * 启动时同步纸书购物车：登录用户还保留着登录前的临时购物车时，请求购物车，服务器把它并入账户，
 * GetCartRequest 保存返回的购物车 id。
 */
public class PaperBookCartTask extends AsyncTask<Application, Void, Void> {
    private final PaperBookCartHelper helper;

    public PaperBookCartTask(PaperBookCartHelper helper) {
        this.helper = helper;
    }

    @Override
    protected Void doInBackground(Application... apps) {
        // All three must hold: the user is logged in, the stored paper cart id is still marked
        // temporary, and that id is non-empty; otherwise nothing is sent. execute must be given
        // the Application as its first argument.
        if (new AccountManager(apps[0]).isLogin() && helper.getPaperBookShoppingCartIdIsTemp()
                && helper.getPaperBookShoppingCartId().length() > 0) {
            new GetCartRequest(null).send();
        }
        return null;
    }
}
