/*
 * Saved-result reply; ResultCard has no SerializedName, so its JSON key is the property name.
 */
package com.telmero.ninthclass.onlinePrepration.test

import com.google.gson.annotations.SerializedName

data class ResultSaveResponse(
    val ResultCard: String = "",
    @SerializedName("TotalMarks") val totalMarks: Int = 0,
    @SerializedName("ObtainMarks") val obtainMarks: Int = 0,
    @SerializedName("Message") val message: String = ""
)
