/*
 * Holds ball count, runs, extras and a wicket flag; unset values read as 0 or false.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class TeamScore {

    public int ball_count;
    public int runs;
    public boolean is_wicket;
    public int extras;

}
