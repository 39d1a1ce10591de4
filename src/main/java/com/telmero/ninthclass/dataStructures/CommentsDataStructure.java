/*
 * Read-only model of one top-level comment. It holds the author name, city, image, date text,
 * comment text, email, a numeric comment type, image and attachment strings, a total record count,
 * and its replies as ChildCommentsDataStructure items. There are no setters, and the fields are
 * package-private.
 */
package com.telmero.ninthclass.dataStructures;

import java.util.ArrayList;

public class CommentsDataStructure {
    String name;

    public String getCityName() {
        return CityName;
    }

    public String getVideoThumb() {
        return VideoThumb;
    }

    /**
     * Unlike the reply class, a null or empty MemberImage is returned as is, with no guest-image
     * fallback.
     */
    public String getMemberImage() {
        return MemberImage;
    }

    String CityName;
    String VideoThumb ;
    String MemberImage;
    int CommentType ;

    public int getTotalRecords() {
        return TotalRecords;
    }

    /**
     * Stored on each comment object as given; this class does not compute it from ChildComments.
     */
    int TotalRecords;

    public int getId() {
        return id;
    }

    public int getCommentType() {
        return CommentType;
    }

    public String getAttachment() {
        return Attachment;
    }

    public String getLargeImage() {
        return LargeImage;
    }

    public String getThumbImage() {
        return ThumbImage;
    }

    String ThumbImage ;
    String LargeImage ;
    String Attachment ;


    public String getDate() {
        return Date;
    }

    public String getName() {
        return name;
    }

    public String getComments() {

        return Comments;
    }

    public String getEmail() {

        return email;
    }

    String Date;
    String Comments ;
    String email;
    int id;

    public ArrayList<ChildCommentsDataStructure> getChildComments() {
        return ChildComments;
    }

    /**
     * Not initialized, so getChildComments returns null until the field is assigned.
     */
    ArrayList<ChildCommentsDataStructure> ChildComments;
}
