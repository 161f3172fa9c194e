/*
 * Holds one partnership between two player keys, with begin and end over lists, each player's
 * score and a combined Score.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

import java.util.List;

public class Partnership {

    public String player_a_key;
    public String player_b_key;
    public List<Integer> begin_overs = null;
    public List<Integer> end_overs = null;
    /**
     * PlayerAScore and PlayerBScore carry identical int fields: runs, balls, fours and sixes.
     */
    public PlayerAScore player_a_score;
    public PlayerBScore player_b_score;
    public Score score;
    /**
     * Primitive flag, so an unset value reads as false.
     */
    public boolean is_completed;


}
