package com.telmero.ninthclass.dataStructures;

/** The "Data" object of GetPositionHolderByUrl. */
public class PositionHolderHtml {
    private String Heading;
    private String Detail;

    public String getHeading() {
        return Heading;
    }

    public String getDetail() {
        return Detail;
    }
}
