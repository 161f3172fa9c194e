/*
 * Holds a break reason string plus an untyped duration_note Object, used from Live.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class MatchBreak {

    public String reason;
    public Object duration_note;

}
