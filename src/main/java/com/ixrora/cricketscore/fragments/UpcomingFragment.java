/*
 * Lists upcoming matches from the shared HomeFragment.upcomingList and opens a match's details
 * when a row is tapped, sometimes after a full-screen ad. onCreateView loads the first
 * interstitial, connects the RecyclerView to MyListAdapter and fills the fragment's native ad
 * slot. The adapter reads the shared list on every count and bind, so it keeps no copy of its own.
 * A tap stores the match in LiveFragment.selectedMatch. It then either shows the interstitial and
 * navigates when that closes, or navigates at once. The choice depends on the click counter shared
 * through Adss.intCounter and Adss.howManyClick.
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

import androidx.annotation.Nullable;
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

public class UpcomingFragment extends Fragment {

    private MyListAdapter adapter;

    /**
     * Replaced with a fresh instance by each loadInit call; the click handler reads isLoaded on
     * whichever instance is current.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Builds a new interstitial for the ad unit in R.string.ad_int_id and starts loading it in the
     * background. isLoaded stays false until loading ends, so clicks in that window take the no-ad
     * path. Called from onCreateView and again after each shown ad closes, so a fresh ad is
     * requested for the next qualifying click.
     */
    void loadInit(){
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.ad_int_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_upcoming, container, false);
        // Runs before any row can be clicked, since the click handler dereferences mInterstitialAd
        // with no null check.
        loadInit();
        RecyclerView recyclerView=view.findViewById(R.id.rcvLiveMatch);
        adapter = new MyListAdapter();
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Fills the native ad container in the fragment layout, not one inside the rows.
        Adss.loadNative(getActivity(),view.findViewById(R.id.native_ad_container_google1));

        return view;
    }


    /**
     * Row adapter over HomeFragment.upcomingList. Since it holds no list of its own, changes to
     * that list appear only when rows are bound again or the adapter is notified.
     */
    public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Create a new view.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_upcoming_recent, parent, false);

            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Final and captured by the click listener, so a tap acts on the match bound here, not
            // on whatever the holder shows after being recycled.
            final Match myListData = HomeFragment.upcomingList.get(position);
            try {
                holder.tvMatchTitle.setText(myListData.name);
            } catch (Exception e) {
            }
            // A null teams, team or code value throws here and skips the rest of this block, so
            // later views such as the start time keep whatever they held before.
            try {
                holder.tvNameTeamA.setText(myListData.teams.a.code);
                holder.tvNameTeamAWithCircle.setText(myListData.teams.a.code);
                holder.tvNameTeamB.setText(myListData.teams.b.code);
                holder.tvNameTeamBWithCircle.setText(myListData.teams.b.code);
                // The formatted start time goes into tvNeedRuns while tvDate is hidden.
                holder.tvDate.setVisibility(View.GONE);
                holder.tvNeedRuns.setText(Functionsss.convertDateTime(myListData.start_at));
            } catch (Exception e) {

            }

            holder.layBg.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Set before either branch, so the match is stored
                                                    // even when the tap ends in a toast or the ad is
                                                    // never closed.
                                                    LiveFragment.selectedMatch=myListData;

                                                    // The ad path runs on the very first click (counter
                                                    // 0), or once the counter exceeds howManyClick, and
                                                    // only when an ad is loaded. With howManyClick = 3,
                                                    // the ad click resets the counter to 1, the next three
                                                    // clicks go straight through (1→2→3→4), and the
                                                    // fifth shows an ad. While no ad is loaded the
                                                    // counter keeps rising and every click tests again.
                                                    if((Adss.intCounter==0 || Adss.intCounter>Adss.howManyClick) && mInterstitialAd.isLoaded()){

                                                        // Reset to 1 rather than 0, so the next click fails
                                                        // the counter==0 test and does not show another ad
                                                        // at once.
                                                        Adss.intCounter=1;
                                                        mInterstitialAd.show();
                                                        // Navigation for this tap happens only in
                                                        // onAdClosed, so closing the ad is what opens the
                                                        // details screen.
                                                        mInterstitialAd.setAdListener(new AdListener() {
                                                            @Override
                                                            public void onAdClosed() {
                                                                super.onAdClosed();
                                                                loadInit();
                                                                try {
                                                                    // A null play_status throws and is caught, so the
                                                                    // tap then neither shows the toast nor opens the
                                                                    // details screen.
                                                                    if (myListData.play_status.equalsIgnoreCase("abandoned")) {
                                                                        Toast.makeText(getActivity(), "Match Adbandoned", Toast.LENGTH_SHORT).show();
                                                                    } else {
                                                                        // Only the match key travels in the intent, under
                                                                        // the extra name "key".
                                                                        startActivity(new Intent(getActivity(), MatchDetailsActivity.class).putExtra("key",myListData.key));

                                                                    }

                                                                } catch (Exception e) {

                                                                }
                                                            }
                                                        });

                                                    }else {

                                                        // Counts taps that skipped the ad, including those
                                                        // made while no ad had finished loading.
                                                        Adss.intCounter++;

                                                        try {
                                                            if (myListData.play_status.equalsIgnoreCase("abandoned")) {
                                                                Toast.makeText(getActivity(), "Match Adbandoned", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                              startActivity(new Intent(getActivity(), MatchDetailsActivity.class).putExtra("key",myListData.key));

                                                            }

                                                        } catch (Exception e) {

                                                        }
                                                    }

                                                }
                                            }
            );


            // Both teams show flags, or both show circled codes when either team's getFlag result
            // is 0.
            try {
                // getFlag is called again in the else branch for the image resources, so it must
                // give the same value for a code on each call.
                if (Functionsss.getFlag(myListData.teams.a.code)==0 || Functionsss.getFlag(myListData.teams.b.code)==0){
                    holder.ivTeamA.setVisibility(View.GONE);
                    holder.ivTeamB.setVisibility(View.GONE);
                    holder.tvNameTeamAWithCircle.setVisibility(View.VISIBLE);
                    holder.tvNameTeamBWithCircle.setVisibility(View.VISIBLE);
                }else{
                    holder.tvNameTeamAWithCircle.setVisibility(View.GONE);
                    holder.tvNameTeamBWithCircle.setVisibility(View.GONE);
                    holder.ivTeamA.setVisibility(View.VISIBLE);
                    holder.ivTeamB.setVisibility(View.VISIBLE);
                    holder.ivTeamA.setImageResource(Functionsss.getFlag(myListData.teams.a.code));
                    holder.ivTeamB.setImageResource(Functionsss.getFlag(myListData.teams.b.code));
                }
            }catch (Exception e){}

        }

        @Override
        public int getItemCount() {
            // Read from the shared list on each call, so the count follows any change to it.
            return HomeFragment.upcomingList.size();
        }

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
            public LinearLayout layBg;
            public LinearLayout native_ad_container_google1;



            /**
             * Looks up each child view once per inflated row, so binding does not search the view
             * tree again.
             */
            public ViewHolder(View itemView) {
                super(itemView);

                tvNameTeamAWithCircle=itemView.findViewById(R.id.tvNameTeamAWithCircle);
                tvNameTeamA=itemView.findViewById(R.id.tvNameTeamA);
                tvNameTeamBWithCircle=itemView.findViewById(R.id.tvNameTeamBWithCircle);
                tvNameTeamB=itemView.findViewById(R.id.tvNameTeamB);
                tvMatchTitle=itemView.findViewById(R.id.tvMatchTitle);
                tvMatchStatus=itemView.findViewById(R.id.tvMatchStatus);
                tvTeamAScore=itemView.findViewById(R.id.tvTeamAScore);
                tvTeamBScore=itemView.findViewById(R.id.tvTeamBScore);
                tvDate=itemView.findViewById(R.id.tvDate);
                tvNeedRuns=itemView.findViewById(R.id.tvNeedRuns);
                ivTeamA = itemView.findViewById(R.id.ivTeamA);
                ivTeamB = itemView.findViewById(R.id.ivTeamB);
                layBg = itemView.findViewById(R.id.layBg);
                native_ad_container_google1 =itemView.findViewById(R.id.native_ad_container_google1);

            }
        }
    }
}
