/*
 * Play details: first batting side, innings order, day number, overs per innings, and nested
 * Target, Live, Result and Innings.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

import java.util.List;

public class Play {
    public String first_batting;
    public List<String> innings_order;
    public int day_number;
    public List<Integer> overs_per_innings;
    public Object reduced_overs;
    public Target target;
    public Live live;
    public Result result;
    public Innings innings;
}
