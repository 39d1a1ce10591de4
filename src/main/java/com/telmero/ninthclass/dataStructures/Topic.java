/*
 * Holds a topic and its RecordStudy lectures. getName and getImg store an empty string into a null
 * field before returning it.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class Topic {


	public int id;
	public String Name;
	public String img;
	public ArrayList<RecordStudy> Lecture = new ArrayList<RecordStudy>();
	public String TopicNumber;

	/**
	 * A null lecture argument replaces the empty default list with null.
	 */
	public Topic(int ID, String name, String topicNumber, ArrayList<RecordStudy> lecture) {
		id =ID;
		Name=name;
		this.TopicNumber=topicNumber;
		Lecture=lecture;
	}

	public String getName() {
		if(Name ==null){
			Name ="";
		}
		return Name;
	}

	public String getImg() {
		if(img ==null){
			img ="";
		}
		return img;
	}
}
