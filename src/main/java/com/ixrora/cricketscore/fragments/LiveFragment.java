/*
 * Shows live matches, news items and four shortcut images, and makes every navigating click pass
 * through one interstitial ad gate. Match rows come straight from HomeFragment.liveMatchList, and
 * news is read once from the Firebase "news" node into newsList. Each click checks the shared
 * Adss.intCounter and whether an ad has loaded. If an ad shows, the navigation waits in
 * onAdClosed, and loadInit then requests a fresh ad. The chosen match or news item goes into a
 * public static field before its screen opens, and loadInit must run before any click handler
 * touches mInterstitialAd.
 */
package com.ixrora.cricketscore.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.motion.utils.Oscillator;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrora.cricketscore.Ads.Adss;
import com.ixrora.cricketscore.IplHomeFragment;
import com.ixrora.cricketscore.MatchDetailsActivity;
import com.ixrora.cricketscore.R;
import com.ixrora.cricketscore.ViewFullNews;
import com.ixrora.cricketscore.functions.Functionsss;
import com.ixrora.cricketscore.pojoclass.featuredMatch.Match;
import com.ixrora.cricketscore.pojoclass.ipl.news.News;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends Fragment {

    /**
     * Kept as a field because the Firebase callback attaches this list's adapter after
     * onCreateView has returned.
     */
    private RecyclerView rcvNews;
    /**
     * Static, so the value outlives this fragment instance; it is set just before ViewFullNews is
     * started.
     */
    public static News selectedNews;
    /**
     * Filled only by the Firebase callback and read by NewsAdp by position, so its size is the
     * news row count.
     */
    List<News> newsList = new ArrayList<>();

    /**
     * Set on every match row click, before the ad check, so it is in place whether or not an ad
     * shows first.
     */
    public static Match selectedMatch;
    public LiveFragment() {
        // Required empty public constructor
    }

    /**
     * Replaced by a new instance on every loadInit call. Until that request finishes, isLoaded is
     * false and clicks navigate without an ad.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Builds a new interstitial bound to the hosting activity and starts an asynchronous load. It
     * needs getActivity to be non-null, so it is called only from onCreateView and from ad close
     * callbacks.
     */
    void loadInit() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.ad_int_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Adds nothing beyond the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Inflates the layout, then wires the ad, both lists, the four shortcuts and the news read, in
     * that order.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {


        View view = inflater.inflate(R.layout.fragment_live, container, false);
        // Runs before any listener is attached, so mInterstitialAd is never null when a click
        // handler reads it.
        loadInit();
        RecyclerView rcvLiveMatch = view.findViewById(R.id.rcvLiveMatch);
        rcvNews = view.findViewById(R.id.rcvNews);
        // The adapter reads HomeFragment.liveMatchList directly, so its row count follows that
        // list at each layout pass.
        adapter = new MyListAdapter();
        rcvLiveMatch.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvNews.setLayoutManager(new LinearLayoutManager(getActivity()));

        // rcvNews gets no adapter here; the Firebase callback gives it one once the data has
        // arrived.
        rcvLiveMatch.setAdapter(adapter);

        // The point table shortcut selects page 1 of the outer pager and page 0 of the IPL pager.
        ImageView imageView = view.findViewById(R.id.homePointTable);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // An ad that has finished loading is shown on the very first counted click, or
                // once the counter has passed Adss.howManyClick. Showing resets the counter to
                // 2, and every click without an ad adds 1. With howManyClick = 4, the counter goes
                // 2→3→4→5 over three plain clicks, and the next click with a loaded ad shows one.
                // All six click handlers here share this rule and the same static counter.
                if ((Adss.intCounter == 1 || Adss.intCounter > Adss.howManyClick) && mInterstitialAd.isLoaded()) {

                    // The counter is reset before show, so later clicks count up from 2 again.
                    Adss.intCounter = 2;
                    mInterstitialAd.show();
                    // The listener is attached after show, and navigation happens only in
                    // onAdClosed, so the user reaches the target page once the ad is dismissed.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Requests the next ad at once so the gate can show one again later.
                            loadInit();
                            HomeFragment.viewPager.setCurrentItem(1);
                            IplHomeFragment.viewPager.setCurrentItem(0);
                        }
                    });

                } else {
                    Adss.intCounter++;
                    HomeFragment.viewPager.setCurrentItem(1);
                    IplHomeFragment.viewPager.setCurrentItem(0);
                }
            }

        });

        // Same gate as the point table shortcut, but it opens page 1 of the IPL pager.
        ImageView imgHomeTimeTable = view.findViewById(R.id.imgHomeTimeTable);
        imgHomeTimeTable.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if ((Adss.intCounter == 1 || Adss.intCounter > Adss.howManyClick) && mInterstitialAd.isLoaded()) {

                    Adss.intCounter = 2;
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInit();
                            HomeFragment.viewPager.setCurrentItem(1);
                            IplHomeFragment.viewPager.setCurrentItem(1);
                        }
                    });

                } else {
                    Adss.intCounter++;
                    HomeFragment.viewPager.setCurrentItem(1);
                    IplHomeFragment.viewPager.setCurrentItem(1);
                }
            }

        });

        // Same gate, opening page 2 of the IPL pager.
        ImageView imgHomeTeam = view.findViewById(R.id.imgHomeTeam);
        imgHomeTeam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if ((Adss.intCounter == 1 || Adss.intCounter > Adss.howManyClick) && mInterstitialAd.isLoaded()) {

                    Adss.intCounter = 2;
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInit();
                            HomeFragment.viewPager.setCurrentItem(1);
                            IplHomeFragment.viewPager.setCurrentItem(2);
                        }
                    });

                } else {
                    Adss.intCounter++;
                    HomeFragment.viewPager.setCurrentItem(1);
                    IplHomeFragment.viewPager.setCurrentItem(2);
                }
            }

        });


        // Same gate, opening page 3 of the IPL pager.
        ImageView imgHomeWinner = view.findViewById(R.id.imgHomeWinner);
        imgHomeWinner.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if ((Adss.intCounter == 1 || Adss.intCounter > Adss.howManyClick) && mInterstitialAd.isLoaded()) {

                    Adss.intCounter = 2;
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInit();
                            HomeFragment.viewPager.setCurrentItem(1);
                            IplHomeFragment.viewPager.setCurrentItem(3);
                        }
                    });

                } else {
                    Adss.intCounter++;
                    HomeFragment.viewPager.setCurrentItem(1);
                    IplHomeFragment.viewPager.setCurrentItem(3);
                }
            }

        });


        // A single-value read fetches the news once per view creation; later database changes do
        // not reach the list.
        FirebaseDatabase.getInstance().getReference("news").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps a repeated delivery from adding the same items twice.
                newsList.clear();
                for (DataSnapshot newsSnapshot : dataSnapshot.getChildren()) {
                    // Each child is mapped to a News object in the order the snapshot returns the
                    // children.
                    newsList.add(newsSnapshot.getValue(News.class));
                }

                // A new adapter is attached only after newsList is complete, so the first layout
                // already sees every item.
                rcvNews.setAdapter(new NewsAdp());

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read is only logged; newsList stays as it was and no news adapter is
                // attached.
                Log.w(Oscillator.TAG, "Failed to read value.", databaseError.toException());
            }
        });


        // Two separate native ad slots are filled through Adss, one for each container view.
        Adss.loadNative(getActivity(),view.findViewById(R.id.native_ad_container_google1 ));

        Adss.loadNative(getActivity(),view.findViewById(R.id.native_ad_container_google2 ));

        return view;
    }

    /**
     * Created in onCreateView and attached to the live match list.
     */
    private MyListAdapter adapter;


    /**
     * Binds newsList rows to adp_news views. A row click records the item in selectedNews and
     * opens ViewFullNews behind the ad gate.
     */
    public class NewsAdp extends RecyclerView.Adapter<NewsAdp.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_news, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Indexes newsList directly, so the list must not shrink between getItemCount and
            // binding.
            News news = newsList.get(position);

            holder.tvTitle.setText(news.getTitle());
            holder.tvDetails.setText(news.getDetails());

            // An empty image string shows the placeholder, in place of what a reused row held.
            if (!news.getImage().equalsIgnoreCase(""))
                Glide.with(getActivity()).load(news.getImage()).into(holder.imgNews);
            else
                Glide.with(getActivity()).load(R.drawable.ic_news_placeholder).into(holder.imgNews);

            // A new listener is set on every bind, capturing the position of that bind.
            holder.layBack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Stored before the ad check, so ViewFullNews finds the item whether it opens
                    // now or after the ad closes.
                    selectedNews = newsList.get(position);

                    if ((Adss.intCounter == 1 || Adss.intCounter > Adss.howManyClick) && mInterstitialAd.isLoaded()) {

                        Adss.intCounter = 2;
                        mInterstitialAd.show();
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                loadInit();
                                // Opens the full news screen only once the ad is dismissed.
                                startActivity(new Intent(getActivity(), ViewFullNews.class));
                            }
                        });

                    } else {
                        Adss.intCounter++;
                        startActivity(new Intent(getActivity(), ViewFullNews.class));
                    }


                }
            });


        }

        @Override
        public int getItemCount() {
            // Follows newsList, so the count is 0 until the Firebase read delivers data.
            return newsList.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvTitle;
            public TextView tvDetails;

            LinearLayout native_ad_container_google1;
            ImageView imgNews;
            LinearLayout layBack;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDetails = itemView.findViewById(R.id.tvDetails);
                imgNews = itemView.findViewById(R.id.imgNews);
                layBack = itemView.findViewById(R.id.layBack);
                native_ad_container_google1 = itemView.findViewById(R.id.native_ad_container_google1);
            }
        }
    }


    /**
     * Binds HomeFragment.liveMatchList entries to live_match_list_item rows. Each row shows
     * scores, a status line, team codes or flags, the start date and a live marker, and a click
     * opens match details.
     */
    public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_match_list_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Reads the shared static list by position; nothing is copied into this adapter.
            final Match myListData = HomeFragment.liveMatchList.get(position);


            holder.tvMatchTitle.setText(myListData.name);

            // Text below is built by appending, so clear what a reused holder still shows
            holder.tvTeamAScore.setText("");
            holder.tvTeamBScore.setText("");
            holder.tvNeedRuns.setText("");

            try {
                // innings_order gives the innings keys in playing order. Keys starting with "a"
                // add to team A's text and all others to team B's. Example: for
                // ["a_1","b_1","a_2"], team A reads "250-8 (50.0)" and then "250-8 (50.0) & 120-3
                // (30.2)".
                for (int i = 0; i < myListData.play.innings_order.size(); i++) {

                    String keyInnings = myListData.play.innings_order.get(i);

                    if (keyInnings.startsWith("a")) {

                        // Starts from the text already shown, so a second innings is appended to
                        // the first.
                        String dynamicScore = holder.tvTeamAScore.getText().toString();
                        // A failure here drops only this innings, and earlier text is written back
                        // unchanged. The outer try skips every innings when play or innings_order
                        // is missing.
                        try {
                            if (keyInnings.equalsIgnoreCase("a_1")) {
                                // Overs come from a two-part list, joined as first "." second;
                                // [30, 2] becomes "30.2".
                                dynamicScore = dynamicScore + myListData.play.innings.a_1.score.runs + "-" + myListData.play.innings.a_1.wickets + " (" + myListData.play.innings.a_1.overs.get(0).toString() + "." + myListData.play.innings.a_1.overs.get(1).toString() + ")";
                            } else
                                dynamicScore = dynamicScore + " & " + myListData.play.innings.a_2.score.runs + "-" + myListData.play.innings.a_2.wickets + " (" + myListData.play.innings.a_2.overs.get(0).toString() + "." + myListData.play.innings.a_2.overs.get(1).toString() + ")";

                        } catch (Exception ex) {
                            Log.e("error-->>", ex.toString());
                        }
                        holder.tvTeamAScore.setText(dynamicScore);
                    } else {

                        String dynamicScore = holder.tvTeamBScore.getText().toString();
                        try {
                            if (keyInnings.equalsIgnoreCase("b_1")) {
                                // Team B's second innings is joined with "  &  ", with two spaces
                                // on each side, unlike team A's " & ".
                                dynamicScore = dynamicScore + myListData.play.innings.b_1.score.runs + "-" + myListData.play.innings.b_1.wickets + " (" + myListData.play.innings.b_1.overs.get(0).toString() + "." + myListData.play.innings.b_1.overs.get(1).toString() + ")";
                            } else
                                dynamicScore = dynamicScore + "  &  " + myListData.play.innings.b_2.score.runs + "-" + myListData.play.innings.b_2.wickets + " (" + myListData.play.innings.b_2.overs.get(0).toString() + "." + myListData.play.innings.b_2.overs.get(1).toString() + ")";

                        } catch (Exception ex) {
                            Log.e("error-->>", ex.toString());
                        }
                        holder.tvTeamBScore.setText(dynamicScore);
                    }

                }
            } catch (Exception ex) {
            }
            // Each later setText here replaces the one before, so the last condition that matches
            // decides the status line.
            try {
                String teamAName = myListData.teams.a.code;
                String teamBName = myListData.teams.b.code;

                // Underscores become spaces, so "in_play" is shown as "in play".
                String status = myListData.play_status.replace("_", " ");
                // For tests, a trail message replaces a lead message, and the day number is put
                // first, as in "Day 3 in play - ...".
                if (myListData.format.equalsIgnoreCase("test")) {

                    if (myListData.play.live.score.msg_lead_by != null) {

                        holder.tvNeedRuns.setText("Day " + myListData.play.day_number + " " + status + " - " + myListData.play.live.score.msg_lead_by);
                    }

                    if (myListData.play.live.score.msg_trail_by != null) {

                        holder.tvNeedRuns.setText("Day " + myListData.play.day_number + " " + status + " - " + myListData.play.live.score.msg_trail_by);
                    }
                } else {
                    // A finished limited-overs match shows only the result message.
                    if (status.equalsIgnoreCase("result")) {
                        holder.tvNeedRuns.setText(myListData.play.result.msg);
                    } else {
                        if (myListData.play.live.score.msg_lead_by != null) {
                            holder.tvNeedRuns.setText(status + " - " + myListData.play.live.score.msg_lead_by);
                        }

                        if (myListData.play.live.score.msg_trail_by != null) {
                            holder.tvNeedRuns.setText(status + " - " + myListData.play.live.score.msg_trail_by);
                        }

                        // When toss data exists, the toss line replaces any lead or trail message
                        // set just above.
                        if (myListData.toss != null) {
                            if (myListData.toss.winner.equalsIgnoreCase("b")) {
                                holder.tvNeedRuns.setText(teamBName + " elected to " + myListData.toss.elected);
                            } else
                                holder.tvNeedRuns.setText(teamAName + " elected to " + myListData.toss.elected);
                        }
                    }

                }
            } catch (Exception ex) {
            }

            // Runs even when the block above threw, for example on a missing play object. In that
            // case the toss line uses full team names instead of codes.
            try {
                if (holder.tvNeedRuns.getText().toString().equalsIgnoreCase("") && myListData.toss != null) {
                    if (myListData.toss.winner.equalsIgnoreCase("b")) {
                        holder.tvNeedRuns.setText(myListData.teams.b.name + " elected to " + myListData.toss.elected);
                    } else
                        holder.tvNeedRuns.setText(myListData.teams.a.name + " elected to " + myListData.toss.elected);
                }
            } catch (Exception ex) {
            }

            try {

                // Both the plain label and the circle label get the code; the flag check below
                // decides which one is visible.
                holder.tvNameTeamA.setText(myListData.teams.a.code);
                holder.tvNameTeamAWithCircle.setText(myListData.teams.a.code);

                holder.tvNameTeamB.setText(myListData.teams.b.code);
                holder.tvNameTeamBWithCircle.setText(myListData.teams.b.code);

                // Functionsss.convertDate formats the match start_at value for display.
                holder.tvDate.setText(Functionsss.convertDate(myListData.start_at));

            } catch (Exception ex) {
            }


            // The click captures this row's Match object, not its position.
            try {
                holder.layBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before the ad check, so the value is in place whatever path the
                        // click takes.
                        selectedMatch = myListData;

                        if ((Adss.intCounter == 1 || Adss.intCounter > Adss.howManyClick) && mInterstitialAd.isLoaded()) {

                            Adss.intCounter = 2;
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    loadInit();

                                    try {
                                        // An abandoned match shows a toast instead of opening
                                        // details; any other status starts MatchDetailsActivity
                                        // with the match key under the extra "key".
                                        if (myListData.play_status.equalsIgnoreCase("abandoned")) {
                                            Toast.makeText(getActivity(), "Match Adbandoned", Toast.LENGTH_SHORT).show();

                                        } else {
                                            startActivity(new Intent(getActivity(), MatchDetailsActivity.class).putExtra("key", myListData.key));
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            });

                        } else {
                            // Without an ad, the same abandoned check runs at once rather than
                            // after the ad closes.
                            Adss.intCounter++;
                            try {
                                if (myListData.play_status.equalsIgnoreCase("abandoned")) {
                                    Toast.makeText(getActivity(), "Match Adbandoned", Toast.LENGTH_SHORT).show();

                                } else {
                                    startActivity(new Intent(getActivity(), MatchDetailsActivity.class).putExtra("key", myListData.key));
                                }
                            } catch (Exception ex) {
                            }
                        }


                    }
                });

            } catch (Exception ex) {
            }
            try {
                // Both teams always switch together between flag images and text circles: a
                // getFlag result of 0 for either code means no image, so both show circles.
                if (Functionsss.getFlag(myListData.teams.a.code) == 0 || Functionsss.getFlag(myListData.teams.b.code) == 0) {
                    holder.ivTeamA.setVisibility(View.GONE);
                    holder.ivTeamB.setVisibility(View.GONE);
                    holder.tvNameTeamAWithCircle.setVisibility(View.VISIBLE);
                    holder.tvNameTeamBWithCircle.setVisibility(View.VISIBLE);
                } else {
                    holder.tvNameTeamAWithCircle.setVisibility(View.GONE);
                    holder.tvNameTeamBWithCircle.setVisibility(View.GONE);
                    holder.ivTeamA.setVisibility(View.VISIBLE);
                    holder.ivTeamB.setVisibility(View.VISIBLE);

                    // The getFlag result is used as a drawable resource id; the branch above has
                    // already ruled out 0.
                    holder.ivTeamA.setImageResource(Functionsss.getFlag(myListData.teams.a.code));
                    holder.ivTeamB.setImageResource(Functionsss.getFlag(myListData.teams.b.code));
                }
            } catch (Exception ex) {
            }


            // HomeFragment.isRecent hides or shows the live marker on every row at once, not per
            // match.
            try {
                if (HomeFragment.isRecent) {
                    holder.layLive.setVisibility(View.GONE);

                } else
                    holder.layLive.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's size on each call, so the count matches
            // HomeFragment.liveMatchList at that moment.
            return HomeFragment.liveMatchList.size();
        }

        /**
         * Looks up every row view once, when the row is inflated, so binding needs no further
         * lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvNameTeamAWithCircle;
            public TextView tvNameTeamA;
            public TextView tvNameTeamBWithCircle;
            public TextView tvNameTeamB;
            public TextView tvMatchTitle;
            public TextView tvMatchStatus;
            public TextView tvTeamAScore;
            public TextView tvTeamBScore;
            public TextView tvDate;
            public TextView tvNeedRuns;

            public ImageView ivTeamA;
            public ImageView ivTeamB;

            public LinearLayout layLive;
            public LinearLayout layBg;

            public ViewHolder(View itemView) {
                super(itemView);
                layLive = itemView.findViewById(R.id.layLive);
                layBg = itemView.findViewById(R.id.layBg);
                tvNameTeamAWithCircle = itemView.findViewById(R.id.tvNameTeamAWithCircle);
                tvNameTeamA = itemView.findViewById(R.id.tvNameTeamA);
                tvNameTeamBWithCircle = itemView.findViewById(R.id.tvNameTeamBWithCircle);
                tvNameTeamB = itemView.findViewById(R.id.tvNameTeamB);
                tvMatchTitle = itemView.findViewById(R.id.tvMatchTitle);
                tvMatchStatus = itemView.findViewById(R.id.tvMatchStatus);
                tvTeamAScore = itemView.findViewById(R.id.tvTeamAScore);
                tvTeamBScore = itemView.findViewById(R.id.tvTeamBScore);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvNeedRuns = itemView.findViewById(R.id.tvNeedRuns);
                ivTeamA = itemView.findViewById(R.id.ivTeamA);
                ivTeamB = itemView.findViewById(R.id.ivTeamB);
            }
        }
    }
}
