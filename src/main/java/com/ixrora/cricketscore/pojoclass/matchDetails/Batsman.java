/*
 * Holds one batsman's entry keyed by player_key: runs, ball count and dot, four and six flags;
 * unset values read as 0 or false.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Batsman {

    public String player_key;
    public int runs;
    public boolean is_dot_ball;
    public int ball_count;
    public boolean is_four;
    public boolean is_six;

}
