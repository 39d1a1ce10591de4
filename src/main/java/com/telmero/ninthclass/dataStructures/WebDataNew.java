/*
 * Wraps a News list of newsDataStucture items, created empty rather than null.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class WebDataNew {
    public ArrayList<newsDataStucture> News=new ArrayList<newsDataStucture>();

}
