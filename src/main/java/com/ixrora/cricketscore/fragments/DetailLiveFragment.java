/*
 * Fills the match summary screen from the static MatchDetailsActivity.product, which must be
 * loaded before this view is created. onCreateView shows one of three layouts: upcoming when
 * status equals Constant.not_started, result when play_status is "result", and live otherwise. The
 * result layout joins each team's innings scores in innings_order. The live layout shows the
 * batting team, score, run rate, a status or toss line, and striker, non-striker and bowler
 * figures. Those figures come from the players JsonObject through four helpers that walk nested
 * keys and fall back to "" or "0" when any key is missing.
 */
package com.ixrora.cricketscore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrora.cricketscore.Ads.Adss;
import com.ixrora.cricketscore.MatchDetailsActivity;
import com.ixrora.cricketscore.R;
import com.ixrora.cricketscore.functions.Constant;
import com.ixrora.cricketscore.pojoclass.matchDetails.InningsChild;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class DetailLiveFragment extends Fragment {

    /**
     * Inflated root, kept in a field so the lookups further down reach the same view tree that is
     * returned.
     */
    private View view;
    private TextView tvComment, tvTeamAScore, tvTeamBScore, tvTeamAName, tvTeamBName, tvMsg, tvCRR, tvOver, tvRunAndWk, tvInnings, tvCurrentBattingTeam, tvStrickerBatsmanName, tvStrickerRun;
    private LinearLayout layUpcoming, layResult, layCurrentScore;
    /**
     * Team codes from product.data.teams, set in the result and live branches; the live branch
     * also uses them for the batting team and the toss line.
     */
    private String teamA, teamB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_details_live, container, false);
        // The native ad is requested into its container before any match data is bound.
        Adss.loadNative(getActivity(), view.findViewById(R.id.native_ad_container_google1));
        layUpcoming = view.findViewById(R.id.layUpcoming);
        layResult = view.findViewById(R.id.layResult);
        layCurrentScore = view.findViewById(R.id.layCurrentScore);
        tvCurrentBattingTeam = view.findViewById(R.id.tvCurrentBattingTeam);
        tvInnings = view.findViewById(R.id.tvInnings);
        tvRunAndWk = view.findViewById(R.id.tvRunAndWk);
        tvOver = view.findViewById(R.id.tvOver);
        tvCRR = view.findViewById(R.id.tvCRR);
        tvMsg = view.findViewById(R.id.tvMsg);


        tvTeamBName = view.findViewById(R.id.tvTeamBName);
        tvTeamAName = view.findViewById(R.id.tvTeamAName);
        tvTeamAScore = view.findViewById(R.id.tvTeamAScore);
        tvTeamBScore = view.findViewById(R.id.tvTeamBScore);
        tvComment = view.findViewById(R.id.tvComment);
        // Layout choice: exactly one of the three containers ends up visible. Both status checks
        // ignore case, and product.data must be non-null here.
        if (MatchDetailsActivity.product.data.status.equalsIgnoreCase(Constant.not_started)) {
            layCurrentScore.setVisibility(View.GONE);
            layResult.setVisibility(View.GONE);
            layUpcoming.setVisibility(View.VISIBLE);
        } else {
            if (MatchDetailsActivity.product.data.play_status.equalsIgnoreCase("result")) {
                layCurrentScore.setVisibility(View.GONE);
                layResult.setVisibility(View.VISIBLE);
                layUpcoming.setVisibility(View.GONE);

                // Scores are appended in innings_order. For example, order a_1, b_1, a_2, b_2 with
                // a_1 at 250 for 10 and a_2 at 180 for 6 gives team A the text "250-10 & 180-6".
                // Any key starting with "a" other than "a_1" is read as a_2, and any key not
                // starting with "a" counts for team B.
                for (int j = 0; j < MatchDetailsActivity.product.data.play.innings_order.size(); j++) {
                    String keyInnings = MatchDetailsActivity.product.data.play.innings_order.get(j);

                    if (keyInnings.startsWith("a")) {
                        // The text starts from whatever the TextView already shows, so scores add
                        // to the layout's initial text rather than replacing it.
                        String dynamicScore = tvTeamAScore.getText().toString();
                        // If an innings object or its score is missing, the exception is dropped
                        // and the team's text keeps its previous value.
                        try {
                            if (keyInnings.equalsIgnoreCase("a_1"))
                                dynamicScore = dynamicScore + MatchDetailsActivity.product.data.play.innings.a_1.score.runs + "-" + MatchDetailsActivity.product.data.play.innings.a_1.wickets;
                            else
                                dynamicScore = dynamicScore + " & " + MatchDetailsActivity.product.data.play.innings.a_2.score.runs + "-" + MatchDetailsActivity.product.data.play.innings.a_2.wickets;

                        } catch (Exception e) {
                        }
                        tvTeamAScore.setText(dynamicScore);
                    } else {
                        // Same joining rule as team A, but with two spaces on each side of "&".
                        String dynamicScore = tvTeamBScore.getText().toString();
                        try {
                            if (keyInnings.equalsIgnoreCase("b_1"))
                                dynamicScore = dynamicScore + MatchDetailsActivity.product.data.play.innings.b_1.score.runs + "-" + MatchDetailsActivity.product.data.play.innings.b_1.wickets;
                            else
                                dynamicScore = dynamicScore + "  &  " + MatchDetailsActivity.product.data.play.innings.b_2.score.runs + "-" + MatchDetailsActivity.product.data.play.innings.b_2.wickets;

                        } catch (Exception e) {
                        }
                        tvTeamBScore.setText(dynamicScore);
                    }

                }
                // Team codes and the result message are set after the scores, in a separate try,
                // so a missing result message still leaves the scores shown.
                try {

                    teamA = MatchDetailsActivity.product.data.teams.a.code;
                    teamB = MatchDetailsActivity.product.data.teams.b.code;
                    tvTeamAName.setText(teamA);
                    tvTeamBName.setText(teamB);
                    tvComment.setText(MatchDetailsActivity.product.data.play.result.msg);
                } catch (Exception e) {
                }

            } else {
                layCurrentScore.setVisibility(View.VISIBLE);
                layResult.setVisibility(View.GONE);
                layUpcoming.setVisibility(View.GONE);

                try {

                    teamA = MatchDetailsActivity.product.data.teams.a.code;
                    teamB = MatchDetailsActivity.product.data.teams.b.code;
                    // A batting_team of "a" shows team A's code; any other value shows team B's
                    // code.
                    if (MatchDetailsActivity.product.data.play.live.batting_team.equalsIgnoreCase("a")) {
                        tvCurrentBattingTeam.setText(teamA);
                    } else {
                        tvCurrentBattingTeam.setText(teamB);
                    }

                } catch (Exception e) {
                }

                // Run text and run rate each have their own try so one missing field does not
                // blank the other.
                try {
                    tvRunAndWk.setText(MatchDetailsActivity.product.data.play.live.score.title);
                } catch (Exception e) {
                }
                try {
                    tvCRR.setText(MatchDetailsActivity.product.data.play.live.score.run_rate + "");
                } catch (Exception e) {
                }

                try {

                    // Underscores in play_status become spaces, so a value like in_play is shown
                    // as "in play".
                    String status = MatchDetailsActivity.product.data.play_status.replace("_", " ");
                    // Test matches prefix "Day N". When both the lead and the trail message are
                    // present, the trail message wins because it is written second.
                    if (MatchDetailsActivity.product.data.format.equalsIgnoreCase("test")) {
                        if (MatchDetailsActivity.product.data.play.live.score.msg_lead_by != null) {
                            tvMsg.setText("Day " + MatchDetailsActivity.product.data.play.day_number + " " + status + " - " + MatchDetailsActivity.product.data.play.live.score.msg_lead_by);
                        }
                        if (MatchDetailsActivity.product.data.play.live.score.msg_trail_by != null) {
                            tvMsg.setText("Day " + MatchDetailsActivity.product.data.play.day_number + " " + status + " - " + MatchDetailsActivity.product.data.play.live.score.msg_trail_by);
                        }


                    } else {
                        if (MatchDetailsActivity.product.data.play.live.score.msg_lead_by != null) {
                            tvMsg.setText(status + " - " + MatchDetailsActivity.product.data.play.live.score.msg_lead_by);
                        } if (MatchDetailsActivity.product.data.play.live.score.msg_trail_by != null) {
                            tvMsg.setText(status + " - " + MatchDetailsActivity.product.data.play.live.score.msg_trail_by);
                        }

                        // For other formats a toss record replaces any lead or trail line. Winner
                        // "b" names team B, and every other value names team A, followed by "
                        // elected to " and the elected choice.
                        if (MatchDetailsActivity.product.data.toss != null) {
                            if (MatchDetailsActivity.product.data.toss.winner.equalsIgnoreCase("b")) {
                                tvMsg.setText(teamB + " elected to " + MatchDetailsActivity.product.data.toss.elected);
                            } else {
                                tvMsg.setText(teamA + " elected to " + MatchDetailsActivity.product.data.toss.elected);

                            }
                        }

                    }

                } catch (Exception e) {
                }
                // Striker views are looked up only here, since the live layout is the only one
                // that shows batsman figures.
                tvStrickerBatsmanName = view.findViewById(R.id.tvStrickerBatsmanName);
                tvStrickerRun = view.findViewById(R.id.tvStrickerRun);

                try {
                    InningsChild inningsOne = null, inningsTwo = null;
                    for (int i = 0; i < MatchDetailsActivity.product.data.play.innings_order.size(); i++) {
                        if (MatchDetailsActivity.product.data.play.innings_order.get(i).equalsIgnoreCase("a_1")) {
                            inningsOne = MatchDetailsActivity.product.data.play.innings.a_1;
                            inningsTwo = MatchDetailsActivity.product.data.play.innings.b_1;
                        } else if (MatchDetailsActivity.product.data.play.innings_order.get(i).equalsIgnoreCase("b_1")) {
                            inningsOne = MatchDetailsActivity.product.data.play.innings.b_1;
                            inningsTwo = MatchDetailsActivity.product.data.play.innings.a_1;
                        } else if (MatchDetailsActivity.product.data.play.innings_order.get(i).equalsIgnoreCase("a_2")) {
                            inningsOne = MatchDetailsActivity.product.data.play.innings.a_2;
                            inningsTwo = MatchDetailsActivity.product.data.play.innings.b_2;
                        } else if (MatchDetailsActivity.product.data.play.innings_order.get(i).equalsIgnoreCase("b_2")) {
                            inningsOne = MatchDetailsActivity.product.data.play.innings.b_2;
                            inningsTwo = MatchDetailsActivity.product.data.play.innings.a_2;
                        }

                    }
                    // Striker figures all use the same player key; the name gets a trailing "*"
                    // and each stat defaults to "0" when missing.
                    String playerKey = MatchDetailsActivity.product.data.play.live.striker_key;
                    String name = getPlayerObj(MatchDetailsActivity.product.data.players, playerKey);
                    tvStrickerBatsmanName.setText(name + "*");
                    ((TextView) view.findViewById(R.id.tvStrickerRun)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKey, "runs"));
                    ((TextView) view.findViewById(R.id.tvStrickerBall)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKey, "balls"));
                    ((TextView) view.findViewById(R.id.tvStricker4s)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKey, "fours"));
                    ((TextView) view.findViewById(R.id.tvStricker6s)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKey, "sixes"));
                    ((TextView) view.findViewById(R.id.tvStrickerSR)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKey, "strike_rate"));

                    // The non-striker row is filled the same way as the striker row but without
                    // the marker.
                    String playerKeyNonStricker = MatchDetailsActivity.product.data.play.live.non_striker_key;
                    String playerNameNonStricker = getPlayerObj(MatchDetailsActivity.product.data.players, playerKeyNonStricker);
                    ((TextView) view.findViewById(R.id.tvStrickerNonStrickerBatsmanName)).setText(playerNameNonStricker);

                    ((TextView) view.findViewById(R.id.tvNonStrickerRun)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKeyNonStricker, "runs"));
                    ((TextView) view.findViewById(R.id.tvNonStrickerBall)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKeyNonStricker, "balls"));
                    ((TextView) view.findViewById(R.id.tvNonStricker4s)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKeyNonStricker, "fours"));
                    ((TextView) view.findViewById(R.id.tvNonStricker6s)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKeyNonStricker, "sixes"));
                    ((TextView) view.findViewById(R.id.tvNonStrickerSR)).setText(getScoreObj(MatchDetailsActivity.product.data.players, playerKeyNonStricker, "strike_rate"));

                    // Bowler figures come from the bowling section of the same player record.
                    // Overs are built by getBowlerScoreOver from the two-element overs array
                    // instead of a single field.
                    String bowlerKey = MatchDetailsActivity.product.data.play.live.bowler_key;
                    String bowlerName = getPlayerObj(MatchDetailsActivity.product.data.players, bowlerKey);
                    ((TextView) view.findViewById(R.id.tvBowlerName)).setText(bowlerName);
                    ((TextView) view.findViewById(R.id.tvBowlerMaindenOver)).setText(getBowlerScore(MatchDetailsActivity.product.data.players, bowlerKey, "maiden_overs"));
                    ((TextView) view.findViewById(R.id.tvBowlerRun)).setText(getBowlerScore(MatchDetailsActivity.product.data.players, bowlerKey, "runs"));
                    ((TextView) view.findViewById(R.id.tvBowlerWicket)).setText(getBowlerScore(MatchDetailsActivity.product.data.players, bowlerKey, "wickets"));
                    ((TextView) view.findViewById(R.id.tvBowlerEconomy)).setText(getBowlerScore(MatchDetailsActivity.product.data.players, bowlerKey, "economy"));
                    ((TextView) view.findViewById(R.id.tvBowlerOver)).setText(getBowlerScoreOver(MatchDetailsActivity.product.data.players, bowlerKey, "economy"));


                } catch (Exception e) {
                }

            }
        }


        return view;
    }

    /**
     * Turns the Gson object into org.json by serializing it, then reads
     * players[playerKey].player.name. Any missing key, including a null playerKey, returns an
     * empty string.
     */
    private String getPlayerObj(JsonObject jsonObject, String playerKey) {
        String data = "";

        try {
            JSONObject json = new JSONObject(jsonObject.toString());

            data = json.getJSONObject(playerKey).getJSONObject("player").getString("name");

        } catch (Exception e) {
            return data;
        }

        return data;
    }

    /**
     * Reads players[playerKey].score[innings].batting.score[type] as a string, with innings "1" or
     * "2". For example, an innings_order of size 3 selects "2", and size 2 selects "1". Any
     * missing step in the path returns "0".
     */
    private String getScoreObj(JsonObject jsonObject, String playerKey, String type) {
        String data = "0";
        try {
            JSONObject json = new JSONObject(jsonObject.toString());
            // Use the second innings' scores once more than two innings have been played
            String inningsOrder = "1";
            if (MatchDetailsActivity.product.data.play.innings_order.size() > 2) {
                inningsOrder = "2";
            }

            data = json.getJSONObject(playerKey).getJSONObject("score").getJSONObject(inningsOrder).getJSONObject("batting").getJSONObject("score").getString(type);

        } catch (Exception e) {
            return data;
        }
        return data;
    }

    /**
     * Same path and innings choice as getScoreObj, but under the bowling section; missing data
     * returns "0".
     */
    private String getBowlerScore(JsonObject jsonObject, String playerKey, String type) {
        String data = "0";
        try {
            JSONObject json = new JSONObject(jsonObject.toString());
            String inningsOrder = "1";
            if (MatchDetailsActivity.product.data.play.innings_order.size() > 2) {
                inningsOrder = "2";
            }
            data = json.getJSONObject(playerKey).getJSONObject("score").getJSONObject(inningsOrder).getJSONObject("bowling").getJSONObject("score").getString(type);

        } catch (Exception e) {
            return data;
        }

        return data;
    }

    /**
     * Joins elements 0 and 1 of the bowling overs array with a dot, so [3, 2] becomes "3.2". An
     * array shorter than two, or any missing key, returns "0".
     */
    private String getBowlerScoreOver(JsonObject jsonObject, String playerKey, String type) {
        String data = "0";
        try {
            JSONObject json = new JSONObject(jsonObject.toString());
            String inningsOrder = "1";
            if (MatchDetailsActivity.product.data.play.innings_order.size() > 2) {
                inningsOrder = "2";
            }
            data = json.getJSONObject(playerKey).getJSONObject("score").getJSONObject(inningsOrder).getJSONObject("bowling").getJSONObject("score").getJSONArray("overs").getString(0) + "." + json.getJSONObject(playerKey).getJSONObject("score").getJSONObject(inningsOrder).getJSONObject("bowling").getJSONObject("score").getJSONArray("overs").getString(1);

        } catch (Exception e) {
            return data;
        }

        return data;
    }
}
