package com.ixrora.cricketscore.pojoclass.featuredMatch;

/**
 * Target runs and balls, with a dl_applied flag.
 */
public class Target {
    public int runs;
    public int balls;
    public boolean dl_applied;
}
