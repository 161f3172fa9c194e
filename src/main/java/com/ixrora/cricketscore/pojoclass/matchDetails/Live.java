/*
 * Holds the current-state snapshot under Play.live: innings, batting and bowling team strings,
 * bowler, striker, non-striker and last ball keys, a MatchBreak, a Score and recent overs.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class Live {

    public String innings;
    public String batting_team;
    public String bowling_team;
    public MatchBreak match_break;
    public String bowler_key;
    public String striker_key;
    public String non_striker_key;
    /**
     * Untyped Object, so its runtime type must be checked before use.
     */
    public Object required_score;
    public Score score;
    /**
     * Each RecentOver holds an over number and its ball keys; the list stays null until set.
     */
    public List<RecentOver> recent_overs = null;
    public String last_ball_key;

}
