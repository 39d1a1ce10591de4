/*
 * Holds one test category parsed by Gson, where the JSON key "Tests" fills the quizzes list with
 * Quiz entries.
 */
package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName
import com.telmero.ninthclass.dataStructures.onilineprep_model.Quiz

/**
 * Each field uses an explicit SerializedName, so capitalized JSON keys map onto lower-case Kotlin
 * names.
 */
data class TestCategory(
    @SerializedName("CategoryImage")
    val categoryImage: String,

    @SerializedName("CategoryName")
    val categoryName: String,

    @SerializedName("CategoryUrl")
    val categoryUrl: String,

    @SerializedName("CommentsUrl")
    val commentsUrl: String,

    @SerializedName("ID")
    val iD: Int,

    @SerializedName("Tests")
    val quizzes: List<Quiz>,
)
