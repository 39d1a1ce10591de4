package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A class entry inside Clas (e.g. "9th Class (Urdu Medium)"); Serializable because Clas travels in an Intent extra.
 */
data class ClassDetail(
    @SerializedName("ClassID")
    val classId: Int,

    @SerializedName("ClassName")
    val className: String,

    @SerializedName("Url")
    val url: String
) : Serializable
