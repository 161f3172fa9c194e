/*
 * Holds name, key, code, captain and keeper strings plus two lists of player key strings that are
 * null until set; Teams and Squad each hold one in field a.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class A {

    public List<String> player_keys = null;
    public String name;
    public String key;
    public String code;
    public String captain;
    public List<String> playing_xi = null;
    public String keeper;

}
