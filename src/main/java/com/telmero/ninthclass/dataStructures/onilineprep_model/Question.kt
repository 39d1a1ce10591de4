package com.telmero.ninthclass.dataStructures.onilineprep_model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Data class representing a Question
data class Question(
    @SerializedName("AnswersList") val answersList: List<Answers>,
    @SerializedName("QuestionDescription") val questionDescription: String,
    @SerializedName("QuestionID") val questionID: Int,
    @SerializedName("QuestionImage") val questionImage: String
) : Serializable
