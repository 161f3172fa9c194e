/*
 * Holds the major and minor version, both as strings.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

public class Schema {
    public String major_version;
    public String minor_version;
}
