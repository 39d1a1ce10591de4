package com.telmero.ninthclass.dataStructures.onilineprep_model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Data class representing an individual Answer
data class Answers(
    @SerializedName("AnswerDescription") val answerDescription: String,
    @SerializedName("AnswerID") val answerID: Int,
    @SerializedName("AnswerImage") val answerImage: String,
    val isCorrect: Boolean,
    @SerializedName("QuestionID") val questionID: Int,
    @SerializedName("SortOrder") val sortOrder: Int,
    var isSelected: Boolean = false
) : Serializable
