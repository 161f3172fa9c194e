/*
 * Cache metadata: key, integer max_age, fractional expires value and an etag.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

public class Cache {
    public String key;
    public int max_age;
    public double expires;
    public String etag;
}
