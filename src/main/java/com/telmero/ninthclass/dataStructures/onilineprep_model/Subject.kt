/*
 * Describes a subject that Gson reads from the ID, Name, Image and Url keys.
 */
package com.telmero.ninthclass.dataStructures.onilineprep_model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Properties without SerializedName are matched to JSON by their own names, and Kotlin callers may
 * omit them to get zero or empty defaults.
 */
data class Subject(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Name")
    val title: String,
    @SerializedName("Image")
    val image: String,
    @SerializedName("Url")
    val url: String = "",
    val classId: Int = 0,
    val englishMediumId: Int = 0,
    val englishMediumUrl: String = "",
    val engMediumClassId: Int = 0
): Serializable
