package com.ixrora.cricketscore.pojoclass.ipl.points;

/**
 * One row of the "points" node; every value is a String, as the table shows it.
 */
public class Point {

    private String position;
    private String name;
    private String match;
    private String win;
    private String lose;
    private String draw;
    private String nrr;
    private String pts;

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getMatch() {
        return match;
    }

    public String getWin() {
        return win;
    }

    public String getLose() {
        return lose;
    }

    public String getDraw() {
        return draw;
    }

    public String getNrr() {
        return nrr;
    }

    public String getPts() {
        return pts;
    }
}
