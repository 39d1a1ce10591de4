/*
 * Wraps the 'Comments' array; a missing key gives an empty list.
 */
package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

data class SubjectCommentsResponse(@SerializedName("Comments") val comments: List<Comment> = emptyList())
