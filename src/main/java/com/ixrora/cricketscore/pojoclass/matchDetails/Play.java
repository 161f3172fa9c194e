/*
 * Holds match progress under Data.play: day number, innings order, overs and target values, first
 * batting side, Result, the Live snapshot and the per-innings Innings.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class Play {

    public int day_number;
    public List<String> innings_order = null;
    /**
     * These three are untyped Object fields, so their runtime type must be checked before any
     * numeric use.
     */
    public Object overs_per_innings;
    public Object reduced_overs;
    public Object target;
    public String first_batting;
    public Result result;
    public Live live;
    public Innings innings;

}
