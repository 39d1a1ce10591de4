package com.telmero.ninthclass.dataStructures;

import com.google.gson.annotations.SerializedName;

/**
 * One video lecture of a tutor in a topic (GetAllTopicsByChapter). EmbedCode is iframe HTML whose
 * src="..." is the page the WebView plays.
 */
public class LecturesItem {

	/**
	 * These fields have getters only. id is 0 and the strings are null when a key is missing from
	 * the reply.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("Name")
	private String name;

	@SerializedName("TopicName")
	private String topicName;

	/**
	 * Callers read the player page from the iframe's src, not from this field as a URL.
	 */
	@SerializedName("EmbedCode")
	private String embedCode;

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
}
