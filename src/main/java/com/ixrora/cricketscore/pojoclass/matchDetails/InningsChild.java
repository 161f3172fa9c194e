/*
 * Has the same field set as B1 and is reached from Play.innings through the four Innings slots.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class InningsChild {

    public String index;
    public String score_str;
    public int wickets;
    /**
     * The overs list and the three order lists all stay null when not set, so check them before
     * iterating.
     */
    public List<Integer> overs = null;
    public boolean is_completed;
    public BallsBreakup balls_breakup;
    public ExtraRuns extra_runs;
    /**
     * Nested totals for this innings, with the same Score type that Live and Partnership use.
     */
    public Score score;
    public List<String> wicket_order = null;
    public List<String> batting_order = null;
    public List<String> bowling_order = null;
    public List<Partnership> partnerships = null;

}
