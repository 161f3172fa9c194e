/*
 * Wraps a points list that stays null until something assigns it, so readers must check for null
 * first.
 */
package com.ixrora.cricketscore.pojoclass.ipl.points;

import java.util.List;

public class Root {

    public List<Point> points = null;

}
