/*
 * Maps one reply's JSON keys to properties through Gson's SerializedName; name, date, image and
 * details are private and reached only through the get functions below, which bindSubjectComment
 * calls for the reply row.
 */
package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

/** A reply in a thread (the legacy ChildCommentsDataStructure keys). */
data class ChildComment(
    @SerializedName("C_Id") val cId: Int = 0,
    @SerializedName("ChildCmt_Id") val childCmtId: Int = 0,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("DateStr") private val dateStr: String? = null,
    @SerializedName("MemberImage") private val memberImage: String? = null,
    @SerializedName("MemberDetails") private val memberDetails: String? = null,
    @SerializedName("comments") val comments: String? = null,
    @SerializedName("email") val email: String? = null
) {
    fun getName(): String? = name
    fun getDateStr(): String? = dateStr
    fun getMemberImage(): String? = memberImage
    fun getMemberDetails(): String? = memberDetails
}
