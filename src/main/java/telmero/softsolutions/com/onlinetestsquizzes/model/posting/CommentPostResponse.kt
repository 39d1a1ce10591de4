/*
 * Gson target holding one optional string read from the JSON key Note.
 */
package telmero.softsolutions.com.onlinetestsquizzes.model.posting

import com.google.gson.annotations.SerializedName

data class CommentPostResponse(@SerializedName("Note") val note: String? = null)
