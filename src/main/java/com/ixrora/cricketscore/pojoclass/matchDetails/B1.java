/*
 * Holds one innings record: score string, wickets, overs list, completion flag, nested
 * BallsBreakup, ExtraRuns and Score objects, and ordering lists of string keys with partnerships.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class B1 {

    public String index;
    public String score_str;
    public int wickets;
    public List<Integer> overs = null;
    public boolean is_completed;
    public BallsBreakup balls_breakup;
    public ExtraRuns extra_runs;
    public Score score;
    /**
     * These lists and the overs and partnerships lists default to null, so an absent value stays
     * null rather than empty.
     */
    public List<String> wicket_order = null;
    public List<String> batting_order = null;
    public List<String> bowling_order = null;
    public List<Partnership> partnerships = null;

}
