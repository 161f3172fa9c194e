/*
 * Holds name, key and code strings; country and parent are untyped Object fields.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Association {

    public String name;
    public Object country;
    public Object parent;
    public String key;
    public String code;

}
