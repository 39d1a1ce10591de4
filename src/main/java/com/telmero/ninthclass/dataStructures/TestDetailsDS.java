/*
 * Holds a test's duration, total marks, subject name and question count as private fields with
 * getter and setter pairs.
 */
package com.telmero.ninthclass.dataStructures;

public class TestDetailsDS {
/**
 * Int fields default to 0 when never set, so a zero duration or total can mean the value was
 * unset.
 */
private int Duration;
private int TotalMarks;
private String SubjectName;
private int TotalQuestions;
public int getDuration() {
	return Duration;
}
public void setDuration(int duration) {
	Duration = duration;
}
public int getTotalMarks() {
	return TotalMarks;
}
public void setTotalMarks(int totalMarks) {
	TotalMarks = totalMarks;
}
public String getSubjectName() {
	return SubjectName;
}
public void setSubjectName(String subjectName) {
	SubjectName = subjectName;
}
public int getTotalQuestions() {
	return TotalQuestions;
}
public void setTotalQuestions(int totalQuestions) {
	TotalQuestions = totalQuestions;
}

}
