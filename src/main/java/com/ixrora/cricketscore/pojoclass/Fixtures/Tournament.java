/*
 * Tournament holder with key, full name and short name strings.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

public class Tournament {
    public String key;
    public String name;
    public String short_name;
}
