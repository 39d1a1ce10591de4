package com.telmero.ninthclass.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "Profile" object of a [User], as the server sends it and as it is stored locally (Gson).
 * The secondary constructor takes the names of the social-login response, so a Facebook or Google
 * user ends up with the same fields as any other: memberID is the id the server gave (login_id).
 */
data class Profile(
    @field:SerializedName("MemberID")
    val memberID: Int = 0,
    @field:SerializedName("FullName")
    val fullName: String? = null,
    @field:SerializedName("Email")
    val email: String? = null,
    @field:SerializedName("ProfileImage")
    val profileImage: String? = null,
    @field:SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @field:SerializedName("PhoneCode")
    val phoneCode: String? = null,
    @field:SerializedName("Number")
    val number: String? = null,
    @field:SerializedName("CityID")
    val cityId: Int = 0
) : Serializable {

    /**
     * Values the social login has no place for here (id, about, cover_image, education,
     * teacher_id, updated_at, user_id, sourceID, membertypeID) are accepted and dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        email: String,
        id: Int,
        about: String,
        cover_image: String,
        education: String,
        full_name: String,
        login_id: Int,
        phone: String,
        profile_image: String,
        teacher_id: String,
        updated_at: Long,
        user_id: Int,
        sourceID: Int,
        membertypeID: Int
    ) : this(
        memberID = login_id,
        fullName = full_name,
        email = email,
        profileImage = profile_image,
        phoneNumber = phone,
        number = phone
    )
}
