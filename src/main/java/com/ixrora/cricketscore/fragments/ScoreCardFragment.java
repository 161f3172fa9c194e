/*
 * Builds a cricket scorecard from the match data in the static MatchDetailsActivity.product, which
 * must be set before the view is created. onCreateView either shows the upcoming-match panel or
 * wires four collapsible innings sections and calls drawResult. drawResult walks innings_order and
 * fills each section with a batting table, extras, a total and the other side's bowling table,
 * reading per-player stats from the players JSON. Three helpers pull single values from that JSON
 * and fall back to "0". getMatchDetails refetches the match, replaces the shared product and calls
 * drawResult again.
 */
package com.ixrora.cricketscore.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixrora.cricketscore.Ads.Adss;
import com.ixrora.cricketscore.MatchDetailsActivity;
import com.ixrora.cricketscore.R;
import com.ixrora.cricketscore.api.ServerData;
import com.ixrora.cricketscore.functions.Constant;
import com.ixrora.cricketscore.functions.Functionsss;
import com.ixrora.cricketscore.functions.SharedPref;
import com.ixrora.cricketscore.pojoclass.matchDetails.InningsChild;
import com.ixrora.cricketscore.pojoclass.matchDetails.Root;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment with four fixed innings sections, where section i shows the i-th entry of
 * innings_order; entries past the fourth are read but not shown.
 */
