/*
 * Paging parameters for a request: app id, page number and page size, plus a comment page number
 * that defaults to AppConstants.COMMENT_PAGE_NO.
 */
package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName
import com.telmero.ninthclass.utils.AppConstants

data class PageOption(
    @SerializedName("AppId") val appId: Int = 0,
    @SerializedName("PageNumber")  val pageNumber: Int = 0,
    @SerializedName("PageSize") val pageSize: Int = 0,
    @SerializedName("CommentPageNo") val commentPageNo: Int = AppConstants.COMMENT_PAGE_NO
)
