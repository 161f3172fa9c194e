package com.ixrora.cricketscore.pojoclass.featuredMatch;

/**
 * Top-level featured-match response: HTTP status code, untyped error and Data.
 */
public class Root {
    public int http_status_code;
    public Object error;
    public Data data;
}
