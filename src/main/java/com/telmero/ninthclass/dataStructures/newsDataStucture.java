/*
 * Holds one news item with package-private fields and getters. Each String getter writes an empty
 * string into a null field before returning it. After one call the field itself is non-null, so
 * later direct reads within the package see the empty string. getNewsViews returns the int as it
 * is, which is 0 when unset.
 */
package com.telmero.ninthclass.dataStructures;

public class newsDataStucture {
    String Heading;
    String Date;
    String Thumbnail;
    String LargeImage;
    String ShortDescription;
    String LongDescription;
    int NewsViews;
    String NewsUrl;

    public String getHeading() {
        if (Heading == null)
            Heading = "";
        return Heading;
    }

    public String getDate() {
        if (Date == null)
            Date = "";
        return Date;
    }

    public String getThumbnail() {
        if (Thumbnail == null)
            Thumbnail = "";
        return Thumbnail;
    }

    public String getLargeImage() {
        if (LargeImage == null)
            LargeImage = "";
        return LargeImage;
    }

    public String getShortDescription() {
        if (ShortDescription == null)
            ShortDescription = "";
        return ShortDescription;
    }

    public String getLongDescription() {
        if (LongDescription == null)
            LongDescription = "";
        return LongDescription;
    }


    public String getNewsUrl() {
        if (NewsUrl == null)
            NewsUrl = "";
        return NewsUrl;
    }

    public int getNewsViews() {
        return NewsViews;
    }


}
