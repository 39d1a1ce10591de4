/*
 * Carries one stored past-paper row as eleven String fields, each with a plain getter and setter
 * that neither checks nor converts, so null and empty values pass through unchanged.
 */
package com.telmero.ninthclass.dataStructures;

/** One row of the SQLite table past_paper_info. */
public class DBPastPaperDM {
    /**
     * Held as text like every field here; nothing in this class parses it to a number, so a caller
     * comparing years compares strings unless it converts them.
     */
    private String year;
    private String subject_id;
    private String type_name;
    private String image_url;
    private String image_path;
    /**
     * Text as well; GroupsDM keeps its PastPaperId as a String too.
     */
    private String paper_id;
    private String past_paper_type;
    private String question_type;
    private String medium;
    private String classId;
    private String boardId;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPast_paper_type() {
        return past_paper_type;
    }

    public void setPast_paper_type(String past_paper_type) {
        this.past_paper_type = past_paper_type;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }
}
