/*
 * getInstitute returns the stored list itself, and null if it was never filled.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.List;

/** Reply of GetAllInstitutes: {"Institute":[InstituteDM]}. */
public class InstituteListDM {
    private List<InstituteDM> Institute;

    public List<InstituteDM> getInstitute() {
        return Institute;
    }
}
