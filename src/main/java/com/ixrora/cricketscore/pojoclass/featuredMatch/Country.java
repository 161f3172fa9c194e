/*
 * Same fields as the Fixtures Country: codes, names and an is_region flag.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

public class Country {
    public String code;
    public String name;
    public boolean is_region;
    public String short_code;
    public String official_name;
}
