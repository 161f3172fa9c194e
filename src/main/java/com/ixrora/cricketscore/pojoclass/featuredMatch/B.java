/*
 * Has the same key, name and code strings as A in this package.
 */
package com.ixrora.cricketscore.pojoclass.featuredMatch;

public class B {
    public String key;
    public String name;
    public String code;
}
