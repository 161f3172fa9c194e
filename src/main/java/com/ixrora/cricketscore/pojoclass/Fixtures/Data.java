/*
 * One page of Match entries, with untyped next and previous page keys.
 */
package com.ixrora.cricketscore.pojoclass.Fixtures;

import java.util.List;

public class Data {
    public List<Match> matches;
    public Object next_page_key;
    public Object previous_page_key;
}
