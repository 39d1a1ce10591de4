/*
 * Gson model pairing the Teachers and Topic lists. Each list is left null when its JSON key is
 * absent.
 */
package com.telmero.ninthclass.dataStructures;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoLectureTopicDM{

	@SerializedName("Teachers")
	private List<TeachersItem> teachers;

	@SerializedName("Topic")
	private List<TopicItem> topic;

	public List<TeachersItem> getTeachers() {
		return teachers;
	}

	public void setTeachers(List<TeachersItem> teachers) {
		this.teachers = teachers;
	}

	public void setTopic(List<TopicItem> topic){
		this.topic = topic;
	}

	public List<TopicItem> getTopic(){
		return topic;
	}

	/**
	 * Prints only topic; teachers is left out of the string.
	 */
	@Override
 	public String toString(){
		return 
			"VideoLectureTopicDM{" + 
			"topic = '" + topic + '\'' + 
			"}";
		}
}
