/*
 * Shows the matches held in HomeFragment.recentList as a scrolling list, with a native ad under
 * it. Each row gets the match title, team codes or flags, the innings scores built from the
 * match's innings order, a result message and the start date. Tapping a row stores the match in
 * LiveFragment.selectedMatch, then either opens MatchDetailsActivity with the match key or shows a
 * toast for an abandoned match. On some taps an interstitial ad is shown first, paced by the
 * shared counter Adss.intCounter, and the navigation waits until the ad closes.
 */
package com.ixrora.cricketscore.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrora.cricketscore.Ads.Adss;
import com.ixrora.cricketscore.MatchDetailsActivity;
import com.ixrora.cricketscore.R;
import com.ixrora.cricketscore.functions.Functionsss;
import com.ixrora.cricketscore.pojoclass.featuredMatch.Match;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RecentFragment extends Fragment {
    private MyListAdapter adapter;
    /**
     * Replaced with a new instance by each loadInit call; the row click listener reads whichever
     * instance is current.
     */
    private InterstitialAd mInterstitialAd;








    /**
     * Builds a new interstitial and starts loading it. isLoaded() stays false until loading
     * finishes, so a click before then goes straight through without an ad.
     */
    void loadInit() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.ad_int_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_recent, container, false);

        // Runs before the adapter is attached, so mInterstitialAd is already set when any row can
        // be clicked.
        loadInit();


        RecyclerView listView = root.findViewById(R.id.rcvLiveMatch);
        adapter = new MyListAdapter();
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);

        Adss.loadNative(getActivity(), root.findViewById(R.id.native_ad_container_google1));

        return root;
    }


    public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adp_upcoming_recent, parent, false);
            return new ViewHolder(itemLayoutView);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            // The position indexes the shared static list directly, so rows reflect whatever
            // HomeFragment holds at bind time.
            final Match myListData = HomeFragment.recentList.get(position);
            holder.tvMatchTitle.setText(myListData.name);

            // recycled holders still carry the previous match's scores
            holder.tvTeamAScore.setText("");
            holder.tvTeamBScore.setText("");

            try {
                // Each innings key goes to a team by its first letter: keys starting with "a" go
                // to team A, all others to team B. For example, the order [a_1, b_1, a_2], with
                // a_1 at 250 runs, 8 wickets, overs [50, 0] and a_2 at 160, 3, [40, 2], gives team
                // A "250-8 (50.0) & 160-3 (40.2)".
                for (int i = 0; i < myListData.play.innings_order.size(); i++) {
                    String keyInnings = myListData.play.innings_order.get(i);
                    if (keyInnings.startsWith("a")) {
                        // Appends to the text already in the view, which is why both score views
                        // are cleared just above.
                        String dynamicScore = holder.tvTeamAScore.getText().toString();
                        // A missing innings only drops that innings and the loop goes on; the
                        // outer try ends the whole loop if play or innings_order itself fails.
                        try {
                            if (keyInnings.equalsIgnoreCase("a_1")) {
                                dynamicScore = dynamicScore + myListData.play.innings.a_1.score.runs + "-" + myListData.play.innings.a_1.wickets + " (" + myListData.play.innings.a_1.overs.get(0).toString() + "." + myListData.play.innings.a_1.overs.get(1).toString() + ")";
                            } else {
                                // Any "a" key other than "a_1" is read as the second innings and
                                // is joined with " & ".
                                dynamicScore = dynamicScore + " & " + myListData.play.innings.a_2.score.runs + "-" + myListData.play.innings.a_2.wickets + " (" + myListData.play.innings.a_2.overs.get(0).toString() + "." + myListData.play.innings.a_2.overs.get(1).toString() + ")";
                            }

                        } catch (Exception e) {

                        }
                        holder.tvTeamAScore.setText(dynamicScore);
                    } else {
                        String dynamicScore = holder.tvTeamBScore.getText().toString();
                        try {
                            if (keyInnings.equalsIgnoreCase("b_1")) {
                                dynamicScore = dynamicScore + myListData.play.innings.b_1.score.runs + "-" + myListData.play.innings.b_1.wickets + " (" + myListData.play.innings.b_1.overs.get(0).toString() + "." + myListData.play.innings.b_1.overs.get(1).toString() + ")";
                            } else {
                                // Team B's second innings is joined with two spaces on each side
                                // of the ampersand, unlike team A's.
                                dynamicScore = dynamicScore + "  &  " + myListData.play.innings.b_2.score.runs + "-" + myListData.play.innings.b_2.wickets + " (" + myListData.play.innings.b_2.overs.get(0).toString() + "." + myListData.play.innings.b_2.overs.get(1).toString() + ")";
                            }
                        } catch (Exception e) {

                        }
                        holder.tvTeamBScore.setText(dynamicScore);
                    }
                }
            } catch (Exception e) {

            }

            try {
                holder.tvNeedRuns.setText(myListData.play.result.msg);
            } catch (Exception e) {

            }


            // All in one try, so a failure on team A's code also skips team B's codes and the
            // date.
            try {
                holder.tvNameTeamA.setText(myListData.teams.a.code);
                holder.tvNameTeamAWithCircle.setText(myListData.teams.a.code);

                holder.tvNameTeamB.setText(myListData.teams.b.code);
                holder.tvNameTeamBWithCircle.setText(myListData.teams.b.code);


                holder.tvDate.setText(Functionsss.convertDate(myListData.start_at));
            } catch (Exception e) {

            }

            holder.layBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Set before either branch runs, so the match is stored even when the ad path
                    // defers navigation.
                    LiveFragment.selectedMatch = myListData;


                    // The ad is shown on the first click (counter 0), or once the counter passes
                    // Adss.howManyClick, and only when it has loaded; otherwise the click goes
                    // straight on.
                    if ((Adss.intCounter == 0 || Adss.intCounter > Adss.howManyClick) && mInterstitialAd.isLoaded()) {

                        // Resetting to 1 makes the next ad wait until the counter exceeds
                        // howManyClick again. With howManyClick 3, clicks after an ad see counters
                        // 1, 2 and 3 with no ad, and the fifth click sees 4 and shows one.
                        Adss.intCounter = 1;

                        mInterstitialAd.show();
                        // The listener holds back the abandoned check and the navigation until the
                        // user closes the ad.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                // Loads a fresh interstitial for the next click that qualifies.
                                loadInit();
                                try {
                                    // A null play_status throws into the empty catch, so neither
                                    // the toast nor the navigation happens.
                                    if (myListData.play_status.equalsIgnoreCase("abandoned")) {
                                        Toast.makeText(getActivity(), "Match Adbandoned", Toast.LENGTH_SHORT).show();
                                    } else {

                                        startActivity(new Intent(getActivity(), MatchDetailsActivity.class).putExtra("key", myListData.key));
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    } else {
                        // The counter also rises when an ad was due but not yet loaded, so it
                        // stays past howManyClick and the next click with a loaded ad shows it.
                        Adss.intCounter++;
                        try {
                            if (myListData.play_status.equalsIgnoreCase("abandoned")) {
                                Toast.makeText(getActivity(), "Match Adbandoned", Toast.LENGTH_SHORT).show();
                            } else {

                                startActivity(new Intent(getActivity(), MatchDetailsActivity.class).putExtra("key", myListData.key));
                            }
                        } catch (Exception e) {

                        }
                    }


                }
            });


            try {
                // getFlag returning 0 means no flag image; when either code has none, both sides
                // show circled codes.
                if (Functionsss.getFlag(myListData.teams.a.code) == 0 || Functionsss.getFlag(myListData.teams.b.code) == 0) {
                    // Both branches set every visibility explicitly, because a recycled holder may
                    // still carry the previous row's choice.
                    holder.ivTeamA.setVisibility(View.GONE);
                    holder.ivTeamB.setVisibility(View.GONE);
                    holder.tvNameTeamAWithCircle.setVisibility(View.VISIBLE);
                    holder.tvNameTeamBWithCircle.setVisibility(View.VISIBLE);
                } else {
                    holder.tvNameTeamAWithCircle.setVisibility(View.GONE);
                    holder.tvNameTeamBWithCircle.setVisibility(View.GONE);
                    holder.ivTeamA.setVisibility(View.VISIBLE);
                    holder.ivTeamB.setVisibility(View.VISIBLE);
                    holder.ivTeamA.setImageResource(Functionsss.getFlag(myListData.teams.a.code));
                    holder.ivTeamB.setImageResource(Functionsss.getFlag(myListData.teams.b.code));
                }
            } catch (Exception e) {

            }

        }


        @Override
        public int getItemCount() {
            // Read from the same static list as onBindViewHolder, so the count and the items stay
            // in step.
            return HomeFragment.recentList.size();
        }


        /**
         * Caches the row's views once per inflated layout, so binding a recycled row needs no
         * further lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvNameTeamAWithCircle, tvNameTeamA, tvNameTeamBWithCircle, tvNameTeamB, tvMatchTitle, tvMatchStatus, tvTeamAScore, tvTeamBScore, tvDate, tvNeedRuns;
            public LinearLayout layBg;
            public LinearLayout native_ad_container_google1;
            public ImageView ivTeamA, ivTeamB;

            public ViewHolder(View itemLayoutView) {
                super(itemLayoutView);
                tvNameTeamAWithCircle = itemLayoutView.findViewById(R.id.tvNameTeamAWithCircle);
                tvNameTeamA = itemLayoutView.findViewById(R.id.tvNameTeamA);
                tvNameTeamBWithCircle = itemLayoutView.findViewById(R.id.tvNameTeamBWithCircle);
                tvNameTeamB = itemLayoutView.findViewById(R.id.tvNameTeamB);
                tvMatchTitle = itemLayoutView.findViewById(R.id.tvMatchTitle);
                tvMatchStatus = itemLayoutView.findViewById(R.id.tvMatchStatus);
                tvTeamAScore = itemLayoutView.findViewById(R.id.tvTeamAScore);
                tvTeamBScore = itemLayoutView.findViewById(R.id.tvTeamBScore);
                tvDate = itemLayoutView.findViewById(R.id.tvDate);
                tvNeedRuns = itemLayoutView.findViewById(R.id.tvNeedRuns);
                layBg = itemLayoutView.findViewById(R.id.layBg);
                native_ad_container_google1 = itemLayoutView.findViewById(R.id.native_ad_container_google1);
                ivTeamA = itemLayoutView.findViewById(R.id.ivTeamA);
                ivTeamB = itemLayoutView.findViewById(R.id.ivTeamB);
            }
        }
    }


}
