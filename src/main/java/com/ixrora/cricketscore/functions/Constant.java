/*
 * Holds shared status strings and one refresh interval, given in milliseconds.
 */
package com.ixrora.cricketscore.functions;

public class Constant {

    public static final String _new_kind="_new_kind";
    public static final String started ="started";
    public static final String not_started ="not_started";
    public static final String completed ="completed";

    /**
     * 30 * 1000 gives 30000 ms, which is thirty seconds.
     */
    public static final long REFRESH_MILLIS = 30 * 1000;
}
