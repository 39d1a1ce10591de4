package com.telmero.ninthclass.model

import com.google.gson.annotations.SerializedName

/**
 * JSON body of POST SignUptest.
 */
data class SignUpModel(
    @field:SerializedName("Name")
    val name: String,
    @field:SerializedName("Email")
    val email: String,
    @field:SerializedName("Role")
    val role: Int,
    @field:SerializedName("Password")
    val password: String,
    @field:SerializedName("Phone")
    val phone: String,
    @field:SerializedName("CityId")
    val cityId: Int,
    @field:SerializedName("DeviceToken")
    val deviceToken: String,
    @field:SerializedName("AppId")
    val appId: Int
)
