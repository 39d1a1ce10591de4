/*
 * Holds one survey answer with its name and percentage, both as strings.
 */
package com.telmero.ninthclass.dataStructures;

public class SurveyAnswersDS {
	 String TotalAttempted;
	 String AnswerName;
	 String AnswerPercentage;
	
	 /**
	  * Sets only the name and percentage. TotalAttempted has no setter, so it stays null unless it
	  * is assigned directly within the package.
	  */
	 public SurveyAnswersDS(String answerName,String answerPercentage){
		 this.AnswerName=answerName;
		 this.AnswerPercentage=answerPercentage;
	}
	public String getTotalAttempted() {
		return TotalAttempted;
	}
	public String getAnswerName() {
		return AnswerName;
	}
	public void setAnswerName(String answerName) {
		AnswerName = answerName;
	}
	public String getAnswerPercentage() {
		return AnswerPercentage;
	}
	public void setAnswerPercentage(String answerPercentage) {
		AnswerPercentage = answerPercentage;
	} 

}
