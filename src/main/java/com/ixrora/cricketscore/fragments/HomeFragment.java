/*
 * Keeps a home screen of featured matches fresh by fetching them from the cricket API and sorting
 * each answer, by status, into public static live, upcoming and recent lists. The first good
 * answer for a view builds a four-page ViewPager with tabs; later answers only refill the lists.
 * Polling runs on a main-looper Handler: each answer schedules the next fetch while the fragment
 * is resumed, onResume restarts the chain, and onPause and onDestroy cancel it. An auth failure
 * clears the stored auth and restarts at SplashActivity.
 */
package com.ixrora.cricketscore.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixrora.cricketscore.IplHomeFragment;
import com.ixrora.cricketscore.R;
import com.ixrora.cricketscore.SplashActivity;
import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.functions.Constant;
import com.ixrora.cricketscore.functions.Functionsss;
import com.ixrora.cricketscore.functions.SharedPref;
import com.ixrora.cricketscore.pojoclass.featuredMatch.Match;
import com.ixrora.cricketscore.pojoclass.featuredMatch.Root;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {
    /**
     * Root view of the current layout; tab_layout is looked up from it once the first good answer
     * arrives.
     */
    View Home;
    /**
     * Made fresh in onCreateView on the main looper, so each delayed fetch starts on the main
     * thread.
     */
    Handler handler;
    private TabLayout tabLayout;
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the last parsed match list; each good answer replaces it with the new list object.
     */
    List<Match> featuredMatchList = new ArrayList<>();
    /**
     * Instance flag, so only the first fetch of this fragment shows the loading dialog; later
     * polls and recreated views fetch without it.
     */
    boolean isNeedProgressDialog = true;
    /**
     * True when the last good answer had no live match, meaning liveMatchList is holding recent
     * results instead.
     */
    public static boolean isRecent = false;

    /**
     * Static, and cleared and refilled in place on each answer, so anything holding these list
     * objects sees the new contents without needing a new reference.
     */
    public static List<Match> liveMatchList = new ArrayList<>();
    public static List<Match> upcomingList = new ArrayList<>();
    public static List<Match> recentList = new ArrayList<>();

    String requestBody = "";
    /**
     * Static reference, set again from each newly inflated view.
     */
    public static ViewPager viewPager;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Home = inflater.inflate(R.layout.fragment_home, container, false);
        viewPager = Home.findViewById(R.id.viewpager);
        // A new view has a new pager, so the next response sets up the pager and tabs again.
        tabLayout = null;
        handler = new Handler(Looper.getMainLooper());
        // Fetches right away instead of waiting for the first delay.
        getFeaturedMatches();
        refreshScore();
        return Home;
    }

    /**
     * Schedules one fetch 30000 ms later. Polling continues because every answer, good or failed,
     * calls this again while the fragment is resumed. onPause and onDestroy drop the pending post,
     * and onResume schedules it again.
     */
    private void refreshScore() {
        handler.postDelayed(new Runnable() {
            public void run() {
                getFeaturedMatches();
            }
        }, Constant.REFRESH_MILLIS);
    }

    /**
     * Page order fixes the tab order: index 0 is the "MATCHES" page and index 3 the "RECENT" one.
     * Pages go through the child fragment manager, so they belong to this fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new LiveFragment(), "MATCHES");
        adapter.addFrag(new IplHomeFragment(), "IPL 2021");
        adapter.addFrag(new UpcomingFragment(), "UPCOMING");
        adapter.addFrag(new RecentFragment(), "RECENT");
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFrag always grows together, so one
     * position indexes both.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance passed to addFrag instead of making a new one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Sends one GET for the featured matches on a new queue for each call; both listeners stop the
     * queue, close the dialog and, while resumed, schedule the next poll.
     */
    public void getFeaturedMatches() {

        if (isNeedProgressDialog) {
            isNeedProgressDialog = false;
            Functionsss.displayLoading(getActivity());
        }

        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest request = new StringRequest(Request.Method.GET, ServerData.rootUrlCricket + ServerData.secreteKey + "/featured-matches/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each fetch has its own queue, stopped once answered so its threads end.
                requestQueue.stop();
                try {
                    // The lists are cleared before parsing, so a body that fails to parse leaves
                    // all of them empty until the next good answer.
                    featuredMatchList.clear();
                    liveMatchList.clear();
                    upcomingList.clear();
                    recentList.clear();

                    Root root = new Gson().fromJson(response, Root.class);
                    featuredMatchList = root.data.matches;

                    // Logs only the number of parsed matches.
                    Log.e("error-->>", "" + root.data.matches.size());
                    // Statuses are matched ignoring case; a match whose status equals none of the
                    // three constants goes into no list.
                    for (Match mMatch : featuredMatchList) {
                        if (mMatch.status.equalsIgnoreCase(Constant.started)) {
                            liveMatchList.add(mMatch);
                        } else if (mMatch.status.equalsIgnoreCase(Constant.completed)) {
                            recentList.add(mMatch);
                        } else if (mMatch.status.equalsIgnoreCase(Constant.not_started)) {
                            upcomingList.add(mMatch);
                        }
                    }
                    // With no live match, show the first recent results instead
                    if (liveMatchList.isEmpty()) {
                        isRecent = true;
                        // Caps the fallback at four: 6 recent matches give recent 0 to 3, while 4
                        // or fewer, e.g. 3, take the else branch and add all of them.
                        if (recentList.size() > 4) {
                            liveMatchList.add(recentList.get(0));
                            liveMatchList.add(recentList.get(1));
                            liveMatchList.add(recentList.get(2));
                            liveMatchList.add(recentList.get(3));
                        } else {
                            liveMatchList.addAll(recentList);
                        }
                    }else {
                        isRecent = false;
                    }

                    // tabLayout is null only until the first good response for this view. The pager
                    // is therefore set up once a view, and later responses only refill the lists.
                    if (tabLayout == null) {
                        setupViewPager(viewPager);
                        tabLayout = Home.findViewById(R.id.tab_layout);
                        tabLayout.setupWithViewPager(viewPager);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing threw, so polling keeps going after a bad response. An
                // answer that comes once the fragment is paused or gone schedules nothing.
                if (isResumed()) refreshScore();
                Functionsss.closeDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                Functionsss.closeDialog();
                // A failed fetch keeps polling too.
                if (isResumed()) refreshScore();
                // A fragment no longer attached has no screen to leave.
                if (error instanceof AuthFailureError && isAdded()) {
                    displayAlert(getActivity(), getResources().getString(R.string.alert), "Please Reopen app");
                    SharedPref.removePrefAuth(getActivity());
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sends the stored auth token, read when the request builds its headers, as
                // "rs-token".
                params.put("rs-token", SharedPref.getPrefData(getActivity(), SharedPref.KEY_authToken));
                return params;
            }
        };
        requestQueue.add(request);
    }


    /**
     * Starts SplashActivity and finishes the host activity, so the app starts again from the
     * splash screen.
     */
    public void displayAlert(Context mContext, String title, String message) {

        startActivity(new Intent(getActivity(), SplashActivity.class));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is only set in onCreateView, so it is null if the fragment never built a view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the polling that onPause stopped. The post made in onCreateView is replaced
        // rather than doubled.
        handler.removeCallbacksAndMessages(null);
        refreshScore();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
