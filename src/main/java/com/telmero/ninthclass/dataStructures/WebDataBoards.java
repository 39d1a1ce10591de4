/*
 * Wraps a Boards list of BoardDs entries, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebDataBoards {
	public ArrayList<BoardDs> Boards=new ArrayList<BoardDs>();

}
