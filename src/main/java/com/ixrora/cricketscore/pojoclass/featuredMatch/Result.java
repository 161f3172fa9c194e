package com.ixrora.cricketscore.pojoclass.featuredMatch;

import java.util.List;

/**
 * Result type, a pom list of strings, the winner and message text.
 */
public class Result {
    public String result_type;
    public List<String> pom;
    public String winner;
    public String msg;
}
