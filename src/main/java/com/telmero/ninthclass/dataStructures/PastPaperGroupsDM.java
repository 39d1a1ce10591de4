/*
 * getYears returns the stored list itself, or null if never filled.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.List;

/** Reply of GetPastPaperGroups: {"Years":[YearsDM]}. */
public class PastPaperGroupsDM {
    private List<YearsDM> Years;

    public List<YearsDM> getYears() {
        return Years;
    }
}
