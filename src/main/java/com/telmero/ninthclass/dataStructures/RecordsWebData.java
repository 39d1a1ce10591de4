/*
 * Wraps a list of RecordStudy items, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class RecordsWebData {
	public ArrayList<RecordStudy> records=new ArrayList<RecordStudy>();
}
