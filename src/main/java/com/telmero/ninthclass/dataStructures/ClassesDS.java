/*
 * Groups ClassDetailDS entries under one heading image and title.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class ClassesDS {
    ArrayList<ClassDetailDS> ClassDetail = new ArrayList<>();
    String Image;
    String Title;

    /**
     * The argument replaces the empty list from the field initializer, so passing null makes
     * getClassDetail return null.
     */
    public ClassesDS(String image, String title, ArrayList<ClassDetailDS> classDetail) {
        Image = image;
        Title = title;
        ClassDetail = classDetail;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Returns the held list itself, so adding to the returned list changes this object's contents.
     */
    public ArrayList<ClassDetailDS> getClassDetail() {
        return ClassDetail;
    }

    public void setClassDetail(ArrayList<ClassDetailDS> classDetail) {
        ClassDetail = classDetail;
    }


}
