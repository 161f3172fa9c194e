/*
 * Venue holder with key, name, city and a nested Country.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

public class Venue {
    public String key;
    public String name;
    public String city;
    public Country country;
}
