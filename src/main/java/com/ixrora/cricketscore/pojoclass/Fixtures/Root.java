/*
 * Top-level fixtures response holding Schema, Data, HTTP status code, error and Cache.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

public class Root {
    public Schema schema;
    public Data data;
    public int http_status_code;
    public Object error;
    public Cache cache;
}
