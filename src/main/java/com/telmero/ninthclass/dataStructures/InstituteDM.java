package com.telmero.ninthclass.dataStructures;

/** One board ("Institute") of GetAllInstitutes; IDs come as strings. */
public class InstituteDM {
    /**
     * There are no setters, so values come only from parsing. ID stays a String and is null if
     * absent.
     */
    private String ID;
    private String Name;
    private String ImageName;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getImageName() {
        return ImageName;
    }
}
