/*
 * Checks PubIdHelper's pubId cache across two sign-ins of the same account through
 * DangLoginActivity. Before any sign-in the current pubId is the empty string. Right after the
 * login click it reads "unknown" until a value is stored under the new token, which signInAndFetch
 * polls for. Both sign-ins must return the pubId ApiState holds for "reader", and after the second
 * the first token's entry is gone, leaving one entry in the preference file.
 */
package com.dangdang.reader.invitefriend;

import android.content.Context;
import android.widget.EditText;

import com.dangdang.reader.R;
import com.dangdang.reader.personal.DangLoginActivity;
import com.dangdang.reader.request.RequestsTest;
import com.dangdang.reader.utils.AccountManager;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.stub.api.ApiState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** J16: one pubId per user, cached under the login token; a new sign-in drops the old token's entry. */
@RunWith(RobolectricTestRunner.class)
public class PubIdHelperTest {

    @Test
    public void pubIdPerUserCachedPerToken() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("", PubIdHelper.getCurrentPubId());
        String pubId = signInAndFetch(app);
        assertEquals(ApiState.pubIds.get("reader"), pubId);
        String firstToken = new AccountManager(app).getToken();
        assertEquals(pubId, signInAndFetch(app));
        assertEquals(null, PubIdHelper.getLocalPubId(app, firstToken));
        assertEquals(1, app.getSharedPreferences("shared_preference_user_pubid", 0).getAll().size());
    }

    /**
     * Logs in by filling both fields and clicking login. It then waits through
     * RequestsTest.waitFor, for about 5 s at most, until a pubId is cached for the token the login
     * stored, and returns the current pubId.
     */
    private static String signInAndFetch(Context app) throws Exception {
        DangLoginActivity login = Robolectric.buildActivity(DangLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText("reader");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.login).performClick();
        assertEquals("unknown", PubIdHelper.getCurrentPubId());
        String token = new AccountManager(app).getToken();
        // The token is read after the click, so the wait targets this sign-in's entry and not an
        // earlier one.
        RequestsTest.waitFor(() -> PubIdHelper.getLocalPubId(app, token) != null);
        return PubIdHelper.getCurrentPubId();
    }
}
