/*
 * Callback contract that passes a lecture's URL, names and id to an implementer.
 */
package com.telmero.ninthclass.abstractClasses;

public interface WebViewUrlTopicActivity {
    void getEmbedCodeLecture(String url, String lectureName, String topicName, String lectureId);
}
