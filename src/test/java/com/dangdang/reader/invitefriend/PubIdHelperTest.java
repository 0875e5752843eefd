package com.dangdang.reader.invitefriend;

import android.content.Context;

import com.dangdang.reader.request.RequestsTest;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.stub.api.ApiState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PubIdHelperTest {

    @Test
    public void pubIdPerToken() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("", PubIdHelper.getCurrentPubId());
        app.getSharedPreferences("account", 0).edit().putString("token", "t1").commit();
        assertEquals("unknown", PubIdHelper.getCurrentPubId());
        RequestsTest.waitFor(() -> PubIdHelper.getLocalPubId(app, "t1") != null);
        assertEquals(ApiState.pubIds.get("t1"), PubIdHelper.getCurrentPubId());
        PubIdHelper.resetPubId(app, "t1");
        assertEquals(null, PubIdHelper.getLocalPubId(app, "t1"));
    }
}
