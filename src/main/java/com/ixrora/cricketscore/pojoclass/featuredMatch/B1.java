/*
 * Same fields and types as A1, but a separate class that Innings uses for b_1 and b_2.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

import java.util.List;

public class B1 {
    public String index;
    public int wickets;
    public String score_str;
    public Score score;
    public List<Integer> overs;
    public BallsBreakup balls_breakup;
    public boolean is_completed;
    public ExtraRuns extra_runs;
}
