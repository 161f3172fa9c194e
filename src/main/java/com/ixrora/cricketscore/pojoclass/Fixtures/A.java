/*
 * Data holder with key, name and code strings, and no behavior.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

public class A {
    public String key;
    public String name;
    public String code;
}
