/*
 * Holds score totals used by Live, Partnership and the innings records: runs, balls, wickets,
 * boundaries, dot balls and the run rate.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class Score {

    public String title;
    public List<Integer> overs = null;
    public int balls;
    public int runs;
    public int wickets;
    public int fours;
    public int sixes;
    public int dot_balls;
    /**
     * Stored as a double as given; nothing here computes it from runs and balls.
     */
    public double run_rate;
    public String msg_trail_by;
    public Object msg_lead_by;

}
