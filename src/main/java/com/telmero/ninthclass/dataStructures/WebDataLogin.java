/*
 * Wraps a Profile list of Profile models, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import com.telmero.ninthclass.model.Profile;

import java.util.ArrayList;

public class WebDataLogin {
	public ArrayList<Profile> Profile=new ArrayList<Profile>();

}
