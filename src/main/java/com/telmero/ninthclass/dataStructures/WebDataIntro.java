/*
 * Wraps a SectionPages list of IntroDs items, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebDataIntro {
	public ArrayList<IntroDs> SectionPages=new ArrayList<IntroDs>();

}
