/*
 * Pairs a nullable body with a nullable error; RetrofitLiveData never sets both at once.
 */
package com.telmero.ninthclass.api

data class ResponseBody<out T>(val body: T?, val error: ResponseError?)
