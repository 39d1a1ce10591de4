/*
 * Reply holding a single note, read from the JSON key Note.
 */
package com.telmero.ninthclass.onlinePrepration.test

import com.google.gson.annotations.SerializedName

data class RecoverPwdResponse(
    @SerializedName("Note") val note: String,
)
