/*
 * Holds one review as plain values: integer scores for affordability, job placement, facilities
 * and academics, plus the reviewer's name, email, city and comment, with the rating and date kept
 * as strings. The constructor fills every field except TotalRecords, and the getters only read the
 * fields back.
 */
package com.telmero.ninthclass.dataStructures;

public class reviewDataStruture {
   int TotalRecords,Afford,id,JobPlacement,Facilities,Academics;
   String Name,Email,CityName,Comment,Rating,Dated;

    public reviewDataStruture(int afford, int id, int jobPlacement, int facilities, int academics, String name, String email, String cityName, String comment, String rating, String dated) {
        Afford = afford;
        this.id = id;
        JobPlacement = jobPlacement;
        Facilities = facilities;
        Academics = academics;
        Name = name;
        Email = email;
        CityName = cityName;
        Comment = comment;
        Rating = rating;
        Dated = dated;
    }
    public int getId() {
        return id;
    }

    public int getAfford() {
        return Afford;
    }

    /**
     * The constructor never sets TotalRecords, so this returns Java's default 0 unless code in the
     * same package assigns the field.
     */
    public int getTotalRecords() {
        return TotalRecords;
    }

    public int getJobPlacement() {
        return JobPlacement;
    }

    public int getFacilities() {
        return Facilities;
    }

    public int getAcademics() {
        return Academics;
    }

    public String getRating() {
        return Rating;
    }

    public String getName() {
        return Name;
    }

    public String getEmail() {
        return Email;
    }

    public String getComment() {
        return Comment;
    }

    public String getCityName() {
        return CityName;
    }

    public String getDated() {
        return Dated;
    }
}
