package com.ixrora.cricketscore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.fragments.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import standin.StandInServer;

/** Polling: a fetch every 30 s while the home screen is shown, and none once it is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PollingTest {

    private StandInServer server;
    private Path data;
    private ActivityController<MainActivity2> home;

    @Before
    public void openHome() throws Exception {
        // An edit that changes nothing still makes a private copy, so a test can rename
        // cricket.json without touching the shared data folder.
        data = StandIns.dataWith(matches -> { });
        server = StandIns.start(ServerData.api_key, data);
        StandIns.signIn();
        home = Robolectric.buildActivity(MainActivity2.class).setup();
        // Later polls are measured from this point, so the first fetch must be finished before any
        // test moves the clock.
        StandIns.waitFor("the first fetch", () -> HomeFragment.viewPager.getAdapter() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the clock on by 30 s and returns the request threads that the fetches then due started. */
    private static Set<Thread> poll() {
        // Threads alive before the step are taken away afterwards, so only dispatchers started by
        // fetches that fell due in these 30 s are returned; leftovers from earlier fetches would
        // otherwise be counted.
        Set<Thread> before = dispatchers();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Set<Thread> started = dispatchers();
        started.removeAll(before);
        return started;
    }

    private static Set<Thread> dispatchers() {
        Set<Thread> out = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher) out.add(thread);
        }
        return out;
    }

    /** Waits for the fetches to be answered: each one's queue, and so its threads, stop then. */
    private static void answered(Set<Thread> threads) throws InterruptedException {
        StandIns.waitFor("the answers", () -> threads.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void eachFetchStopsItsQueueAndAFailedFetchKeepsPolling() throws Exception {
        Files.move(data.resolve("cricket.json"), data.resolve("away.json"));
        Set<Thread> failed = poll();
        assertFalse(failed.isEmpty());
        answered(failed);

        Files.move(data.resolve("away.json"), data.resolve("cricket.json"));
        Set<Thread> next = poll();
        assertFalse(next.isEmpty());
        answered(next);
    }

    @Test
    public void pollingStopsWhilePausedAndStartsAgainOnResume() throws Exception {
        // While paused, a 30 s step must start no dispatcher; after resume, the next step must
        // start one again.
        home.pause();
        assertTrue(poll().isEmpty());

        home.resume();
        assertFalse(poll().isEmpty());
    }

    @Test
    public void anAnswerAfterTheScreenClosedStartsNoFetch() throws Exception {
        Set<Thread> inFlight = poll();
        // The fetch is still in flight when the screen is torn down, and its answer must not
        // schedule another poll.
        home.pause().stop().destroy();
        answered(inFlight);

        assertTrue(poll().isEmpty());
    }

    @Test
    public void aRefusedTokenAfterTheScreenClosedIsLeftAlone() throws Exception {
        // Dropping the tokens makes the in-flight fetch get 401 invalid_token, and with the screen
        // destroyed that refusal must start no activity.
        server.forgetTokens();
        Set<Thread> inFlight = poll();
        home.pause().stop().destroy();
        answered(inFlight);

        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }
}
