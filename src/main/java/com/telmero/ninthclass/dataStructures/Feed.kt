package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by the serialized names; any key missing from the JSON keeps its Kotlin
 * default. A missing "ID" yields Int.MAX_VALUE.
 */
data class Feed(
    @SerializedName("AppId") val appId: Int = 0,
    @SerializedName("ContainerType") val containerType: Int = 0,
    @SerializedName("Content") val content: Content = Content(),
    @SerializedName("Dated") val dated: String = "",
    @SerializedName("ID") val iD: Int = Int.MAX_VALUE,
    @SerializedName("IsComment") val isComment: Int = 0,
    @SerializedName("LikeCount") var likeCount: Int = 0,
    @SerializedName("RepliesCount") val repliesCount: Int = 0,
    @SerializedName("Reply") val reply: String = "",
    @SerializedName("SectionId") val sectionId: Int = 0
)
