/*
 * Flat record for one book chapter or lecture item. It holds the chapter ID, name and number,
 * three medium strings, the board and subject it belongs to, an image, a url, a sort order and a
 * lecture string, each with a plain getter and setter. Implementing Serializable lets an instance
 * be written through Java serialization, for example into an Intent or Bundle as a Serializable
 * extra, and read back with the same field values.
 */
package com.telmero.ninthclass.dataStructures;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing
 * fields changes that value, and copies serialized before the change no longer read back.
 */
public class BooksDs implements Serializable {
    private int ChapterID;
    private String ChapterName;
    private int ChapterNumber;
    /**
     * LanguageMedium, EnglishMedium and UrduMedium are three independent strings, and nothing here
     * keeps them consistent with each other.
     */
    private String LanguageMedium;
    private String EnglishMedium;
    private String UrduMedium;
    /**
     * BoardID and SubjectID are ints and read 0 when never set, while BoardName and SubjectName
     * read null.
     */
    private int BoardID;
    private String BoardName;
    private int SubjectID;
    private String SubjectName;


    private String Image;


    public int getChapterID() {
        return ChapterID;
    }

    public void setChapterID(int chapterID) {
        ChapterID = chapterID;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public int getChapterNumber() {
        return ChapterNumber;
    }

    public void setChapterNumber(int chapterNumber) {
        ChapterNumber = chapterNumber;
    }

    public String getLanguageMedium() {
        return LanguageMedium;
    }

    public void setLanguageMedium(String languageMedium) {
        LanguageMedium = languageMedium;
    }

    public String getEnglishMedium() {
        return EnglishMedium;
    }

    public void setEnglishMedium(String englishMedium) {
        EnglishMedium = englishMedium;
    }

    public String getUrduMedium() {
        return UrduMedium;
    }

    public void setUrduMedium(String urduMedium) {
        UrduMedium = urduMedium;
    }

    public int getBoardID() {
        return BoardID;
    }

    public void setBoardID(int boardID) {
        BoardID = boardID;
    }

    public String getBoardName() {
        return BoardName;
    }

    public void setBoardName(String boardName) {
        BoardName = boardName;
    }

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getUrll() {
        return Urll;
    }

    public void setUrll(String urll) {
        Urll = urll;
    }

    /**
     * SortOrder defaults to 0, so items that never had it set all tie at 0 when compared by it.
     */
    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public String getLecture() {
        return Lecture;
    }

    public void setLecture(String lecture) {
        Lecture = lecture;
    }

    /**
     * These fields are declared after their accessors but are serialized like the others, because
     * Java serialization works from the class's field set, not from where the fields are declared.
     */
    private String Urll;
    private int SortOrder;
    private String Lecture;
}
