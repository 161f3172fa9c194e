/*
 * Pairs one A in field a with one B in field b.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

public class Teams {
    public A a;
    public B b;
}
