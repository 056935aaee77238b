/*
 * Checks that WXEntryActivity turns the wx_ extras it is started with into one broadcast to the
 * app's own package and finishes at once. broadcastFor starts it with create only and asserts the
 * action, the package, type, errCode and the msg taken from wx_errStr. It returns the broadcast so
 * each test can check the code extra.
 */
package com.drarivik.bijia.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat app starts WXEntryActivity with its reply; the app hears it as a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private Intent broadcastFor(int type, int errCode, String code) {
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("wx_type", type).putExtra("wx_errCode", errCode)
                .putExtra("wx_errStr", "msg " + errCode).putExtra("wx_code", code);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, reply).create().get();
        assertTrue(activity.isFinishing());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        Intent broadcast = broadcasts.get(0);
        assertEquals("com.drarivik.bijia.weixinshare", broadcast.getAction());
        assertEquals("com.drarivik.bijia", broadcast.getPackage());
        assertEquals(type, broadcast.getIntExtra("type", 0));
        // The defaults 0 and 99 differ from the types and error codes the tests send, so a missing
        // extra fails the check.
        assertEquals(errCode, broadcast.getIntExtra("errCode", 99));
        assertEquals("msg " + errCode, broadcast.getStringExtra("msg"));
        return broadcast;
    }

    @Test
    public void aSignInReplyIsBroadcastWithItsCode() {
        assertEquals("code-1", broadcastFor(1, 0, "code-1").getStringExtra("code"));
    }

    @Test
    public void anotherReplyIsBroadcastWithoutCode() {
        // A reply of type 2 comes through without the code extra, even though wx_code was set.
        assertFalse(broadcastFor(2, -2, "code-2").hasExtra("code"));
    }
}
