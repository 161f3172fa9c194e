/*
 * Integer counts of wides, no-balls, dot balls and total balls.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

public class BallsBreakup {
    public int wides;
    public int no_balls;
    public int dot_balls;
    public int balls;
}
