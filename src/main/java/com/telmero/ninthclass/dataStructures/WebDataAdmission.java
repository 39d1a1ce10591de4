/*
 * Wraps the Addmission list of AdmissionDataStructure items, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebDataAdmission {
	public ArrayList<AdmissionDataStructure> Addmission=new ArrayList<AdmissionDataStructure>();

}
