/*
 * Gson maps the result-detail flag into this class, and the flag defaults to true.
 */
package com.telmero.ninthclass.retrofit

import com.google.gson.annotations.SerializedName

data class AppSettings( @SerializedName("is_result_detail_active")
                        val isResultDetailActive: Boolean=true)
