/*
 * Wraps a list of Match entries that stays null until assigned, so iteration needs a null check.
 */
package com.ixrora.cricketscore.pojoclass.ipl.schedul;

import java.util.List;

public class Root {

    public List<Match> matches = null;

}
