/*
 * Holds extra run counts by kind plus a total; penalty is an untyped Object while the others are
 * ints.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class ExtraRuns {

    public int wide;
    public int leg_bye;
    public int bye;
    public Object penalty;
    public int no_ball;
    public int extra;

}
