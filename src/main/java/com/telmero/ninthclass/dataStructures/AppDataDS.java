/*
 * Read-only carrier of member, past-paper class, study class and board IDs, plus a flag saying
 * whether a record exists. Its fields are package-private and it has no setters.
 */
package com.telmero.ninthclass.dataStructures;

public class AppDataDS {

    String MemberID;

    public Boolean getRecordExist() {
        return RecordExist;
    }

    /**
     * A boxed Boolean stays null until assigned, so unboxing getRecordExist's result in a
     * condition would throw a NullPointerException.
     */
    Boolean RecordExist;

    String PastPaperClassID;

    public String getMemberID() {
        return MemberID;
    }

    public String getPastPaperClassID() {
        return PastPaperClassID;
    }

    public String getStudyClassID() {
        return StudyClassID;
    }

    public String getBoardID() {
        return BoardID;
    }

    String StudyClassID;
    String BoardID;

}
