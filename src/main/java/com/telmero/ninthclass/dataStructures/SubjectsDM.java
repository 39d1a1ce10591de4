/*
 * Wraps a list of SubjectListDM entries; the list stays null until setSubjects assigns one.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.List;

public class SubjectsDM {
    private List<SubjectListDM> subjects;

    public List<SubjectListDM> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectListDM> subjects) {
        this.subjects = subjects;
    }


}
