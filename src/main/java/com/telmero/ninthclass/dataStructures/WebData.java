/*
 * Wraps a Colleges list of Data items, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebData {
	public ArrayList<Data> Colleges=new ArrayList<Data>();

}
