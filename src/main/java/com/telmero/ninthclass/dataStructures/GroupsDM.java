/*
 * Holds one past-paper group as Strings plus a list of image URLs. Six fields have setters, while
 * PDF and PastPaperImagesUrl have only getters, so this class's methods can never set them.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

/** One past-paper group of a year (from the API, or rebuilt from past_paper_info with ImagePath). */
public class GroupsDM {
    private String ImageName;
    private String PastPaperId;
    private String PastPaperType;
    private String QuestionType;
    private String TypeName;
    private String PDF;
    private ArrayList<String> PastPaperImagesUrl;
    private String ImagePath;

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getPastPaperId() {
        return PastPaperId;
    }

    public void setPastPaperId(String pastPaperId) {
        PastPaperId = pastPaperId;
    }

    public String getPastPaperType() {
        return PastPaperType;
    }

    public void setPastPaperType(String pastPaperType) {
        PastPaperType = pastPaperType;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getPDF() {
        return PDF;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * group; it is null if never filled.
     */
    public ArrayList<String> getPastPaperImagesUrl() {
        return PastPaperImagesUrl;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }
}
