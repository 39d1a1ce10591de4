/*
 * Holds one subject entry as private string fields with getter and setter pairs, plus a
 * boolDownloadImage flag that starts false. Implementing Serializable lets instances go through
 * Java serialization, which needs every field to be serializable; all fields here are String or
 * boolean, so that holds. ID and ClassId are strings, so numeric comparison needs parsing.
 */
package com.telmero.ninthclass.dataStructures;

import java.io.Serializable;

public class SubjectListDM implements Serializable {
    /**
     * All these strings start null and no accessor substitutes a default, so callers must handle
     * null.
     */
    private String Name, Image, ID, Url, ClassId, Institute, boardID, medium, imagePath;
    private boolean boolDownloadImage=false;


    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }




    public String getBoardID() {
        return boardID;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }


    public boolean isBoolDownloadImage() {
        return boolDownloadImage;
    }

    public void setBoolDownloadImage(boolean boolDownloadImage) {
        this.boolDownloadImage = boolDownloadImage;
    }



    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getInstitute() {
        return Institute;
    }

    public void setInstitute(String institute) {
        Institute = institute;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
