/*
 * Holds a_1 and a_2 as A1, and b_1 and b_2 as B1.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

public class Innings {
    public A1 a_1;
    public B1 b_1;
    public A1 a_2;
    public B1 b_2;
}
