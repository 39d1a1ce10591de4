package com.telmero.ninthclass.dataStructures;

/** The "Data" of GetPositionHolderByUrl: a heading and an HTML table. */
public class PositionHolderHtml {
    String Heading;
    String Detail;

    public String getHeading() {
        return Heading;
    }

    public String getDetail() {
        return Detail;
    }
}
