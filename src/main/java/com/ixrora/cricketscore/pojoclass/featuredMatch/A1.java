/*
 * Per-innings holder: index, wickets, score text and Score, over list, ball breakdown, a
 * completion flag and extras.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

import java.util.List;

public class A1 {
    public String index;
    public int wickets;
    public String score_str;
    public Score score;
    public List<Integer> overs;
    public BallsBreakup balls_breakup;
    public boolean is_completed;
    public ExtraRuns extra_runs;
}
