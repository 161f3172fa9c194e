package com.ixrora.cricketscore.pojoclass.featuredMatch;

/**
 * Holds one A in field a and one B in field b.
 */
public class Teams {
    public A a;
    public B b;
}
