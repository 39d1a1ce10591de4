/*
 * Wraps a Videos list of youtubeApiDs items, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class Webdata_Youtube {

	public ArrayList<youtubeApiDs> Videos =new ArrayList<youtubeApiDs>();

}
