/*
 * Starts the app from the splash against a local server and drives the home screen. The tests
 * cover how matches are sorted into the four tabs, the live, upcoming and recent rows and what
 * clicking them opens, the shortcuts into the IPL pages, the interstitial click count, the news
 * list and the native ad containers. Each test gets a fresh server and home screen from @Before.
 */
package com.ixrora.cricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixrora.cricketscore.StandIns.page;
import static com.ixrora.cricketscore.StandIns.row;
import static com.ixrora.cricketscore.StandIns.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrora.cricketscore.Ads.Adss;
import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.fragments.HomeFragment;
import com.ixrora.cricketscore.functions.Functionsss;
import com.ixrora.cricketscore.functions.SharedPref;
import com.ixrora.cricketscore.pojoclass.featuredMatch.Match;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The home screen and its tabs, run from the splash against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HomeTest {

    private StandInServer server;
    private MainActivity2 home;

    @Before
    public void startApp() throws Exception {
        server = StandIns.start(ServerData.api_key, StandIns.DATA);
        // The counter is static, so it is set to a known value before the app starts; tests that
        // need another value set it themselves.
        Adss.intCounter = 2;
        home = StandIns.home();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reduces matches to their keys so the assertions compare plain lists.
     */
    private static List<String> keys(List<Match> matches) {
        List<String> keys = new ArrayList<>();
        for (Match match : matches) keys.add(match.key);
        return keys;
    }

    @Test
    public void sortsMatchesIntoTabsAndGoesBackToTheSplashWhenTheTokenIsRefused() throws Exception {
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("IPL 2021", tabs.getTabAt(1).getText().toString());
        // The default data holds one live match, one upcoming and four recent ones; isRecent stays
        // false because a live match exists.
        assertEquals(List.of("ipl_2021_m22_mi_rcb"), keys(HomeFragment.liveMatchList));
        assertEquals(List.of("ipl_2021_m60_kkr_srh"), keys(HomeFragment.upcomingList));
        assertEquals(List.of("eng_ind_test_2021_t4", "nep_t20i_tri_2021_m2", "ipl_2021_m14_rr_pbks", "ipl_2021_m03_csk_dc"),
                keys(HomeFragment.recentList));
        assertFalse(HomeFragment.isRecent);

        // Once the server refuses tokens, the home screen's next timed request is the one refused.
        // After 29 seconds of idle time nothing has started, and the 30th second brings the
        // request whose refusal opens the splash.
        server.forgetTokens();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(shadowOf(home).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The refused answer comes back asynchronously, so the test waits for the started activity
        // instead of asserting at once.
        StandIns.waitFor("the splash", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", SharedPref.getPrefData(home, SharedPref.KEY_authToken));
    }

    @Test
    public void liveRowShowsScoresAndStatusAndOpensTheMatch() throws Exception {
        // Row 0 of the first tab is the live MI vs RCB match: both sides' scores show with overs,
        // and the toss note fills the status line.
        View row = row(page(HomeFragment.viewPager, 0), R.id.rcvLiveMatch, 0);
        assertEquals("Mumbai Indians vs Royal Challengers Bangalore", text(row, R.id.tvMatchTitle));
        assertEquals("159-2 (20.0)", text(row, R.id.tvTeamAScore));
        assertEquals("98-2 (11.3)", text(row, R.id.tvTeamBScore));
        assertEquals("RCB elected to bowl", text(row, R.id.tvNeedRuns));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivTeamA).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layLive).getVisibility());

        // Opening passes the row's match key in the extra "key", which MatchDetailsActivity then
        // fetches.
        row.findViewById(R.id.layBg).performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ipl_2021_m22_mi_rcb", opened.getStringExtra("key"));
    }

    @Test
    public void shortcutsOpenTheirIplPageAfterTheAd() throws Exception {
        View live = page(HomeFragment.viewPager, 0);
        // A shortcut switches the home pager to the IPL tab (1) and the IPL pager to its page,
        // after any interstitial; waitFor covers that delay.
        Adss.intCounter = 1;
        live.findViewById(R.id.imgHomeWinner).performClick();
        StandIns.waitFor("the winner page", () -> HomeFragment.viewPager.getCurrentItem() == 1
                && IplHomeFragment.viewPager.getCurrentItem() == 3);

        int[] shortcuts = {R.id.homePointTable, R.id.imgHomeTimeTable, R.id.imgHomeTeam};
        for (int page = 0; page < shortcuts.length; page++) {
            // Each round starts from the first tab, where the shortcuts are. shown is an
            // effectively final copy of page for the lambda.
            HomeFragment.viewPager.setCurrentItem(0, false);
            live.findViewById(shortcuts[page]).performClick();
            int shown = page;
            StandIns.waitFor("IPL page " + page, () -> HomeFragment.viewPager.getCurrentItem() == 1
                    && IplHomeFragment.viewPager.getCurrentItem() == shown);
        }
    }

    @Test
    public void adShowsAgainAfterHowManyClickPlainClicks() throws Exception {
        View live = page(HomeFragment.viewPager, 0);
        List<Integer> counters = new ArrayList<>();
        // Starting from the 2 set in @Before, the readings after each click are 3, 4 and 2: the
        // count climbs past howManyClick (3) and then starts over.
        for (int click = 0; click < 3; click++) {
            live.findViewById(R.id.imgHomeTimeTable).performClick();
            counters.add(Adss.intCounter);
            // The always-true condition only gives pending work, here the shown ad, a chance to
            // run before the next click.
            StandIns.waitFor("the ad to close", () -> true);
        }
        assertEquals(List.of(3, 4, 2), counters);
    }

    /** Gives the tab's fragment a new interstitial, as each closed ad does; it is still loading. */
    private static void adStillLoading(int tab) throws Exception {
        Fragment fragment = ((HomeFragment.ViewPagerAdapter) HomeFragment.viewPager.getAdapter()).getItem(tab);
        // getDeclaredMethod looks only at the fragment's own class, and setAccessible lets invoke
        // reach the method whatever its access.
        Method loadInit = fragment.getClass().getDeclaredMethod("loadInit");
        loadInit.setAccessible(true);
        loadInit.invoke(fragment);
    }

    @Test
    public void firstCountedClickGoesOnWhileTheAdIsStillLoading() throws Exception {
        View live = page(HomeFragment.viewPager, 0);
        // While a fresh interstitial is still loading, a counted click must not wait for it. The
        // IPL tab is current right after the shortcut click, and on the upcoming and recent tabs
        // (2 and 3) a row click with the counter at 0 starts an activity at once.
        Adss.intCounter = 1;
        adStillLoading(0);
        live.findViewById(R.id.imgHomeTeam).performClick();
        assertEquals(1, HomeFragment.viewPager.getCurrentItem());

        for (int tab = 2; tab <= 3; tab++) {
            View row = row(page(HomeFragment.viewPager, tab), R.id.rcvLiveMatch, 0);
            // Reset on each pass because the previous click may have moved the counter.
            Adss.intCounter = 0;
            adStillLoading(tab);
            row.findViewById(R.id.layBg).performClick();
            assertNotNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void aSecondLoadingDialogLeavesNoneOpenAfterClose() {
        Functionsss.displayLoading(home);
        // Taken before the second call, so the check is on the first dialog whatever loadingDialog
        // holds afterwards.
        Dialog first = Functionsss.loadingDialog;
        Functionsss.displayLoading(home);
        Functionsss.closeDialog();
        assertFalse(first.isShowing());
    }

    @Test
    public void newsOpensInFull() throws Exception {
        View news = row(page(HomeFragment.viewPager, 0), R.id.rcvNews, 0);
        // This is the first of three news items. Clicking its card opens ViewFullNews with the
        // title and full text, and the back arrow there finishes that activity.
        assertEquals("Chennai open their campaign with a 20-run win", text(news, R.id.tvTitle));
        assertEquals(3, ((RecyclerView) page(HomeFragment.viewPager, 0).findViewById(R.id.rcvNews)).getAdapter().getItemCount());

        news.findViewById(R.id.layBack).performClick();
        ViewFullNews full = StandIns.follow(home, ViewFullNews.class);

        assertEquals("Chennai open their campaign with a 20-run win", text(full.getWindow().getDecorView(), R.id.tvTitle));
        assertTrue(text(full.getWindow().getDecorView(), R.id.tvDetails).startsWith("Harish Reddy made 71"));
        full.findViewById(R.id.imgBack).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void upcomingRowShowsStartTimeAndOpensAfterTheAd() throws Exception {
        // At 0 the first counted click shows the interstitial before the match opens, which is why
        // the test waits; the counter ends at 1.
        Adss.intCounter = 0;
        View row = row(page(HomeFragment.viewPager, 2), R.id.rcvLiveMatch, 0);
        // The upcoming row shows the start time in the status line, formatted by the same
        // Functionsss.convertDateTime the app uses, and hides the separate date field.
        assertEquals(Functionsss.convertDateTime(1807365600), text(row, R.id.tvNeedRuns));
        assertEquals(View.GONE, row.findViewById(R.id.tvDate).getVisibility());

        row.findViewById(R.id.layBg).performClick();

        StandIns.waitFor("the match to open", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("ipl_2021_m60_kkr_srh", shadowOf(home).getNextStartedActivity().getStringExtra("key"));
        assertEquals(1, Adss.intCounter);
    }

    @Test
    public void recentRowsShowScoresAndResultsAndAbandonedOnlyToasts() throws Exception {
        View recent = page(HomeFragment.viewPager, 3);
        View test = row(recent, R.id.rcvLiveMatch, 0);
        // Row 0 is the test match, with each side's two innings joined on one line. Row 1 has no
        // logo, so its image is hidden and the short name shows in the circle.
        assertEquals("191-10 (61.3) & 466-10 (148.2)", text(test, R.id.tvTeamAScore));
        assertEquals("290-10 (84.0)  &  210-10 (92.2)", text(test, R.id.tvTeamBScore));
        assertEquals("IND won by 157 runs", text(test, R.id.tvNeedRuns));
        View noLogo = row(recent, R.id.rcvLiveMatch, 1);
        assertEquals(View.GONE, noLogo.findViewById(R.id.ivTeamA).getVisibility());
        assertEquals("NEP", text(noLogo, R.id.tvNameTeamAWithCircle));

        // Row 2 is abandoned: the click only shows a toast and starts nothing.
        row(recent, R.id.rcvLiveMatch, 2).findViewById(R.id.layBg).performClick();

        assertEquals("Match Adbandoned", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void iplPagesShowPointsScheduleTeamsAndWinners() throws Exception {
        page(HomeFragment.viewPager, 1);
        View points = page(IplHomeFragment.viewPager, 0);
        // The points page uses the id rcvSchedule for its list. Rows can still be filling in at
        // this point, so the test waits for all eight.
        RecyclerView table = points.findViewById(R.id.rcvSchedule);
        StandIns.waitFor("eight teams", () -> table.getChildCount() == 8);
        assertEquals("Chennai Super Kings", text(table.getChildAt(0), R.id.tvTeam));
        // Rows alternate backgrounds: white for row 0 and the backround colour for row 1.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) table.getChildAt(0).findViewById(R.id.layBack).getBackground()).getColor());
        assertEquals(home.getResources().getColor(R.color.backround),
                ((ColorDrawable) table.getChildAt(1).findViewById(R.id.layBack).getBackground()).getColor());

        View schedule = row(page(IplHomeFragment.viewPager, 1), R.id.rcvSchedule, 0);
        assertEquals("MI vs RCB", text(schedule, R.id.tvMatch));
        assertTrue(StandIns.screen(page(IplHomeFragment.viewPager, 2)).contains("Mumbai Indians"));
        assertTrue(StandIns.screen(page(IplHomeFragment.viewPager, 3)).contains("2020"));
    }

    @Test
    public void everyNativeAdContainerHoldsAnAd() throws Exception {
        List<LinearLayout> containers = new ArrayList<>();
        // Visits every home tab, and on the IPL tab its first two pages, so that each page's
        // containers are built and their ads loaded before collecting. Six containers are expected
        // in all.
        for (int tab = 0; tab < 4; tab++) {
            page(HomeFragment.viewPager, tab);
            for (int ipl = 0; tab == 1 && ipl < 2; ipl++) page(IplHomeFragment.viewPager, ipl);
            StandIns.waitFor("the ads", () -> true);
            collectAds(home.getWindow().getDecorView(), containers);
        }
        assertEquals(6, containers.size());
        for (LinearLayout container : containers) {
            assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
        }
    }

    private static void collectAds(View view, List<LinearLayout> out) {
        // The contains check stops a container found again on a later pass from being counted
        // twice, since earlier pages can still be in the view tree.
        if ((view.getId() == R.id.native_ad_container_google1 || view.getId() == R.id.native_ad_container_google2)
                && view instanceof LinearLayout && !out.contains(view)) {
            out.add((LinearLayout) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectAds(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
