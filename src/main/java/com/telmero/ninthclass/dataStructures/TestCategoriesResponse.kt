/*
 * Wraps the 'Categories' array; the list has no default value.
 */
package com.telmero.ninthclass.dataStructures

import com.google.gson.annotations.SerializedName

data class TestCategoriesResponse(
    @SerializedName("Categories")
    val categories: List<TestCategory>
)
