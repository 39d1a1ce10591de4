/*
 * Maps one tutor and that tutor's lectures from JSON through Gson SerializedName annotations;
 * lists of these sit inside TopicItem. Accessors store and return values unchanged, and tutorID
 * defaults to 0 when absent.
 */
package com.telmero.ninthclass.dataStructures;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TutorsWithLecturesItem{

	@SerializedName("TutorName")
	private String tutorName;

	@SerializedName("TutorID")
	private int tutorID;

	@SerializedName("TutorImage")
	private String tutorImage;

	@SerializedName("Lectures")
	private List<LecturesItem> lectures;

	public void setTutorName(String tutorName){
		this.tutorName = tutorName;
	}

	public String getTutorName(){
		return tutorName;
	}

	public void setTutorID(int tutorID){
		this.tutorID = tutorID;
	}

	public int getTutorID(){
		return tutorID;
	}

	public void setTutorImage(String tutorImage){
		this.tutorImage = tutorImage;
	}

	public String getTutorImage(){
		return tutorImage;
	}

	public void setLectures(List<LecturesItem> lectures){
		this.lectures = lectures;
	}

	public List<LecturesItem> getLectures(){
		return lectures;
	}

	/**
	 * Includes the lectures list, which prints each LecturesItem through its own toString. tutorID
	 * is wrapped in quotes even though it is an int.
	 */
	@Override
 	public String toString(){
		return 
			"TutorsWithLecturesItem{" + 
			"tutorName = '" + tutorName + '\'' + 
			",tutorID = '" + tutorID + '\'' + 
			",tutorImage = '" + tutorImage + '\'' + 
			",lectures = '" + lectures + '\'' + 
			"}";
		}
}
