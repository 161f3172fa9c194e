/*
 * Fills a match-information screen (title, series, association, start times, format, toss, venue)
 * from the static MatchDetailsActivity.product and loads a native ad into its container. Every
 * field is set in its own try block, so a missing value or view only logs under "error-->>" and
 * leaves that one field unfilled while the rest still show. Nothing is fetched here; the data must
 * already be loaded when the view is created.
 */
package com.ixrora.cricketscore.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrora.cricketscore.Ads.Adss;
import com.ixrora.cricketscore.MatchDetailsActivity;
import com.ixrora.cricketscore.R;
import com.ixrora.cricketscore.functions.Functionsss;

public class InfoFragment extends Fragment {
    private View view;
    /**
     * Codes of the two teams, set and used only for the toss line.
     */
    private String teamA, teamB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.info_fragment, container, false);
        Adss.loadNative(getActivity(), view.findViewById(R.id.native_ad_container_google1));
        try {
            TextView tvMatch = view.findViewById(R.id.tvMatch);
            tvMatch.setText(MatchDetailsActivity.product.data.sub_title);
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }

        try {
            TextView tvSeries = view.findViewById(R.id.tvSeries);
            tvSeries.setText(MatchDetailsActivity.product.data.tournament.name);
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }

        try {
            TextView tvAssociation = view.findViewById(R.id.tvAssociation);
            tvAssociation.setText(MatchDetailsActivity.product.data.association.name);
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }

        try {
            TextView startTime = view.findViewById(R.id.startTime);
            // start_at here and start_at_local below are each passed through
            // Functionsss.convertDateTime before display.
            startTime.setText(Functionsss.convertDateTime(MatchDetailsActivity.product.data.start_at));
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }

        try {
            TextView startTimeLocal = view.findViewById(R.id.startTimeLocal);
            startTimeLocal.setText(Functionsss.convertDateTime(MatchDetailsActivity.product.data.start_at_local));
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }

        try {
            TextView tvFormat = view.findViewById(R.id.tvFormat);
            tvFormat.setText(MatchDetailsActivity.product.data.format);
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }

        try {
            teamA = MatchDetailsActivity.product.data.teams.a.code;
            teamB = MatchDetailsActivity.product.data.teams.b.code;
            TextView tvToss = view.findViewById(R.id.tvToss);

            // Winner "b" in any case credits team B; any other value, "a" included, credits team
            // A. E.g. winner "B" with elected "bowl" shows team B's code followed by " elected to
            // bowl".
            if (MatchDetailsActivity.product.data.toss.winner.equalsIgnoreCase("b")){
                tvToss.setText(teamB +" elected to "+MatchDetailsActivity.product.data.toss.elected);
            }else {
                tvToss.setText(teamA +" elected to "+MatchDetailsActivity.product.data.toss.elected);
            }
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }

        try {
            TextView tvStadium = view.findViewById(R.id.tvStadium);
            tvStadium.setText(MatchDetailsActivity.product.data.venue.name);
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }

        try {
            TextView tvCity = view.findViewById(R.id.tvCity);
            tvCity.setText(MatchDetailsActivity.product.data.venue.city);
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }

        try {
            TextView tvCountry = view.findViewById(R.id.tvCountry);
            // country is a nested object; only its name is shown.
            tvCountry.setText(MatchDetailsActivity.product.data.venue.country.name);
        }catch (Exception e){
            Log.e("error-->>",e.toString());
        }
        return view;
    }
}
