/*
 * Holds the A and B records under Data.teams; either stays null if absent.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Teams {

    public A a;
    public B b;

}
