/*
 * Pairs a chapter's ID and name with the int ID of its subject. DashboardDs keeps a list of these
 * as its chapter list.
 */
package com.telmero.ninthclass.dataStructures;

public class ChapterDB {


    int SubjectID;

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    /**
     * The chapter ID is a String while SubjectID is an int, so comparing IDs across the two needs
     * a conversion.
     */
    String ChapterId;

    String ChapterName;
}
