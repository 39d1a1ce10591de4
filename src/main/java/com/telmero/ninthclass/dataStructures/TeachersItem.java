/*
 * Holds one teacher name. Gson's SerializedName maps the JSON key TName to the field, and toString
 * prints it as TeachersItem{tName = '...'}.
 */
package com.telmero.ninthclass.dataStructures;

import com.google.gson.annotations.SerializedName;

public class TeachersItem{

	@SerializedName("TName")
	private String tName;

	public void setTName(String tName){
		this.tName = tName;
	}

	public String getTName(){
		return tName;
	}

	@Override
 	public String toString(){
		return 
			"TeachersItem{" + 
			"tName = '" + tName + '\'' + 
			"}";
		}
}
