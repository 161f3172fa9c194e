package com.ixrora.cricketscore.pojoclass.featuredMatch;

/**
 * Score totals: runs, wickets, balls, fours, sixes and dot balls, a fractional run_rate, and lead,
 * trail and title text.
 */
public class Score {
    public int runs;
    public int wickets;
    public int balls;
    public double run_rate;
    public int fours;
    public int sixes;
    public int dot_balls;
    public String msg_lead_by;
    public String msg_trail_by;
    public String title;
}
