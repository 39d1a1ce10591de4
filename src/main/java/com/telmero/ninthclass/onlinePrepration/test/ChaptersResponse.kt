/*
 * Wraps the chapter list that Gson reads from a JSON object's Chapters key.
 */
package com.telmero.ninthclass.onlinePrepration.test

import com.google.gson.annotations.SerializedName
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter

data class ChaptersResponse(
    @SerializedName("Chapters") val chapters: List<Chapter>
)
