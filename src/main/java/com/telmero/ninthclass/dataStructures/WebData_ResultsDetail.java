/*
 * Groups a result, a date sheet, date-sheet archives and an archive list. The constructor creates
 * all four, so none starts null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebData_ResultsDetail {
	public ResultDetailDs Result;
	public ResultDetailDs DateSheet;
	public ResultDetailDs DateSheetArchives;
	public ArrayList<ResultDetailDs> Archives;
	public WebData_ResultsDetail(){
		Result=new ResultDetailDs();
		DateSheet=new ResultDetailDs();
		DateSheetArchives=new ResultDetailDs();
		Archives=new ArrayList<ResultDetailDs>();
	}

}
