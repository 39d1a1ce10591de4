package com.telmero.ninthclass.model

import com.google.gson.annotations.SerializedName

/**
 * Response of appservice/LoginUsingFacebook; nothing reads it.
 */
data class FbResponse(
    @field:SerializedName("Message")
    val message: String = ""
)
