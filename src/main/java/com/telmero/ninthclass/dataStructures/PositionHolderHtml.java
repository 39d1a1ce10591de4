package com.telmero.ninthclass.dataStructures;

/**
 * The "Data" object of GetPositionHolderByUrl: a heading and the position holders as HTML.
 */
public class PositionHolderHtml {
    String Heading;
    /**
     * Both fields are package-private with no setters. A missing key leaves them null.
     */
    String Detail;

    public String getHeading() {
        return Heading;
    }

    public String getDetail() {
        return Detail;
    }
}
