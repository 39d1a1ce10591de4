/*
 * Gson-mapped user reply holding a message, tutor flag and Profile; Serializable for Java
 * serialization.
 */
package com.telmero.ninthclass.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @field:SerializedName("Message")
    val message: String,
    @field:SerializedName("IsTuter")
    val isTutor: Boolean,
    @field:SerializedName("Profile")
    val profile: Profile
) : Serializable
