package com.telmero.ninthclass.dataStructures.onilineprep_model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Data class for chapter model
data class Chapter(
    @SerializedName("ID") val iD: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("TestUrl") val testUrl: String,
) : Serializable
