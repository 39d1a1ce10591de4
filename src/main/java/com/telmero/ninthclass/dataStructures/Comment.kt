package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

/** One comment of a comment list reply. */
data class Comment(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("Comments") val comments: String? = null
)
