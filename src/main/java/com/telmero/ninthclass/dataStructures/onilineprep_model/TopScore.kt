/*
 * Represents one top-score entry from JSON: who scored, where and when, with their obtained, total
 * and percentage marks.
 */
package com.telmero.ninthclass.dataStructures.onilineprep_model

import com.google.gson.annotations.SerializedName

/**
 * Unlike Quiz or Subject, this class is not Serializable, and PercentageMarks is kept as a String
 * while the mark counts are Ints.
 */
data class TopScore(
    @SerializedName("City")
    val city: String,
    @SerializedName("Date")
    val date: String,
    @SerializedName("ID")
    val iD: Int,
    @SerializedName("TestTitle")
    val testTitle: String = "",
    @SerializedName("Image")
    val image: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ObtainMarks")
    val obtainMarks: Int,
    @SerializedName("PercentageMarks")
    val percentMarks: String,
    @SerializedName("TotalMarks")
    val totalMarks: Int
)
