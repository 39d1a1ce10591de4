/*
 * Holds one score entry as plain fields with getter and setter pairs. Marks are kept as strings,
 * so any arithmetic or comparison on them needs parsing, and no getter replaces a null value.
 */
package com.telmero.ninthclass.dataStructures;

public class RecentScoresDS {
	/**
	 * Fields are package-private, so classes in this package can read them without the accessors.
	 */
	String Name;
	int ID;
	String Image;
	String City;
	String ObtainMarks;
	String TotalMarks;
	String Date;
	

	public int getID() {
		return ID;
	}
	public void setID(int ID) {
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
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getObtainMarks() {
		return ObtainMarks;
	}
	public void setObtainMarks(String obtainMarks) {
		ObtainMarks = obtainMarks;
	}
	public String getTotalMarks() {
		return TotalMarks;
	}
	public void setTotalMarks(String totalMarks) {
		TotalMarks = totalMarks;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	
	
	

}
