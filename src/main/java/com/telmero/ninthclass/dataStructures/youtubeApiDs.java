/*
 * Read-only holder for an entry's date, description, image, name, page URL, URL and numeric ID. It
 * has no constructor or setters, so each field stays null or 0 unless code in the package or
 * reflection sets it.
 */
package com.telmero.ninthclass.dataStructures;

public class youtubeApiDs {
    String  Date, Description,  Image, Name,  PageUrl,Url;
    int        ID;

    public int getId() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return Url;
    }

    public String getImage() {
        return Image;
    }

    /**
     * Reads the same ID field as getId.
     */
    public int getID() {
        return ID;
    }

    public String getDate() {
        return Date;
    }

    public String getDescription() {
        return Description;
    }

    public String getPageUrl() {
        return PageUrl;
    }
}
