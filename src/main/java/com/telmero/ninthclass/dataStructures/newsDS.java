/*
 * Holds one news item. Each String getter replaces a null field with an empty string and keeps it,
 * so the field stays non-null after the first read. NewsViews is an int that defaults to 0. Fields
 * are package-private and readable within this package without the getters.
 */
package com.telmero.ninthclass.dataStructures;

public class newsDS {
	String Heading;
	String Date;
	String Thumbnail;
	String LargeImage;
	String ShortDescription;
	String LongDescription;
	int NewsViews;
	String NewsUrl;
	public String getHeading() {
		if(Heading ==null)
			Heading="";
		return Heading;
	}
	public String getDate() {
		if(Date ==null)
			Date="";	
		return Date;
	}
	public String getThumbnail() {
		if(Thumbnail==null)
			Thumbnail="";
		return Thumbnail;
	}
	public String getLargeImage() {
		if(LargeImage ==null)
			LargeImage = "";
		return LargeImage;
	}
	public String getShortDescription() {
		if(ShortDescription ==null)
			ShortDescription="";
		return ShortDescription;
	}
	public String getLongDescription() {
		if(LongDescription ==null)
			LongDescription="";
		return LongDescription;
	}
	

	public String getNewsUrl() {
		if(NewsUrl ==null)
			NewsUrl="";
		return NewsUrl;
	}

	public int getNewsViews() {
		return NewsViews;
	}


	
}
