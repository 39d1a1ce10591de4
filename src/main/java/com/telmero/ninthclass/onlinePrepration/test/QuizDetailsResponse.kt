/*
 * Gson reads test details from the response's "Chapters" array into testDetail.
 */
package com.telmero.ninthclass.onlinePrepration.test

import com.google.gson.annotations.SerializedName
import com.telmero.ninthclass.dataStructures.onilineprep_model.TestDetail

data class QuizDetailsResponse(
    @SerializedName("Chapters")
    val testDetail: List<TestDetail>
)
