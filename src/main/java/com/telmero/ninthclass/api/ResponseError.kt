/*
 * Holds a status code and a message; RetrofitLiveData uses code 0 when there is no HTTP response.
 */
package com.telmero.ninthclass.api

data class ResponseError(var statusCode:Int,var message:String)
