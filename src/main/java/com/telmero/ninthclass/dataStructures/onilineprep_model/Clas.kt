/*
 * Models one class entry that Gson fills from the Title, ClassDetail and Image keys, with subjects
 * and colorIndex left without a SerializedName.
 */
package com.telmero.ninthclass.dataStructures.onilineprep_model

import com.google.gson.annotations.SerializedName
import com.telmero.ninthclass.dataStructures.ClassDetail
import java.io.Serializable

/**
 * colorIndex is a var, so it can be changed after parsing, while every other field is fixed.
 */
data class Clas(
    @SerializedName("Title")
    val title: String,

    @SerializedName("ClassDetail")
    val classDetail: List<ClassDetail>,

    val subjects: List<Subject> = emptyList(),

    var colorIndex: Int = 0,

    @SerializedName("Image")
    val image: String = ""
) : Serializable
