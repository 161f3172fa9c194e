/*
 * Holds the tournament name, key and short name, referenced from Data.tournament.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Tournament {

    public String name;
    public String key;
    public String short_name;

}
