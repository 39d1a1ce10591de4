/*
 * Holds one reply under a comment: its ids, author name, email and image, date text, comment text,
 * a numeric type, and image, attachment and video thumbnail strings. All fields are public, so
 * callers can bypass the getters. CommentsDataStructure keeps a list of these as its replies.
 */
package com.telmero.ninthclass.dataStructures;

public class ChildCommentsDataStructure {
    public int C_Id;
    public String name ;
    public String DateStr;
    public String MemberImage ;
    public String comments;
    public String email;
    public int CommentType;
    public String ThumbImage ;
    public String LargeImage ;
    public String Attachment ;

    public String getThumbImage() {
        return ThumbImage;
    }

    public String getLargeImage() {
        return LargeImage;
    }

    public String getAttachment() {
        return Attachment;
    }

    public String getMemberImage() {
        // An absent or empty member image is replaced by a fixed guest-user image address and
        // written back into the field. After the first call, even direct field reads see the
        // fallback.
        if (MemberImage == null || MemberImage.equals(""))
        {
            MemberImage = "https://www.learnportal.example/images/guestuser.jpg";
        }
        return MemberImage;
    }

    public String getVideoThumb() {
        return VideoThumb;
    }

    public String VideoThumb ;

    public int getC_Id() {
        return C_Id;
    }

    public int getChildCmt_Id() {
        return ChildCmt_Id;
    }

    public int ChildCmt_Id;

    public String getComments() {
        return comments;
    }

    public String getEmail() {
        return email;
    }

    public int getCommentType() {
        return CommentType;
    }

    public String getName() {
        return name;
    }

    public String getDateStr() {
        return DateStr;
    }
}
