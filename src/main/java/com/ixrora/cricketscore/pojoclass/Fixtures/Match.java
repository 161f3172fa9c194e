/*
 * One fixture entry: name and format strings, status and winner, a start time, and nested Teams,
 * Tournament, Venue and Association objects.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

import java.util.List;

public class Match {
    public String key;
    public String name;
    public String short_name;
    public String sub_title;
    public String sport;
    public String format;
    public String gender;
    public String metric_group;
    public List<Object> messages;
    /**
     * Declared long here, while the featuredMatch Match declares start_at as int.
     */
    public long start_at;
    public String status;
    public String winner;
    public Teams teams;
    public Tournament tournament;
    public Venue venue;
    public Association association;
}
