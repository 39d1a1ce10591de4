/*
 * Maps one topic object from JSON through Gson SerializedName annotations. It nests a list of
 * TutorsWithLecturesItem, each holding its own lectures. Accessors store and return values
 * unchanged with no null defaults, so tutorsWithLectures is null when the JSON omits it, and id is
 * 0. TopicTimeTotal is kept as a string, not a number.
 */
package com.telmero.ninthclass.dataStructures;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicItem{

	@SerializedName("id")
	private int id;

	@SerializedName("TutorsWithLectures")
	private List<TutorsWithLecturesItem> tutorsWithLectures;

	@SerializedName("TopicNumber")
	private String topicNumber;

	@SerializedName("TopicTimeTotal")
	private String topicTimeTotal;

	@SerializedName("Name")
	private String name;

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setTutorsWithLectures(List<TutorsWithLecturesItem> tutorsWithLectures){
		this.tutorsWithLectures = tutorsWithLectures;
	}

	public List<TutorsWithLecturesItem> getTutorsWithLectures(){
		return tutorsWithLectures;
	}

	public void setTopicNumber(String topicNumber){
		this.topicNumber = topicNumber;
	}

	public String getTopicNumber(){
		return topicNumber;
	}

	public void setTopicTimeTotal(String topicTimeTotal){
		this.topicTimeTotal = topicTimeTotal;
	}

	public String getTopicTimeTotal(){
		return topicTimeTotal;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	/**
	 * Concatenates every field. tutorsWithLectures prints through the list's and each item's own
	 * toString, so the output grows with the nested lecture tree.
	 */
	@Override
 	public String toString(){
		return 
			"TopicItem{" + 
			"id = '" + id + '\'' + 
			",tutorsWithLectures = '" + tutorsWithLectures + '\'' + 
			",topicNumber = '" + topicNumber + '\'' + 
			",topicTimeTotal = '" + topicTimeTotal + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
