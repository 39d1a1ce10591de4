/*
 * Same shape as AdmissionDataStructure: an id and a name with setters, plus two address strings
 * that only a constructor can set.
 */
package com.telmero.ninthclass.dataStructures;

public class City {

     int id;
     String Name;
     String urlC;
     String urlA;

    /**
     * This four-argument form is the way to give urlC and urlA values, since neither field has a
     * setter.
     */
    public City(int id, String name,String urlC,String urlA) {
        this.id = id;
        Name = name;
        this.urlC=urlC;
        this.urlA=urlA;


    }
    public City(int id, String name) {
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
