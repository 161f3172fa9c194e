/*
 * Holds venue key, name and city plus a nested Country object.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Venue {

    public String key;
    public String name;
    public String city;
    public Country country;

}
