package com.ixrora.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.functions.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServer;

/** The splash gets a token and goes home, or says why it cannot. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void storesNewTokenAndOpensHomeAfterTheAd() throws Exception {
        server = StandIns.start(ServerData.api_key, StandIns.DATA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // follow passes over any other activity the splash starts and waits for MainActivity2, so
        // the check below sees the token stored by then.
        StandIns.follow(splash, MainActivity2.class);

        assertFalse(SharedPref.getPrefData(splash, SharedPref.KEY_authToken).isEmpty());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedKeyShowsAlertAndOpensNothing() throws Exception {
        // This server accepts only "another-key", so the app's own key gets 403 invalid_api_key
        // and no token is issued.
        server = StandIns.start("another-key", StandIns.DATA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        StandIns.waitFor("the alert", () -> ShadowDialog.getLatestDialog() != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Alert", ((TextView) alert.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Cannot connect to Internet...Please check your connection!",
                ((TextView) alert.findViewById(R.id.tvMsg)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", SharedPref.getPrefData(splash, SharedPref.KEY_authToken));
    }

    @Test
    public void storedTokenHoldsTheSplashForOneAndAHalfSeconds() throws Exception {
        server = StandIns.start(ServerData.api_key, StandIns.DATA);
        // A token the server issued, so the home screen's fetch keeps it.
        StandIns.signIn();
        String kept = SharedPref.getPrefData(RuntimeEnvironment.getApplication(), SharedPref.KEY_authToken);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1400 ms nothing has started yet; the next 100 ms reaches 1500 ms, after which the
        // home screen must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        StandIns.follow(splash, MainActivity2.class);
        // The token issued before the splash opened is kept and reused, not replaced by a fresh
        // one.
        assertEquals(kept, SharedPref.getPrefData(splash, SharedPref.KEY_authToken));
    }
}
