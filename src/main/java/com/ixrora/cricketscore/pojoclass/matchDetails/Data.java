/*
 * Holds the central match record inside the matchDetails Root: scalar match info plus nested Toss,
 * Teams, Association, Tournament, Venue, Play and Squad objects, which callers reach through field
 * chains such as play.live.score.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import com.google.gson.JsonObject;

import java.util.List;

public class Data {

    public String key;
    public String title;
    public String sub_title;
    public String status;
    public String play_status;
    public Toss toss;
    public String winner;
    /**
     * These times are plain ints, so an unset value reads as 0, not null.
     */
    public int estimated_end_date;
    public String format;
    public String sport;
    public Teams teams;
    public String name;
    public String short_name;
    public Association association;
    public int start_at;
    public int start_at_local;
    public Tournament tournament;
    public Venue venue;
    public Play play;
    public String gender;
    /**
     * Kept as a raw Gson JsonObject tree, so players are looked up by member name rather than
     * through typed fields.
     */
    public JsonObject players;
    public Squad squad;
    /**
     * Messages and notes are untyped Object lists that stay null until set.
     */
    public List<Object> messages = null;
    public String metric_group;
    public List<Object> notes = null;

}
