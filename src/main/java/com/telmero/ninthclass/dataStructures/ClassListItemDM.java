/*
 * String-keyed class list item with a name, image and url, each null until its setter runs.
 * ClassesDM holds a list of these.
 */
package com.telmero.ninthclass.dataStructures;

public class ClassListItemDM {
    /**
     * ID is a String here, unlike the int ClassID of ClassDetailDS.
     */
    private String ID;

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

    private String Name;
    private String Image;
    private String Url;
}
