/*
 * Maps one thread comment's JSON keys through Gson's SerializedName; every property has a default,
 * so a key the JSON lacks keeps it, e.g. no ChildComments gives an empty list, which CommentVH
 * shows as '0 Replies' with the reply row hidden.
 */
package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

/** A comment of a thread, with its replies (the legacy CommentsDataStructure keys). */
data class Comment(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("Comments") val comments: String? = null,
    @SerializedName("Date") val date: String? = null,
    @SerializedName("CityName") val cityName: String? = null,
    @SerializedName("MemberImage") private val memberImage: String? = null,
    @SerializedName("CommentType") val commentType: Int = 0,
    @SerializedName("ThumbImage") val thumbImage: String? = null,
    @SerializedName("LargeImage") val largeImage: String? = null,
    @SerializedName("Attachment") val attachment: String? = null,
    @SerializedName("VideoThumb") val videoThumb: String? = null,
    @SerializedName("LikeCount") val likeCount: Int = 0,
    @SerializedName("TotalRecords") val totalRecords: Int = 0,
    @SerializedName("ChildComments") val childComments: List<ChildComment> = emptyList()
) {
    /**
     * The only accessor for the private memberImage, used for the avatar and its tap.
     */
    fun getMemberImage(): String? = memberImage
}
