/*
 * Has the same fields as A; Teams and Squad each hold one in field b, and both lists stay null
 * until set.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class B {

    public List<String> player_keys = null;
    public String name;
    public String key;
    public String code;
    public String captain;
    public List<String> playing_xi = null;
    public String keeper;

}
