/*
 * Describes one class entry by ID, name, image name, url and sort order. All five are set at
 * construction and can be changed through setters. ClassesDS groups a list of these under one
 * image and title.
 */
package com.telmero.ninthclass.dataStructures;

public class ClassDetailDS {
    /**
     * Arguments are stored as given, with no checks, so null strings pass straight through to the
     * getters.
     */
    public ClassDetailDS(int classID, String className, String imageName, String url, int sortOrder) {
        ClassID = classID;
        ClassName = className;
        ImageName = imageName;
        Url = url;
        SortOrder = sortOrder;
    }


    int ClassID;
    String ClassName ;
    String ImageName;
    String Url;
    /**
     * A plain int sort key; this class neither compares nor sorts entries by it.
     */
    int SortOrder;

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int classID) {
        ClassID = classID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

}
