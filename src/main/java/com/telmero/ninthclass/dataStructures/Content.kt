package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

/**
 * The "Content" of a feed item: the comment and its author, or the new member (who has only the
 * member fields).
 */
data class Content(
    @SerializedName("CommentId") val commentId: Int = 0,
    @SerializedName("MemberId") val memberId: Int = 0,
    @SerializedName("MemberName") val memberName: String = "",
    @SerializedName("MemberImage") val memberImage: String? = null,
    @SerializedName("MemberCity") val memberCity: String = "",
    @SerializedName("Comment") val comment: String = "",
    @SerializedName("CommentType") val commentType: Int = 0,
    @SerializedName("Attachment") val attachment: String? = null,
    @SerializedName("ThumbImage") val thumbImage: String? = null,
    @SerializedName("LargeImage") val largeImage: String? = null,
    @SerializedName("VideoThumb") val videoThumb: String? = null,
    @SerializedName("YouTubeLink") val youTubeLink: String? = null,
    @SerializedName("Replies") val replies: Replies? = null
)

/** The latest reply of a feed comment. */
data class Replies(
    @SerializedName("ChildCommentId") val childCommentId: Int = 0,
    @SerializedName("MemberName") val memberName: String = "",
    @SerializedName("MemberImage") val memberImage: String? = null,
    @SerializedName("MemberCity") val memberCity: String = "",
    @SerializedName("Comment") val comment: String = "",
    @SerializedName("Dated") val dated: String = ""
)
