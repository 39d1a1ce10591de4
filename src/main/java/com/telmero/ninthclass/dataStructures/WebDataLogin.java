package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

/**
 * Profile holder; the list starts empty.
 */
public class WebDataLogin {
	public ArrayList<LoginDs> Profile=new ArrayList<LoginDs>();

}
