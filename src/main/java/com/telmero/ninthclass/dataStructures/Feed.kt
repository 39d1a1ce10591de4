/*
 * Defines a feed item that Gson fills from the capitalised JSON keys and that Room stores in the
 * "feed" table, keyed by ID. The nested Content has no column type of its own, so the converter
 * pair turns it into JSON text when saving and back when loading.
 */
package com.telmero.ninthclass.dataStructures

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Feed() builds with no arguments; its primary key then is
 * Int.MAX_VALUE.
 */
@Entity(tableName = "feed")
@TypeConverters(FeedConverters::class)
data class Feed(
    @SerializedName("AppId") val appId: Int = 0,
    @SerializedName("ContainerType") val containerType: Int = 0,
    @SerializedName("Content") val content: Content = Content(),
    @SerializedName("Dated") val dated: String = "",
    @PrimaryKey @SerializedName("ID") val iD: Int = Int.MAX_VALUE,
    @SerializedName("IsComment") val isComment: Int = 0,
    @SerializedName("LikeCount") var likeCount: Int = 0,
    @SerializedName("RepliesCount") val repliesCount: Int = 0,
    @SerializedName("Reply") val reply: String = "",
    @SerializedName("SectionId") val sectionId: Int = 0
)

/** Room keeps a feed item's Content as its JSON text. */
class FeedConverters {
    @TypeConverter
    fun fromContent(content: Content): String = Gson().toJson(content)

    /**
     * If Gson returns null for the stored text, a fresh default Content is used, so the field is
     * never null.
     */
    @TypeConverter
    fun toContent(json: String): Content = Gson().fromJson(json, Content::class.java) ?: Content()
}
