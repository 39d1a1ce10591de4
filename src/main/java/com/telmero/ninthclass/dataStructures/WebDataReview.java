/*
 * Wraps a Colleges list of reviewDataStruture items, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebDataReview {
	public ArrayList<reviewDataStruture> Colleges=new ArrayList<reviewDataStruture>();

}
