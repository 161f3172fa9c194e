package com.ixrora.cricketscore.pojoclass.featuredMatch;

/**
 * Venue key, name, city and a nested Country from this package.
 */
public class Venue {
    public String key;
    public String name;
    public String city;
    public Country country;
}
