/*
 * Holds four InningsChild slots named a_1, a_2, b_1 and b_2; any slot not filled stays null.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Innings {

    public InningsChild a_1;
    public InningsChild a_2;
    public InningsChild b_1;
    public InningsChild b_2;


}
