/*
 * A flat record whose fields cover section and notification IDs, test marks, subject and class
 * data, titles and dates, member and college details, reply and video data, comment media, a
 * p-prefixed member, city and date set, and user-defined or survey question data with answers.
 * Every field is package-private with a plain getter and setter, and nothing is computed or
 * validated. Which fields hold values depends entirely on what the creating code sets. The two
 * lists, ChapterList and AnswerList, start empty rather than null. Numeric identifiers are ints,
 * while marks, subject and class IDs, reply counts and comment type are Strings.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class DashboardDs {
    /**
     * ID, SectionID and SortOrder are ints that read 0 until set, so a real 0 cannot be told apart
     * from an unset value.
     */
    int ID ;
    int SectionID ;
    String SectionName ;

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String testName) {
        TestName = testName;
    }

    String TestName;

    public String getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        TotalMarks = totalMarks;
    }

    public String getObtainMarks() {
        return ObtainMarks;
    }

    public void setObtainMarks(String obtainMarks) {
        ObtainMarks = obtainMarks;
    }

    /**
     * TotalMarks and ObtainMarks are Strings, so a score needs parsing first. For example, "50"
     * and "40" must become numbers before dividing 40 by 50 to get 0.8.
     */
    String TotalMarks;
    String ObtainMarks;

    public ArrayList<ChapterDB> getChapterList() {
        return ChapterList;
    }

    public void setChapterList(ArrayList<ChapterDB> chapterList) {
        ChapterList = chapterList;
    }

    /**
     * Starts as an empty list, so a caller that never calls setChapterList gets an empty list
     * rather than null. Calling setChapterList with null replaces it with null.
     */
    ArrayList<ChapterDB> ChapterList = new ArrayList<>();




    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    String SubjectName;


    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    /**
     * SubjectId is a String here, while ChapterDB keeps SubjectID as an int, so matching chapters
     * to a subject needs a conversion, such as parsing "3" to 3.
     */
    String SubjectId;


    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    /**
     * ClassId is also a String, unlike the int ClassID used by ClassDetailDS.
     */
    String ClassId;




    public String getClassUrl() {
        return ClassUrl;
    }

    public void setClassUrl(String classUrl) {
        ClassUrl = classUrl;
    }

    String ClassUrl;



    public int getSectionID() {
        return SectionID;
    }

    public void setSectionID(int sectionID) {
        SectionID = sectionID;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    int SortOrder;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getNotificationSectionID() {
        return NotificationSectionID;
    }

    public void setNotificationSectionID(int notificationSectionID) {
        NotificationSectionID = notificationSectionID;
    }

    public int getNotificationJobID() {
        return NotificationJobID;
    }

    public void setNotificationJobID(int notificationJobID) {
        NotificationJobID = notificationJobID;
    }

    public int getNotificationNewsID() {
        return NotificationNewsID;
    }

    public void setNotificationNewsID(int notificationNewsID) {
        NotificationNewsID = notificationNewsID;
    }

    public int getNotificationCollegeReviewID() {
        return NotificationCollegeReviewID;
    }

    public void setNotificationCollegeReviewID(int notificationCollegeReviewID) {
        NotificationCollegeReviewID = notificationCollegeReviewID;
    }

    public int getNotifcationContentID() {
        return NotifcationContentID;
    }

    public void setNotifcationContentID(int notifcationContentID) {
        NotifcationContentID = notifcationContentID;
    }

    /**
     * The five notification IDs are separate ints that default to 0. Setting one leaves the others
     * untouched, so several can be non-zero at once.
     */
    int NotificationSectionID;
    int NotificationJobID;
    int NotificationNewsID;
    int NotificationCollegeReviewID;
    int NotifcationContentID;

    public Float getRating() {
        return Rating;
    }

    public void setRating(Float rating) {
        Rating = rating;
    }

    /**
     * Rating is a boxed Float that stays null until set. In that case, unboxing it, for instance
     * by assigning getRating to a float, throws a NullPointerException.
     */
    Float Rating;

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getDatedStr() {
        return DatedStr;
    }

    public void setDatedStr(String datedStr) {
        DatedStr = datedStr;
    }

    String Title;
    /**
     * DatedStr and LastDateStr hold date text exactly as given; no parsing or date type is used
     * here.
     */
    String DatedStr;

    public String getLastDateStr() {
        return LastDateStr;
    }

    public void setLastDateStr(String lastDateStr) {
        LastDateStr = lastDateStr;
    }

    String LastDateStr;
    /**
     * Url, like ClassUrl and VideoUrl, is a plain string with no format check.
     */
    String Url;

    public String getMainImage() {
        return MainImage;
    }

    public void setMainImage(String mainImage) {
        MainImage = mainImage;
    }

    String MainImage;

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    String MemberName;



    public String getMemberImage() {
        return MemberImage;
    }

    public void setMemberImage(String memberImage) {
        MemberImage = memberImage;
    }

    String MemberImage;


    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Description, ReplyDescription and NotificationMessage are independent text fields, so
     * setting one does not affect the others.
     */
    String Description;


    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String collegeName) {
        CollegeName = collegeName;
    }

    String CollegeName;

    public String getMemberCityName() {
        return MemberCityName;
    }

    public void setMemberCityName(String memberCityName) {
        MemberCityName = memberCityName;
    }

    String MemberCityName;

    public String getMemberCourseName() {
        return MemberCourseName;
    }

    public void setMemberCourseName(String memberCourseName) {
        MemberCourseName = memberCourseName;
    }

    String MemberCourseName;


    public String getNotificationMessage() {
        return NotificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        NotificationMessage = notificationMessage;
    }
    String NotificationMessage;



    public String getMemberEmail() {
        return MemberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        MemberEmail = memberEmail;
    }

    String MemberEmail;


    public String getReplyDescription() {
        return ReplyDescription;
    }

    public void setReplyDescription(String replyDescription) {
        ReplyDescription = replyDescription;
    }

    String ReplyDescription;

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    String VideoUrl;




    public String getThumbImage() {
        return ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    public String getLargeImage() {
        return LargeImage;
    }

    public void setLargeImage(String largeImage) {
        LargeImage = largeImage;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String attachment) {
        Attachment = attachment;
    }

    public String getCommentType() {
        return CommentType;
    }

    public void setCommentType(String commentType) {
        CommentType = commentType;
    }
    String ThumbImage;
    String LargeImage;
    String Attachment;
    /**
     * CommentType is a String here, whereas CommentsDataStructure and ChildCommentsDataStructure
     * hold it as an int, so values passed between them need conversion.
     */
    String CommentType;


    public String getVideoThumb() {
        return VideoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        VideoThumb = videoThumb;
    }

    String VideoThumb;



    String pMemberName;
    String pMemberImage;
    String pCityName;
    String pDate;
    /**
     * The p-prefixed fields form a second member, image, city and date set beside MemberName,
     * MemberImage and MemberCityName. No code here copies values between the two sets.
     */
    String pDateFormat;

    public String getpMemberName() {
        return pMemberName;
    }

    public void setpMemberName(String pMemberName) {
        this.pMemberName = pMemberName;
    }

    public String getpMemberImage() {
        return pMemberImage;
    }

    public void setpMemberImage(String pMemberImage) {
        this.pMemberImage = pMemberImage;
    }

    public String getpCityName() {
        return pCityName;
    }

    public void setpCityName(String pCityName) {
        this.pCityName = pCityName;
    }

    public String getpDate() {
        return pDate;
    }

    public void setpDate(String pDate) {
        this.pDate = pDate;
    }

    public String getNumberOfReply() {
        return NumberOfReply;
    }

    public void setNumberOfReply(String numberOfReply) {
        NumberOfReply = numberOfReply;
    }

    public String getDateFormats() {
        return DateFormats;
    }

    public void setDateFormats(String dateFormats) {
        DateFormats = dateFormats;
    }

    public String getpDateFormat() {
        return pDateFormat;
    }

    public void setpDateFormat(String pDateFormat) {
        this.pDateFormat = pDateFormat;
    }

    /**
     * NumberOfReply is a String, so a count like "3" must be parsed before any arithmetic.
     */
    String NumberOfReply;

    /**
     * DateFormats and pDateFormat are separate strings, and this class does not apply either one
     * to DatedStr or pDate.
     */
    String DateFormats;

    public String getUserDefineQuestionDescription() {
        return UserDefineQuestionDescription;
    }

    public void setUserDefineQuestionDescription(String userDefineQuestionDescription) {
        UserDefineQuestionDescription = userDefineQuestionDescription;
    }

    String UserDefineQuestionDescription;

    public String getSurveyQuestionDescription() {
        return SurveyQuestionDescription;
    }

    public void setSurveyQuestionDescription(String surveyQuestionDescription) {
        SurveyQuestionDescription = surveyQuestionDescription;
    }

    /**
     * The user-defined question and the survey question each have their own ID, description and
     * image fields. Nothing here chooses between the two groups based on Type.
     */
    String SurveyQuestionDescription;

    public String getSurveyQuestionId() {
        return SurveyQuestionId;
    }

    public void setSurveyQuestionId(String surveyQuestionId) {
        SurveyQuestionId = surveyQuestionId;
    }

    String SurveyQuestionId;


    public String getUserDefineQuestionId() {
        return UserDefineQuestionId;
    }

    public void setUserDefineQuestionId(String userDefineQuestionId) {
        UserDefineQuestionId = userDefineQuestionId;
    }

    String UserDefineQuestionId;

    public String getUserDefineQuestionImage() {
        return UserDefineQuestionImage;
    }

    public void setUserDefineQuestionImage(String userDefineQuestionImage) {
        UserDefineQuestionImage = userDefineQuestionImage;
    }

    public String getSurveyQuestionImage() {
        return SurveyQuestionImage;
    }

    public void setSurveyQuestionImage(String surveyQuestionImage) {
        SurveyQuestionImage = surveyQuestionImage;
    }

    String UserDefineQuestionImage;
    String SurveyQuestionImage;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Type is free text; this class does not check it against any set of values.
     */
    String Type;


    public ArrayList<CustomAnswersDS> getAnswerList() {
        return AnswerList;
    }

    public void setAnswerList(ArrayList<CustomAnswersDS> answerList) {
        AnswerList = answerList;
    }

    /**
     * Like ChapterList, AnswerList starts empty, and the getter returns that same list. Adding
     * CustomAnswersDS items through getAnswerList therefore changes this object.
     */
    ArrayList<CustomAnswersDS> AnswerList = new ArrayList<>();
}
