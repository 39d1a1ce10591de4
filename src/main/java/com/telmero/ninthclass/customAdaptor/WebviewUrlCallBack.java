/*
 * Carries a chosen lecture's embed code, name, topic name and id, all as strings.
 */
package com.telmero.ninthclass.customAdaptor;

public interface WebviewUrlCallBack {
    void getEmbedCodeLecture(String embedCode,String lectureName,String topicName,String lectureId);
}
