/*
 * Holds the 'Note' text, null if absent, and 'LikeCount', 0 if absent.
 */
package com.telmero.ninthclass.dataStructures.posting

import com.google.gson.annotations.SerializedName

data class ComentLikeResponse(
    @SerializedName("Note") val note: String? = null,
    @SerializedName("LikeCount") val likeCount: Int = 0
)
