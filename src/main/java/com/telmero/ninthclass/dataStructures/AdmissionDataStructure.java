/*
 * Holds one admission entry: a numeric id, a display name and two address strings. The constructor
 * sets all four, but only id and name have setters.
 */
package com.telmero.ninthclass.dataStructures;

public class AdmissionDataStructure {

     int id;
     String Name;
     String urlC;
     String urlA;

    /**
     * urlC and urlA have no setters, so the values given here stay for the object's whole life.
     */
    public AdmissionDataStructure(int id, String name,String urlC,String urlA) {
        this.id = id;
        Name = name;
        this.urlC=urlC;
        this.urlA=urlA;


    }
    public int getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUrlC() {
        return urlC;
    }

    public String getUrlA() {
        return urlA;
    }
}
