/*
 * Loads the fixtures of one tournament from the cricket API and lists each match as a tappable
 * card. onCreateView builds the list and adapter, then calls getFixtures, whose response is parsed
 * with Gson into fixtureObj before the adapter is attached to the list. The tournament key is read
 * from the static MatchDetailsActivity.product, so that must be set before this view is created. A
 * card opens MatchDetailsActivity for its match key and finishes the current activity, except for
 * abandoned matches, which only show a toast. An auth failure clears the stored auth and goes back
 * to SplashActivity.
 */
package com.ixrora.cricketscore.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixrora.cricketscore.MatchDetailsActivity;
import com.ixrora.cricketscore.R;
import com.ixrora.cricketscore.SplashActivity;
import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.functions.Constant;
import com.ixrora.cricketscore.functions.Functionsss;
import com.ixrora.cricketscore.functions.SharedPref;
import com.ixrora.cricketscore.pojoclass.Fixtures.Match;
import com.ixrora.cricketscore.pojoclass.Fixtures.Root;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FixturesFragment extends Fragment {
    private View view;
    private RecyclerView rcvFixture;
    private ProgressDialog progressDialog;
    /**
     * Built in onCreateView but given to the list only in the success listener, since both its
     * count and its binding read fixtureObj.
     */
    private FixtureAdp adapter;
    /**
     * Parsed fixtures response, null until the first answer is parsed and replaced whole on each
     * successful parse; the adapter reads data.matches from it by position.
     */
    private Root fixtureObj;
    private String teamA, teamB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fixtures_fragment, container, false);
        rcvFixture = view.findViewById(R.id.rcvFixture);
        adapter = new FixtureAdp();

        // Tells the RecyclerView that content changes don't change its own size, so it can skip
        // re-measuring itself for them.
        rcvFixture.setHasFixedSize(true);
        rcvFixture.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Called on every view creation, so a recreated view fetches the fixtures again and shows
        // the loading dialog each time.
        getFixtures();
        return view;
    }


    public class FixtureAdp extends RecyclerView.Adapter<FixtureAdp.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView tvNameTeamAWithCircle, tvNameTeamA, tvNameTeamBWithCircle,
                    tvNameTeamB, tvMatchTitle, tvMatchStatus, tvTeamAScore, tvTeamBScore, tvDate,tvNeedRuns;
            public CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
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
                cardView = itemView.findViewById(R.id.cardView);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_fixture, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Position indexes the match list of the latest parsed response; myListData is final
            // so the click listener below can capture it.
            final Match myListData = fixtureObj.data.matches.get(position);
            holder.tvMatchTitle.setText(myListData.name);
            holder.tvNameTeamA.setText(myListData.teams.a.code);
            holder.tvNameTeamAWithCircle.setText(myListData.teams.a.code);
            holder.tvNameTeamB.setText(myListData.teams.b.code);
            holder.tvNameTeamBWithCircle.setText(myListData.teams.b.code);
            // start_at is shown through Functionsss.convertDateTime rather than as sent.
            holder.tvDate.setText(Functionsss.convertDateTime(myListData.start_at));
            // Only "completed" matches show a winner. A winner of "a" (any case) shows team a's
            // name; every other value shows team b's. Both names come from the row's own teams.
            if (myListData.status.equalsIgnoreCase(Constant.completed)){
                String winner = "";
                if (myListData.winner.equalsIgnoreCase("a")){
                    winner = myListData.teams.a.name;
                }else {
                    winner = myListData.teams.b.name;
                }
              holder.tvNeedRuns.setText("Winner : "+winner);
            }else {
                // Other statuses are shown with underscores turned into spaces and case kept, e.g.
                // "not_started" becomes "not started".
                String status = myListData.status.replace("_", " ");
                holder.tvNeedRuns.setText(status);
            }

            // A new listener is set on each bind, so a recycled card opens the match it now shows,
            // not the one it showed before.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception thrown while handling the tap is caught and dropped, so a
                    // failed tap does nothing.
                    try {
                        if (myListData.status.equalsIgnoreCase("abandoned")) {
                            Toast.makeText(getActivity(), "Match Adbandoned", Toast.LENGTH_SHORT).show();
                        } else {
                            // The match key travels to MatchDetailsActivity as the "key" extra.
                            startActivity(new Intent(getActivity(), MatchDetailsActivity.class).putExtra("key", myListData.key));
                            // The opened match replaces this one.
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per match in the parsed response.
            return fixtureObj.data.matches.size();
        }
    }

    /**
     * Fetches the tournament fixtures, e.g. rootUrlCricket + secreteKey +
     * "/tournament/<key>/fixtures/". The loading dialog stays up until either listener closes it.
     * A new queue is created on each call and stopped when it is answered.
     */
    public void getFixtures() {
        Functionsss.displayLoading(getActivity());
        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        // GET request; the tournament key is read from the static MatchDetailsActivity.product at
        // the moment of the call.
        StringRequest request = new StringRequest(Request.Method.GET, ServerData.rootUrlCricket + ServerData.secreteKey + "/tournament/" + MatchDetailsActivity.product.data.tournament.key + "/fixtures/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each call has its own queue, stopped once answered so its threads end.
                requestQueue.stop();
                try {
                    // Logs the whole raw body at error level under the tag "error-->>".
                    Log.e("error-->>", response);
                    fixtureObj = new Gson().fromJson(response, Root.class);
                    // Attaching the adapter here is what makes the list read fixtureObj and draw
                    // its rows; a parse that throws skips this and leaves the list empty.
                    rcvFixture.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closes the dialog whether the parse worked or threw.
                Functionsss.closeDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                Functionsss.closeDialog();
                // Only an auth failure clears the stored auth and returns to SplashActivity, while
                // the fragment is still attached. Any other error just closes the dialog.
                if (error instanceof AuthFailureError && isAdded()) {
                    SharedPref.removePrefAuth(getActivity());
                    startActivity(new Intent(getActivity(), SplashActivity.class));
                    getActivity().finish();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The stored auth token is read from SharedPref each time the request builds its
                // headers, and sent as "rs-token".
                params.put("rs-token", SharedPref.getPrefData(getActivity(), SharedPref.KEY_authToken));
                return params;
            }
        };
        requestQueue.add(request);

    }


}
