/*
 * Holds an over number with its list of ball key strings, which stays null until set.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class RecentOver {

    public int overnumber;
    public List<String> ball_keys = null;

}
