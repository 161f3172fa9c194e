/*
 * Holds one A and one B, the same pair of types that Teams holds.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Squad {


    public A a;
    public B b;

}