public class ScoreCardFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; every findViewById lookup goes through it.
     */
    private View view;

    /**
     * Arrow, header (layRoot) and body (layScore) views share a suffix 1 to 4 matching the innings
     * position; the arrow sits at 180 when the body is open and at 0 when it is closed.
     */
    private ImageView imgArrow1, imgArrow2, imgArrow3, imgArrow4;
    private LinearLayout layRoot1, layScore1, layRoot2, layScore2, layRoot3, layScore3, layRoot4, layScore4;
    TextView listTitle1, tvScore1, listTitle2, tvScore2, listTitle3, tvScore3, listTitle4, tvScore4;
    private LinearLayout myRoot;
    /**
     * Holds the batting header row inflated most recently; it is replaced for each innings and
     * used only within the same loop pass.
     */
    private View groupScoreCardTitle;
    /**
     * First character of the current inning's index, set for each innings in drawResult and read
     * by its batsman loop to pick team a or b for the captain and keeper checks.
     */
    private String teamFirstChar;
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up all section views before branching, since both branches and drawResult depend on
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.score_card_fragment, container, false);

        imgArrow1 = view.findViewById(R.id.imgArrow1);
        imgArrow2 = view.findViewById(R.id.imgArrow2);
        imgArrow3 = view.findViewById(R.id.imgArrow3);
        imgArrow4 = view.findViewById(R.id.imgArrow4);
        layRoot1 = view.findViewById(R.id.layRoot1);
        layScore1 = view.findViewById(R.id.layScore1);
        listTitle1 = view.findViewById(R.id.listTitle1);
        tvScore1 = view.findViewById(R.id.tvScore1);

        layRoot2 = view.findViewById(R.id.layRoot2);
        layScore2 = view.findViewById(R.id.layScore2);
        listTitle2 = view.findViewById(R.id.listTitle2);
        tvScore2 = view.findViewById(R.id.tvScore2);

        layRoot3 = view.findViewById(R.id.layRoot3);
        layScore3 = view.findViewById(R.id.layScore3);
        listTitle3 = view.findViewById(R.id.listTitle3);
        tvScore3 = view.findViewById(R.id.tvScore3);

        layRoot4 = view.findViewById(R.id.layRoot4);
        layScore4 = view.findViewById(R.id.layScore4);
        listTitle4 = view.findViewById(R.id.listTitle4);
        tvScore4 = view.findViewById(R.id.tvScore4);


        // A not-started match has no innings to draw, so only the upcoming panel is shown, and no
        // listeners are attached or ad loaded.
        if (MatchDetailsActivity.product.data.status.equalsIgnoreCase(Constant.not_started)) {

            LinearLayout layScoreCard = view.findViewById(R.id.layScoreCard);
            layScoreCard.setVisibility(View.GONE);
            LinearLayout layUpcoming = view.findViewById(R.id.layUpcoming);
            layUpcoming.setVisibility(View.VISIBLE);

        } else {

            // Native ad is loaded only for started matches, into the first ad container.
            Adss.loadNative(getActivity(), view.findViewById(R.id.native_ad_container_google1));

            LinearLayout layUpcoming = view.findViewById(R.id.layUpcoming);
            layUpcoming.setVisibility(View.GONE);
            LinearLayout layScoreCard = view.findViewById(R.id.layScoreCard);
            layScoreCard.setVisibility(View.VISIBLE);

            // Each header toggles its body: if open, hide it and turn the arrow back to 0;
            // otherwise show it and turn the arrow to 180. The four listeners differ only in their
            // suffix.
            layRoot1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layScore1.getVisibility() == View.VISIBLE) {
                        layScore1.setVisibility(View.GONE);
                        imgArrow1.animate().rotation(0).start();

                    } else {
                        layScore1.setVisibility(View.VISIBLE);
                        imgArrow1.animate().rotation(180).start();
                    }
                }
            });

            layRoot2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layScore2.getVisibility() == View.VISIBLE) {
                        layScore2.setVisibility(View.GONE);
                        imgArrow2.animate().rotation(0).start();
                    } else {
                        layScore2.setVisibility(View.VISIBLE);
                        imgArrow2.animate().rotation(180).start();
                    }
                }
            });
            layRoot3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layScore3.getVisibility() == View.VISIBLE) {
                        layScore3.setVisibility(View.GONE);
                        imgArrow3.animate().rotation(0).start();
                    } else {
                        layScore3.setVisibility(View.VISIBLE);
                        imgArrow3.animate().rotation(180).start();
                    }
                }
            });
            layRoot4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layScore4.getVisibility() == View.VISIBLE) {
                        layScore4.setVisibility(View.GONE);
                        imgArrow4.animate().rotation(0).start();
                    } else {
                        layScore4.setVisibility(View.VISIBLE);
                        imgArrow4.animate().rotation(180).start();
                    }
                }
            });

            // Drawn at once from data already in memory; no network call is made here.
            drawResult();
        }


        return view;

    }

    /**
     * For each innings i in play order it sets section i's title and score, then appends rows in
     * this order: batting header, one row per batsman, extras, total, bowling header, one row per
     * bowler. Rows are only appended and never cleared, so a second call adds to what the sections
     * already hold. An early return, from an unknown key or a later innings with no batsmen, also
     * skips the final step that opens the latest section.
     */
    void drawResult() {

        for (int i = 0; i < MatchDetailsActivity.product.data.play.innings_order.size(); i++) {

            InningsChild inning = null;
            InningsChild bowlingInning = null;

            // Maps the order key to the batting inning and to the other team's inning of the same
            // round, whose bowling_order supplies the bowlers; for "b_1" the batsmen come from b_1
            // and the bowlers from a_1.
            if (MatchDetailsActivity.product.data.play.innings_order.get(i).equalsIgnoreCase("a_1")) {
                inning = MatchDetailsActivity.product.data.play.innings.a_1;
                bowlingInning = MatchDetailsActivity.product.data.play.innings.b_1;
            } else if (MatchDetailsActivity.product.data.play.innings_order.get(i).equalsIgnoreCase("b_1")) {
                inning = MatchDetailsActivity.product.data.play.innings.b_1;
                bowlingInning = MatchDetailsActivity.product.data.play.innings.a_1;
            } else if (MatchDetailsActivity.product.data.play.innings_order.get(i).equalsIgnoreCase("a_2")) {
                inning = MatchDetailsActivity.product.data.play.innings.a_2;
                bowlingInning = MatchDetailsActivity.product.data.play.innings.b_2;
            } else if (MatchDetailsActivity.product.data.play.innings_order.get(i).equalsIgnoreCase("b_2")) {
                inning = MatchDetailsActivity.product.data.play.innings.b_2;
                bowlingInning = MatchDetailsActivity.product.data.play.innings.a_2;
            }

            // An unrecognised key leaves inning null and ends the whole drawing, not just this
            // pass.
            if (inning == null) {
                return;
            }

            String teamName = "";
            // The team comes from the first character of index: "a" in either case gives team a,
            // and anything else gives team b.
            teamFirstChar = "" + inning.index.charAt(0);
            if (teamFirstChar.equalsIgnoreCase("a")) {
                teamName = MatchDetailsActivity.product.data.teams.a.name;
            } else {
                teamName = MatchDetailsActivity.product.data.teams.b.name;
            }

            // Sections 1 to 4 get the team name and score_str; an index past 3 matches no branch.
            if (i == 0) {

                listTitle1.setText(teamName);
                tvScore1.setText(inning.score_str);

            } else if (i == 1) {
                listTitle2.setText(teamName);
                tvScore2.setText(inning.score_str);
            } else if (i == 2) {

                listTitle3.setText(teamName);
                tvScore3.setText(inning.score_str);
            } else if (i == 3) {
                listTitle4.setText(teamName);
                tvScore4.setText(inning.score_str);
            }

            // Inflated with no parent so it can be added to whichever section matches i below.
            groupScoreCardTitle = getLayoutInflater().inflate(R.layout.row_batsman_title, null);

            // The first section always gets its header. A later innings whose batting_order is
            // empty hides its whole section and stops drawing, so nothing after it is drawn. For
            // example, with order [a_1, b_1] and no batsmen yet in b_1, section 2 is hidden and
            // the final open step is never reached.
            if (i == 0) {
                layScore1.addView(groupScoreCardTitle);
            } else if (i == 1) {

                if (inning.batting_order.isEmpty()) {
                    layRoot2.setVisibility(View.GONE);
                    return;
                }

                layRoot2.setVisibility(View.VISIBLE);
                layScore2.addView(groupScoreCardTitle);
            } else if (i == 2) {
                if (inning.batting_order.isEmpty()) {
                    layRoot3.setVisibility(View.GONE);
                    return;
                }
                layRoot3.setVisibility(View.VISIBLE);
                layScore3.addView(groupScoreCardTitle);
            } else if (i == 3) {

                if (inning.batting_order.isEmpty()) {
                    layRoot4.setVisibility(View.GONE);
                    return;
                }

                layRoot4.setVisibility(View.VISIBLE);
                layScore4.addView(groupScoreCardTitle);
            }


            // Batsmen follow batting order. Each row is added even when reading its stats fails,
            // keeping the texts set before the failure and the layout defaults for the rest.
            for (int j = 0; j < inning.batting_order.size(); j++) {

                View row = getLayoutInflater().inflate(R.layout.row_score_batsman, null);
                // The whole players object is turned into a string and parsed again for every row.
                // The row's player is then looked up by the id from batting_order, and a missing
                // id throws into the outer catch.
                String players = MatchDetailsActivity.product.data.players.toString();
                try {

                    String id = inning.batting_order.get(j);
                    JSONObject jsonObject = new JSONObject(players).getJSONObject(id);


                    String captain = "";

                    // Suffix checks use the batting team's squad. Keeper is tested after captain,
                    // so a player who is both is shown only as "(Wk)".
                    if (teamFirstChar.equalsIgnoreCase("a")) {
                        if (id.equalsIgnoreCase(MatchDetailsActivity.product.data.squad.a.captain)) {
                            captain = "(C)";
                        }

                        if (id.equalsIgnoreCase(MatchDetailsActivity.product.data.squad.a.keeper)) {
                            captain = "(Wk)";
                        }
                    } else {

                        if (id.equalsIgnoreCase(MatchDetailsActivity.product.data.squad.b.captain)) {
                            captain = "(C)";
                        }
                        if (id.equalsIgnoreCase(MatchDetailsActivity.product.data.squad.b.keeper)) {
                            captain = "(Wk)";
                        }
                    }


                    ((TextView) row.findViewById(R.id.tvStrickerBatsmanName)).setText(jsonObject.getJSONObject("player").getString("name") + " " + captain);

                    // Third and fourth innings read the player's second score entry
                    String str = "1";
                    if (i == 2 || i == 3)
                        str = "2";

                    ((TextView) row.findViewById(R.id.tvStrickerRun)).setText(getScoreObj(jsonObject, str, "runs"));
                    ((TextView) row.findViewById(R.id.tvStrickerBall)).setText(getScoreObj(jsonObject, str, "balls"));
                    ((TextView) row.findViewById(R.id.tvStricker4s)).setText(getScoreObj(jsonObject, str, "fours"));
                    ((TextView) row.findViewById(R.id.tvStricker6s)).setText(getScoreObj(jsonObject, str, "sixes"));
                    ((TextView) row.findViewById(R.id.tvStrickerSR)).setText(getScoreObj(jsonObject, str, "strike_rate"));

                    // A missing "dismissal" key, or any missing level above it, throws, and the
                    // catch shows "Batting"; so a batsman without a dismissal entry reads as still
                    // batting.
                    try {
                        JSONObject dismissalObj = jsonObject.getJSONObject("score").getJSONObject(str).getJSONObject("batting").getJSONObject("dismissal");
                        if (dismissalObj == null) {
                            ((TextView) row.findViewById(R.id.tvBatsmanStatus)).setText("Batting");
                        } else {
                            String msg = dismissalObj.getString("msg");
                            ((TextView) row.findViewById(R.id.tvBatsmanStatus)).setText(msg);
                        }
                    } catch (Exception e) {
                        ((TextView) row.findViewById(R.id.tvBatsmanStatus)).setText("Batting");
                    }


                } catch (Exception e) {
                    // The error is only logged; the row is still added below.
                    Log.e("error-->>142", e.toString());
                }


                if (i == 0) {
                    layScore1.addView(row);
                } else if (i == 1) {
                    layScore2.addView(row);
                } else if (i == 2) {
                    layScore3.addView(row);
                } else if (i == 3) {
                    layScore4.addView(row);
                }

            }


            // The extras row shows the total in one view and the breakdown as "b, lb, w, nb". For
            // example, byes 1, leg byes 2, wides 3 and no balls 0 give "b 1, lb 2, w 3, nb 0".
            View extraRunsRow = getLayoutInflater().inflate(R.layout.row_extra_run, null);
            ((TextView) extraRunsRow.findViewById(R.id.tvExtraRunTotal)).setText("" + inning.extra_runs.extra);
            ((TextView) extraRunsRow.findViewById(R.id.tvExtraRunDetails)).setText("b " + inning.extra_runs.bye + ", lb " + inning.extra_runs.leg_bye + ", w " + inning.extra_runs.wide + ", nb " + inning.extra_runs.no_ball);

            if (i == 0) {
                layScore1.addView(extraRunsRow);
            } else if (i == 1) {
                layScore2.addView(extraRunsRow);
            } else if (i == 2) {
                layScore3.addView(extraRunsRow);
            } else if (i == 3) {
                layScore4.addView(extraRunsRow);
            }


            // The total row shows the score string, then four spaces, "CRR" and the run rate.
            View totalRow = getLayoutInflater().inflate(R.layout.row_total, null);
            ((TextView) totalRow.findViewById(R.id.tvTotalRun)).setText(inning.score_str + "    CRR" + inning.score.run_rate);
            if (i == 0) {
                layScore1.addView(totalRow);
            } else if (i == 1) {
                layScore2.addView(totalRow);
            } else if (i == 2) {
                layScore3.addView(totalRow);
            } else if (i == 3) {
                layScore4.addView(totalRow);
            }

            // The bowling header is added even when the bowling list is empty.
            View bowlerTitleRow = getLayoutInflater().inflate(R.layout.row_bowler_title, null);

            if (i == 0) {
                layScore1.addView(bowlerTitleRow);
            } else if (i == 1) {
                layScore2.addView(bowlerTitleRow);
            } else if (i == 2) {
                layScore3.addView(bowlerTitleRow);
            } else if (i == 3) {
                layScore4.addView(bowlerTitleRow);
            }


            // Bowlers come from the opposing inning's bowling_order, that is, those who bowled at
            // this batting side. Each row uses the same reparse and id lookup as the batting loop
            // and the same "1" or "2" score entry by position.
            for (int j = 0; j < bowlingInning.bowling_order.size(); j++) {
                View bowlerRow = getLayoutInflater().inflate(R.layout.row_bowler, null);

                String players = MatchDetailsActivity.product.data.players.toString();

                try {

                    String id = bowlingInning.bowling_order.get(j);
                    JSONObject jsonObject = new JSONObject(players).getJSONObject(id);

                    ((TextView) bowlerRow.findViewById(R.id.tvBowlerName)).setText(jsonObject.getJSONObject("player").getString("name") + " ");

                    String str = "1";
                    if (i == 2 || i == 3)
                        str = "2";

                    ((TextView) bowlerRow.findViewById(R.id.tvBowlerOver)).setText(getBowlerScoreOver(jsonObject, str));
                    ((TextView) bowlerRow.findViewById(R.id.tvBowlerMaindenOver)).setText(getBowlerData(jsonObject, str, "maiden_overs"));
                    ((TextView) bowlerRow.findViewById(R.id.tvBowlerRun)).setText(getBowlerData(jsonObject, str, "runs"));
                    ((TextView) bowlerRow.findViewById(R.id.tvBowlerWicket)).setText(getBowlerData(jsonObject, str, "wickets"));
                    ((TextView) bowlerRow.findViewById(R.id.tvBowlerEconomy)).setText(getBowlerData(jsonObject, str, "economy"));


                } catch (Exception e) {
                    Log.e("error-->>247", e.toString());
                }


                if (i == 0) {
                    layScore1.addView(bowlerRow);
                } else if (i == 1) {
                    layScore2.addView(bowlerRow);
                } else if (i == 2) {
                    layScore3.addView(bowlerRow);
                } else if (i == 3) {
                    layScore4.addView(bowlerRow);
                }

            }
        }

        // Opens the section of the latest innings and turns its arrow; with three innings in
        // order, section 3 opens. The other sections keep whatever visibility they had.
        if (MatchDetailsActivity.product.data.play.innings_order.size() == 4) {
            layScore4.setVisibility(View.VISIBLE);
            imgArrow4.animate().rotation(180).start();
        } else if (MatchDetailsActivity.product.data.play.innings_order.size() == 3) {
            layScore3.setVisibility(View.VISIBLE);
            imgArrow3.animate().rotation(180).start();
        } else if (MatchDetailsActivity.product.data.play.innings_order.size() == 2) {
            layScore2.setVisibility(View.VISIBLE);
            imgArrow2.animate().rotation(180).start();
        } else if (MatchDetailsActivity.product.data.play.innings_order.size() == 1) {
            layScore1.setVisibility(View.VISIBLE);
            imgArrow1.animate().rotation(180).start();
        }
    }

    /**
     * Builds overs as "<first>.<second>" from the overs array under score.<str>.bowling.score; for
     * example, an array holding 4 and 3 gives "4.3". Any missing key or index gives "0".
     */
    private String getBowlerScoreOver(JSONObject jsonObject, String str) {

        try {
            return jsonObject.getJSONObject("score").getJSONObject(str).getJSONObject("bowling").getJSONObject("score").getJSONArray("overs").getString(0) + "." + jsonObject.getJSONObject("score").getJSONObject(str).getJSONObject("bowling").getJSONObject("score").getJSONArray("overs").getString(1);
        } catch (Exception e) {

            return "0";
        }
    }

    /**
     * Reads batting stat prop under score.<str>.batting.score as a string. Any missing level gives
     * "0", so missing data shows as 0 instead of failing the whole row.
     */
    private String getScoreObj(JSONObject jsonObject, String str, String prop) {

        try {
            return jsonObject.getJSONObject("score").getJSONObject(str).getJSONObject("batting").getJSONObject("score").getString(prop);
        } catch (Exception e) {

            return "0";
        }
    }


    /**
     * Works like getScoreObj but under bowling; for example, a missing "economy" returns "0".
     */
    private String getBowlerData(JSONObject jsonObject, String str, String prop) {

        try {
            return jsonObject.getJSONObject("score").getJSONObject(str).getJSONObject("bowling").getJSONObject("score").getString(prop);
        } catch (Exception e) {

            return "0";
        }
    }


    /**
     * Fetches fresh match data on its own request queue and redraws. It must run while the
     * fragment is attached to an activity, because getActivity and getResources are used both
     * before the request and in the callbacks.
     */
    public void getMatchDetails() {

        Functionsss.displayLoading(getActivity());
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        // The URL joins the cricket root and the key value from ServerData, then "/match/", the
        // key of LiveFragment.selectedMatch and a closing slash.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ServerData.rootUrlCricket + ServerData.secreteKey + "/match/" + LiveFragment.selectedMatch.key + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each call has its own queue, stopped once answered so its threads end.
                requestQueue.stop();
                try {


                    // Parsing replaces the shared product that the rest of the screen reads. If
                    // parsing or drawing throws, the trace is printed and whatever was already
                    // drawn stays.
                    MatchDetailsActivity.product = new Gson().fromJson(response, Root.class);
                    drawResult();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The dialog closes after both a successful draw and a failed parse, since the
                // catch does not return.
                Functionsss.closeDialog();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                Functionsss.closeDialog();
                // Only an authentication failure shows an alert and clears the stored auth; any
                // other error just closes the dialog.
                if (error instanceof AuthFailureError) {

                    Functionsss.displayAlert(getActivity(), getResources().getString(R.string.alert), "Please Reopen app");

                    SharedPref.removePrefAuth(getActivity());
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("rs-token", SharedPref.getPrefData(getActivity(), SharedPref.KEY_authToken));
                return headers;
            }
        };
        requestQueue.add(stringRequest);
    }
}
