package com.telmero.ninthclass.dataStructures;

import com.google.gson.annotations.SerializedName;

/** One lecture of a tutor inside a topic (GetAllTopicsByChapter). */
public class LecturesItem {

	@SerializedName("id")
	private int id;

	@SerializedName("Name")
	private String name;

	@SerializedName("TopicName")
	private String topicName;

	@SerializedName("EmbedCode")
	private String embedCode;

	@SerializedName("Duration")
	private String duration;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTopicName() {
		return topicName;
	}

	public String getEmbedCode() {
		return embedCode;
	}

	public String getDuration() {
		return duration;
	}
}
