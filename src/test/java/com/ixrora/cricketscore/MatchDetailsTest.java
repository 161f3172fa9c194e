/*
 * Opens MatchDetailsActivity directly with a match key, as a match row does, after signing in
 * through StandIns. It checks each tab for a live, a test and an upcoming match, the links between
 * fixtures, and the return to the splash when the token is refused. Pages are built only after the
 * fetch, so open waits for the pager's adapter before any page is read.
 */
package com.ixrora.cricketscore;

import static com.ixrora.cricketscore.StandIns.page;
import static com.ixrora.cricketscore.StandIns.row;
import static com.ixrora.cricketscore.StandIns.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ixrora.cricketscore.Ads.Adss;
import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.functions.SharedPref;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A match's live panel, scorecard, info and fixtures, opened as a match row opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MatchDetailsTest {

    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        server = StandIns.start(ServerData.api_key, StandIns.DATA);
        // The static counter is set to a known value before each test, as in HomeTest.
        Adss.intCounter = 2;
        StandIns.signIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * setup runs the activity up to resumed, so the match request has already been sent when this
     * returns.
     */
    private static MatchDetailsActivity start(String key) {
        return Robolectric.buildActivity(MatchDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity.class).putExtra("key", key)).setup().get();
    }

    /**
     * The adapter is set only by setupViewPager after a successful parse, so its presence means
     * the fetch is done.
     */
    private static MatchDetailsActivity open(String key) throws InterruptedException {
        MatchDetailsActivity details = start(key);
        ViewPager pager = details.findViewById(R.id.viewpager);
        StandIns.waitFor("the match", () -> pager.getAdapter() != null);
        return details;
    }

    private static ViewPager pager(MatchDetailsActivity details) {
        return details.findViewById(R.id.viewpager);
    }

    @Test
    public void liveMatchShowsPlayersScorecardInfoAndFixtures() throws Exception {
        MatchDetailsActivity details = open("ipl_2021_m22_mi_rcb");

        View live = page(pager(details), 0);
        assertEquals(View.VISIBLE, live.findViewById(R.id.layCurrentScore).getVisibility());
        assertEquals("RCB 98/2 (11.3)", text(live, R.id.tvRunAndWk));
        assertEquals("RCB elected to bowl", text(live, R.id.tvMsg));
        // The striker has "*" after the name; the non-striker has no mark.
        assertEquals("Yash Chauhan*", text(live, R.id.tvStrickerBatsmanName));
        assertEquals("31", text(live, R.id.tvStrickerRun));
        assertEquals("Tarun Gill", text(live, R.id.tvStrickerNonStrickerBatsmanName));
        assertEquals("Arjun Pillai", text(live, R.id.tvBowlerName));
        assertEquals("2.3", text(live, R.id.tvBowlerOver));
        assertTrue(((ViewGroup) live.findViewById(R.id.native_ad_container_google1)).getChildAt(0) instanceof UnifiedNativeAdView);

        View card = page(pager(details), 1);
        // The scorecard opens with the current innings (panel 2) shown and the first innings
        // collapsed. Batting rows start at child 1. The captain and keeper have "(C)" and "(Wk)"
        // after their names, and a batter still in has the status "Batting".
        assertEquals(View.GONE, card.findViewById(R.id.layScore1).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.layScore2).getVisibility());
        assertEquals("Mumbai Indians", text(card, R.id.listTitle1));
        ViewGroup first = card.findViewById(R.id.layScore1);
        assertEquals("Aarav Mehta (C)", text(first.getChildAt(1), R.id.tvStrickerBatsmanName));
        assertEquals("c Yash Chauhan b Manav Joshi", text(first.getChildAt(1), R.id.tvBatsmanStatus));
        assertEquals("Kabir Rao (Wk)", text(first.getChildAt(2), R.id.tvStrickerBatsmanName));
        assertEquals("Batting", text(first.getChildAt(3), R.id.tvBatsmanStatus));
        // Tapping layRoot1 shows the collapsed first-innings panel.
        card.findViewById(R.id.layRoot1).performClick();
        assertEquals(View.VISIBLE, first.getVisibility());

        View info = page(pager(details), 2);
        assertEquals("Indian Premier League 2021", text(info, R.id.tvSeries));
        assertEquals("Wankhede Stadium", text(info, R.id.tvStadium));
        assertEquals("RCB elected to bowl", text(info, R.id.tvToss));

        View fixtures = page(pager(details), 3);
        // In the fixture rows, a finished match names its winner, an abandoned one reads
        // "abandoned" and the unplayed one at row 3 reads "not started".
        View won = row(fixtures, R.id.rcvFixture, 0);
        assertEquals("CSK", text(won, R.id.tvNameTeamA));
        assertEquals("Winner : Chennai Super Kings", text(won, R.id.tvNeedRuns));
        View abandoned = row(fixtures, R.id.rcvFixture, 1);
        assertEquals("abandoned", text(abandoned, R.id.tvNeedRuns));
        assertEquals("not started", text(row(fixtures, R.id.rcvFixture, 3), R.id.tvNeedRuns));

        // A finished fixture opens another MatchDetailsActivity for its key and finishes this one,
        // so product then holds that match.
        won.findViewById(R.id.cardView).performClick();

        MatchDetailsActivity next = StandIns.follow(details, MatchDetailsActivity.class);
        assertEquals("ipl_2021_m03_csk_dc", next.getIntent().getStringExtra("key"));
        assertTrue(details.isFinishing());

        // The abandoned fixture only shows a toast; the old screen is finishing, but its views
        // still take the click.
        abandoned.findViewById(R.id.cardView).performClick();
        assertEquals("Match Adbandoned", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void testMatchShowsResultAndReadsSecondEntriesForLaterInnings() throws Exception {
        // A finished test match shows the result panel, with both innings per side without overs
        // and the result as its comment.
        MatchDetailsActivity details = open("eng_ind_test_2021_t4");

        View result = page(pager(details), 0);
        assertEquals(View.VISIBLE, result.findViewById(R.id.layResult).getVisibility());
        assertEquals("191-10 & 466-10", text(result, R.id.tvTeamAScore));
        assertEquals("IND won by 157 runs", text(result, R.id.tvComment));

        View card = page(pager(details), 1);
        // The fourth innings is open and the third collapsed, yet row 1 of the third panel still
        // carries that innings' runs and dismissal.
        assertEquals(View.VISIBLE, card.findViewById(R.id.layScore4).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.layScore3).getVisibility());
        View rohan = ((ViewGroup) card.findViewById(R.id.layScore3)).getChildAt(1);
        assertEquals("127", text(rohan, R.id.tvStrickerRun));
        assertEquals("c James Whitfield b Edward Finch", text(rohan, R.id.tvBatsmanStatus));
    }

    @Test
    public void upcomingMatchShowsOnlyTheUpcomingPanels() throws Exception {
        MatchDetailsActivity details = open("ipl_2021_m60_kkr_srh");

        View live = page(pager(details), 0);
        // An upcoming match shows only the upcoming panel, on both the live and the scorecard
        // pages.
        assertEquals(View.VISIBLE, live.findViewById(R.id.layUpcoming).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.layCurrentScore).getVisibility());
        View card = page(pager(details), 1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.layUpcoming).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.layScoreCard).getVisibility());
    }

    @Test
    public void refusedTokenGoesBackToTheSplash() throws Exception {
        // Tokens are refused before the activity starts, so its first fetch fails. start is used
        // instead of open because the pager never gets an adapter, and open would wait for one.
        server.forgetTokens();
        MatchDetailsActivity details = start("ipl_2021_m22_mi_rcb");

        StandIns.waitFor("the splash", () -> shadowOf(details).peekNextStartedActivity() != null);

        assertEquals(SplashActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
        assertEquals("", SharedPref.getPrefData(details, SharedPref.KEY_authToken));
    }
}
