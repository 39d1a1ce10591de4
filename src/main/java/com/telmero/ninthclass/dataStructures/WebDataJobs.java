/*
 * Wraps a jobs list of JobDs entries, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebDataJobs {
public ArrayList<JobDs> jobs=new ArrayList<JobDs>();

}
