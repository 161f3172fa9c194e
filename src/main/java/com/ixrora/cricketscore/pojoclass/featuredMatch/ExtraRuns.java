/*
 * Integer counts of extra runs by kind, their total, and an untyped penalty.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

public class ExtraRuns {
    public int wide;
    public int no_ball;
    public int leg_bye;
    public int bye;
    public int extra;
    public Object penalty;
}
