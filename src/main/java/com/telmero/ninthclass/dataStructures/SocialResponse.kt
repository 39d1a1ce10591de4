package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

/**
 * Response of POST CheckuserName: the social user echoed back with the member id the server gave
 * it (userId).
 */
data class SocialResponse(
    @field:SerializedName("firstname")
    val firstName: String = "",
    @field:SerializedName("lastname")
    val lastName: String = "",
    @field:SerializedName("email")
    val email: String = "",
    @field:SerializedName("photo")
    val photo: String = "",
    @field:SerializedName("UserID")
    val userId: Int = 0,
    @field:SerializedName("sourceID")
    val sourceID: Int = 0,
    @field:SerializedName("membertypeID")
    val membertypeID: Int = 0
)
