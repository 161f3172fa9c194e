package com.ixrora.cricketscore.pojoclass.featuredMatch;

/**
 * Toss winner, call and choice, all stored as strings.
 */
public class Toss {
    public String winner;
    public String called;
    public String elected;
}
