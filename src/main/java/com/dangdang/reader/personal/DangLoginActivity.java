/*
 * Sign-in form whose login button runs onClick: it reads the trimmed account and the raw password,
 * asks DangLoginClient for a login and, only on a non-null result, rewrites the "account"
 * preferences, broadcasts success and returns RESULT_OK.
 */
package com.dangdang.reader.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dangdang.login.DangLoginClient;
import com.dangdang.reader.R;
import com.dangdang.reader.invitefriend.PubIdHelper;
import com.dangdang.reader.utils.AccountManager;
import com.dangdang.zframework.utils.UiUtil;

/**
 * Sign-in screen. On success it drops the replaced token's cached pubId, stores the login where
 * AccountManager reads it, sends the login-success broadcast (passing on the extras it was started with) and closes.
 */
public class DangLoginActivity extends Activity implements View.OnClickListener {
    public static final String ACTION_LOGIN_SUCCESS = "com.dangdang.reader.action.login.success";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dang_login);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String account = ((EditText) findViewById(R.id.account)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.password)).getText().toString();
        DangLoginClient.Login login = DangLoginClient.login(account, password);
        // A null login shows a toast and leaves the screen open, with nothing stored or sent.
        if (login == null) {
            UiUtil.showToast(this, "请输入账号和密码");
            return;
        }
        // Runs before the new token is written, so AccountManager still returns the old token, and
        // that token's cached pubId is the one dropped.
        PubIdHelper.resetPubId(this, new AccountManager(this).getToken());
        // commit writes synchronously, so the new token, user id and name are saved before the
        // broadcast goes out.
        getSharedPreferences("account", MODE_PRIVATE).edit().putString("token", login.token)
                .putString("userId", login.user.id).putString("name", login.user.name).commit();
        Intent success = new Intent(ACTION_LOGIN_SUCCESS);
        // putExtras(Intent) copies the starting intent's extras while the action stays
        // ACTION_LOGIN_SUCCESS.
        success.putExtras(getIntent());
        sendBroadcast(success);
        // RESULT_OK reaches a caller that used startActivityForResult; the broadcast reaches the
        // other listeners.
        setResult(RESULT_OK);
        finish();
    }
}
