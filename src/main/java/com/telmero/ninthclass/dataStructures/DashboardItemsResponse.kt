/*
 * Wraps the 'Feed' array; a missing key leaves an empty list.
 */
package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

data class DashboardItemsResponse(@SerializedName("Feed") val feed: List<Feed> = emptyList())
