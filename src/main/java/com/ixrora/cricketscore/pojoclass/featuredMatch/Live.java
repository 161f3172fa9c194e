/*
 * Current play state: the innings, batting and bowling teams, striker, non-striker and bowler
 * keys, plus the live Score.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

public class Live {
    public String innings;
    public String batting_team;
    public String bowling_team;
    public String striker_key;
    public String non_striker_key;
    public String bowler_key;
    public Score score;
}
