/*
 * Groups subject, chapter, topic and book lists; all four start empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebDataNews {
	public ArrayList<ClassStudyDs> Subjects=new ArrayList<ClassStudyDs>();
	public ArrayList<ClassStudyDs> Chapter=new ArrayList<ClassStudyDs>();
	public ArrayList<Topic> Topic=new ArrayList<Topic>();
	public ArrayList<BooksDs> booksDs = new ArrayList<BooksDs>();
	
}
