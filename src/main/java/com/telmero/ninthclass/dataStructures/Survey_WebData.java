/*
 * Groups survey results with status strings. UserDefineQuiz and the SurveyResult list are both
 * created at construction, so neither starts null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class Survey_WebData {
	public MCQAnswersDS UserDefineQuiz;
	public ArrayList<SurveyAnswersDS> SurveyResult=new ArrayList<SurveyAnswersDS>();
	public String Status;
	public String isExist;
	public String ResultCard;
	public Survey_WebData(){
		UserDefineQuiz=new MCQAnswersDS();
	}

}
