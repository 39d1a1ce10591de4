/*
 * Describes an examination board by ID, name and image name. An optional result address can be set
 * by the four-argument constructor or changed later with setResultUrl.
 */
package com.telmero.ninthclass.dataStructures;

public class BoardDs {

    int ID;

    String Name;
    String ImageName;
    String ResultUrl;

    /**
     * Leaves every field at its default: ID is 0 and all strings are null.
     */
    public BoardDs() {
    }

    /**
     * ResultUrl stays null with this constructor until setResultUrl is called.
     */
    public BoardDs(int ID, String name, String imageName) {
        this.ID = ID;
        Name = name;
        ImageName = imageName;

    }

    public BoardDs(int ID, String name, String imageName, String resultUrl) {
        this.ID = ID;
        Name = name;
        ImageName = imageName;
        ResultUrl = resultUrl;
    }

    public String getResultUrl() {
        return ResultUrl;
    }

    public void setResultUrl(String resultUrl) {
        ResultUrl = resultUrl;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getImageName() {
        return ImageName;
    }


}
