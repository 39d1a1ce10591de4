package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

/** The "Content" of a [Feed] item (keys as the server sends them). */
data class Content(
    @SerializedName("CommentId") val commentId: Int = 0,
    @SerializedName("MemberName") val memberName: String = "",
    @SerializedName("MemberImage") val memberImage: String? = null,
    @SerializedName("MemberCity") val memberCity: String = ""
)
