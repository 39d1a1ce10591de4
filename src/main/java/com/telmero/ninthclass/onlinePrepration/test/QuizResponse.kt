/*
 * Gson maps the "Quizes" array of a quiz response onto quizes.
 */
package com.telmero.ninthclass.onlinePrepration.test

import com.google.gson.annotations.SerializedName
import com.telmero.ninthclass.dataStructures.onilineprep_model.Quiz

data class QuizResponse(
    @SerializedName("Quizes")
    val quizes: List<Quiz>
)
