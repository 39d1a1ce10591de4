/*
 * Gson model whose JSON key TopScores holds the list of TopScore entries.
 */
package com.telmero.ninthclass.onlinePrepration.test

import com.google.gson.annotations.SerializedName
import com.telmero.ninthclass.dataStructures.onilineprep_model.TopScore

data class TopScoresResponse(@SerializedName("TopScores")val topScores: List<TopScore>)
