/*
 * Wraps a list of ClassListItemDM in one field named Classes, read and written through
 * getClassListItemDMS and setClassListItemDMS.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.List;

public class ClassesDM {
    private List<ClassListItemDM> Classes;

    public List<ClassListItemDM> getClassListItemDMS() {
        return Classes;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setClassListItemDMS(List<ClassListItemDM> classListItems) {
        this.Classes = classListItems;
    }
}
