/*
 * Holds country names and codes plus an is_region flag, and is referenced from Venue.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Country {

    public String official_name;
    public String short_code;
    public boolean is_region;
    public String name;
    public String code;

}
