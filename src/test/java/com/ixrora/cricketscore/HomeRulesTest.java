/*
 * Checks how HomeFragment sorts matches and words the status line. Each test edits the matches
 * JSON through StandIns.dataWith, then starts the server and the home screen. It then reads
 * HomeFragment's static lists and the rendered rows.
 */
package com.ixrora.cricketscore;

import static com.ixrora.cricketscore.StandIns.row;
import static com.ixrora.cricketscore.StandIns.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.fragments.HomeFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The rules the MATCHES list rests on, each against data made for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HomeRulesTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void withNoLiveMatchTheFirstFourRecentShowWithoutTheLiveMarker() throws Exception {
        server = StandIns.start(ServerData.api_key, StandIns.dataWith(matches -> {
            // Index 0 is the live match, so removing it leaves no live match. Copying the fourth
            // remaining entry under a new key makes five recent matches, one more than the first
            // tab shows.
            matches.remove(0);
            JsonObject extra = matches.get(3).deepCopy().getAsJsonObject();
            extra.addProperty("key", "extra");
            matches.add(extra);
        }));
        MainActivity2 home = StandIns.home();

        // With no live match the recent flag is set and the first tab shows recent matches
        // instead; from five recent ones, liveMatchList takes the first four.
        assertTrue(HomeFragment.isRecent);
        assertEquals(5, HomeFragment.recentList.size());
        assertEquals(HomeFragment.recentList.subList(0, 4), HomeFragment.liveMatchList);
        View t20 = row(home.getWindow().getDecorView(), R.id.rcvLiveMatch, 1);
        assertEquals(View.GONE, t20.findViewById(R.id.layLive).getVisibility());
        assertEquals("OMA won by 8 wickets", text(t20, R.id.tvNeedRuns));
    }

    @Test
    public void testsShowTheDayAndTrailOverLeadAndOtherFormatsWithoutTossShowTheLead() throws Exception {
        server = StandIns.start(ServerData.api_key, StandIns.dataWith(matches -> {
            JsonObject test = matches.get(0).getAsJsonObject();
            // Copied before the edits below, so the copy keeps the original format and day and
            // differs only in key, toss and the two messages.
            JsonObject lead = test.deepCopy();
            test.addProperty("format", "test");
            test.getAsJsonObject("play").addProperty("day_number", 3);
            score(test).addProperty("msg_lead_by", "MI lead by 61 runs");
            lead.addProperty("key", "lead");
            lead.add("toss", JsonNull.INSTANCE);
            score(lead).addProperty("msg_lead_by", "RCB lead by 5 runs");
            score(lead).add("msg_trail_by", JsonNull.INSTANCE);
            matches.add(lead);
        }));
        MainActivity2 home = StandIns.home();

        View root = home.getWindow().getDecorView();
        // Row 0 is the test match, which shows its day and its trail message even though a lead
        // message is set. Row 1 is not a test and has no toss or trail, so it shows its lead
        // message.
        assertEquals("Day 3 in play - RCB need 62 runs in 51 balls", text(row(root, R.id.rcvLiveMatch, 0), R.id.tvNeedRuns));
        assertEquals("in play - RCB lead by 5 runs", text(row(root, R.id.rcvLiveMatch, 1), R.id.tvNeedRuns));
    }

    private static JsonObject score(JsonElement match) {
        return match.getAsJsonObject().getAsJsonObject("play").getAsJsonObject("live").getAsJsonObject("score");
    }
}
