/*
 * Holds the final outcome: winner, message, result type and a pom list of strings that stays null
 * until set.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class Result {

    public String winner;
    public String msg;
    public String result_type;
    public List<String> pom = null;

}
