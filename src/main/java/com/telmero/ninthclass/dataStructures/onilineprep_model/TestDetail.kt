/*
 * Carries a test's summary as Gson decodes it: subject, title, link, mark and question totals, and
 * a duration.
 */
package com.telmero.ninthclass.dataStructures.onilineprep_model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Duration is a Long, so JSON numbers beyond Int range still decode.
 */
data class TestDetail(
    @SerializedName("Duration")
    val duration: Long,
    @SerializedName("SubjectName")
    val subjectName: String,
    @SerializedName("TotalMarks")
    val totalMarks: Int,
    @SerializedName("TotalQuestions")
    val totalQuestions: Int,
    @SerializedName("TestUrl")
    val testUrl: String,
    @SerializedName("TestTitle")
    val testTitle: String
) : Serializable
