/*
 * Wraps the top-level response: the Data payload, an untyped error Object and an int
 * http_status_code.
 */
package com.ixrora.cricketscore.pojoclass.matchDetails;

public class Root {

    public Data data;
    public Object error;
    public int http_status_code;

}
