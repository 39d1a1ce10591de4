/*
 * Wraps a stream list of DashboardDs items, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebDataDashboard {
public ArrayList<DashboardDs> stream=new ArrayList<DashboardDs>();

}
