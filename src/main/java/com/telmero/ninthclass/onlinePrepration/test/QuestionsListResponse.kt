/*
 * Gson maps the response's "Questions" array onto the questions list.
 */
package com.telmero.ninthclass.onlinePrepration.test

import com.google.gson.annotations.SerializedName
import com.telmero.ninthclass.dataStructures.onilineprep_model.Question

data class QuestionsListResponse(
    @SerializedName("Questions")
    val questions: List<Question>
)
