/*
 * Holds one quiz entry decoded by Gson, with each property bound to a capitalised JSON key.
 */
package com.telmero.ninthclass.dataStructures.onilineprep_model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so a whole Quiz can go through Java object serialization.
 */
data class Quiz(
    @SerializedName("CategoryID")
    val categoryID: Int,
    @SerializedName("CommentsUrl")
    val commentsUrl: String,
    @SerializedName("TestID")
    val testID: Int,
    @SerializedName("TestImage")
    val testImage: String,
    @SerializedName("TestName")
    val testName: String,
    @SerializedName("TestUrl")
    val testUrl: String
): Serializable{

}
