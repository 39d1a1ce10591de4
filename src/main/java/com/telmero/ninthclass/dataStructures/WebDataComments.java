/*
 * Wraps a Comments list of CommentsDataStructure items, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebDataComments {
	public ArrayList<CommentsDataStructure> Comments=new ArrayList<CommentsDataStructure>();

}
