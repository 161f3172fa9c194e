/*
 * Holds runs, balls, fours and sixes for the player in Partnership.player_b_key.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class PlayerBScore {

    public int runs;
    public int balls;
    public int fours;
    public int sixes;

}
