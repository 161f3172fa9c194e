/*
 * Featured-match record: identity and title strings, status fields, two start times, and nested
 * Play, Teams, Venue and Toss objects.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

import com.google.gson.JsonObject;

import java.util.List;

public class Match {
    public String key;
    public String name;
    public String short_name;
    public String title;
    public String sub_title;
    public String sport;
    public String format;
    public String gender;
    public String metric_group;
    public List<Object> messages;
    /**
     * Declared int, unlike the long start_at in the Fixtures Match.
     */
    public int start_at;
    public int start_at_local;
    public String play_status;
    public String status;
    public String winner;
    public Play play;
    public List<Object> notes;
    /**
     * Left as a raw Gson JsonObject, with no typed class for the player entries.
     */
    public JsonObject players;
    public Teams teams;
    public Venue venue;
    public Toss toss;
}
