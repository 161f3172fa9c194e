/*
 * Holds one scheduled match as four plain strings: name, vanue, date and time, none of them
 * parsed.
 */
package com.ixrora.cricketscore.pojoclass.ipl.schedul;

public class Match {

    public String name;
    public String vanue;
    public String date;
    public String time;

}
