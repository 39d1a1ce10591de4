/*
 * Holds one news item as public fields with getters that return them unchanged, null included.
 * This differs from newsDS and newsDataStucture, whose getters turn null strings into empty
 * strings. NewsViews is an int and defaults to 0.
 */
package com.telmero.ninthclass.dataStructures;

public class WebDataDashboardNews {
	public String Heading;
	public String Date;
	public String Thumbnail;
	public String LargeImage;
	public String ShortDescription;
	public String LongDescription;
	public int NewsViews;
	public String NewsUrl;

	public String getHeading() {
		return Heading;
	}

	public String getDate() {
		return Date;
	}

	public String getThumbnail() {
		return Thumbnail;
	}

	public String getLongDescription() {
		return LongDescription;
	}

	public String getShortDescription() {
		return ShortDescription;
	}

	public String getLargeImage() {
		return LargeImage;
	}

	public int getNewsViews() {
		return NewsViews;
	}

	public String getNewsUrl() {
		return NewsUrl;
	}





}
