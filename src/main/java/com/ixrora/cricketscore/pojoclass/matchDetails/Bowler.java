/*
 * Holds one bowler's entry keyed by player_key: ball count, runs, extras and a wicket flag.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Bowler {

    public String player_key;
    public int ball_count;
    public int runs;
    public int extras;
    public boolean is_wicket;

}
