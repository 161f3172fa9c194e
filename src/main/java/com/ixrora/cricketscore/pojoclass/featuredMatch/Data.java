package com.ixrora.cricketscore.pojoclass.featuredMatch;

import java.util.List;

/**
 * Wraps the list of Match entries and, unlike the Fixtures Data, carries no page keys.
 */
public class Data {
    public List<Match> matches;
}
