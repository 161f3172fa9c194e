/*
 * Holder with key, name and code strings, shaped like the Fixtures A.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

public class A {
    public String key;
    public String name;
    public String code;
}
