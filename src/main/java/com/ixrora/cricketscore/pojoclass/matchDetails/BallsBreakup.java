/*
 * Holds four int counters for balls, no balls, wides and dot balls; unset ints read as 0.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class BallsBreakup {

    public int balls;
    public int no_balls;
    public int wides;
    public int dot_balls;

}
