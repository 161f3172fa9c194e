/*
 * Data holder with key, name and code, plus untyped country and parent.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

public class Association {
    public String key;
    public String name;
    public String code;
    public Object country;
    public Object parent;
}
