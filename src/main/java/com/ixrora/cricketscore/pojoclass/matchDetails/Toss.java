/*
 * Holds the toss winner, the elected choice and the call, all as strings.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Toss {

    public String winner;
    public String elected;
    public String called;

}
