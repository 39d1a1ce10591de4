/*
 * One answer option, tied to its question by QuestionId, with its own AnswerId and description
 * text. DashboardDs keeps a list of these.
 */
package com.telmero.ninthclass.dataStructures;

public class CustomAnswersDS {

         String QuestionId;

    public String getQuestionID() {
        return QuestionId;
    }

    public void setQuestionID(String questionID) {
        QuestionId = questionID;
    }

    /**
     * getID and setID read and write AnswerId, not QuestionId.
     */
    public String getID() {
        return AnswerId;
    }

    public void setID(String ID) {
        AnswerId = ID;
    }

    public String getAnswerDescription() {
        return AnswerDescription;
    }

    public void setAnswerDescription(String answerDescription) {
        AnswerDescription = answerDescription;
    }

    String AnswerId;
    String AnswerDescription;


    /**
     * Arguments go in question, answer, description order. Because both IDs are Strings, passing
     * them swapped still compiles.
     */
    public CustomAnswersDS(String questionId, String answerId, String answerDescription) {
        QuestionId = questionId;
        AnswerId = answerId;
        AnswerDescription = answerDescription;

    }
}
