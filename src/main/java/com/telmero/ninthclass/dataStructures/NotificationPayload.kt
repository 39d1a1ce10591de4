/*
 * A notification's title and body, read from the JSON keys "title" and "body" and made
 * Serializable.
 */
package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NotificationPayload(
    @SerializedName("body") val body: String,
    @SerializedName("title") val title: String
):Serializable
