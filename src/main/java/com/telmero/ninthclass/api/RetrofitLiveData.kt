/*
 * Turns a Retrofit Call into LiveData. The call is enqueued when the first observer becomes
 * active. Each outcome is posted as a ResponseBody holding either the body or a ResponseError, and
 * a matching RequestState is posted to state. Transport failures are resent on a clone of the call
 * until the retry budget runs out. retry() lets the owner resend by hand, and cancel() stops a
 * pending call.
 */
package com.telmero.ninthclass.api

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telmero.ninthclass.model.RequestState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitLiveData<T>(private var call:Call<T>,private var retry:Int=3):LiveData<ResponseBody<T>>(), Callback<T> {
    var state:MutableLiveData<RequestState> = MutableLiveData()
    override fun onActive() {
        // A call that has already been executed is not sent again when observers return.
        if (!call.isCanceled&&!call.isExecuted){
            call.enqueue(this)
        }
    }

    override fun onFailure(call: Call<T>?, t: Throwable) {
        Log.e("Response Error", "retry $retry",t)
        // A cancelled call stops here: it is neither sent again nor reported.
        if (this.call.isCanceled) return
        // With the default retry of 3, the first two failures leave 2 and then 1 and each is
        // resent. The third failure reaches 0 and posts the error, so there are at most three
        // attempts.
        retry--
        if (retry > 0) {
            // A Retrofit Call can be enqueued only once, so each resend needs a fresh clone.
            this.call = this.call.clone()
            this.call.enqueue(this)
        }else{
            val error = ResponseError(0, t.localizedMessage ?: "")
            postValue(ResponseBody(null, error))
            updateState(RequestState.ERROR)
        }
    }

    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        // Reading errorBody().string() can throw, and any exception is posted as an error with
        // status 0. A null response posts nothing.
        try {
            response?.let { res ->
                if (res.isSuccessful) {
                    val body = res.body()
                    postValue(ResponseBody(body,null))
                    updateState(RequestState.DONE)
                } else {
                    val statusCode = res.code()
                    val error = res.errorBody()?.string()?:""
                    val errorResponse = ResponseError(statusCode, error)
                    Log.w("Response Error", errorResponse.message)
                    postValue(ResponseBody(null,errorResponse))
                    updateState(RequestState.ERROR)
                }
            }
        } catch (e: Exception) {
            val msg=e.localizedMessage?:""
            val error= ResponseError(0, msg)
            postValue(ResponseBody(null, error))
            updateState(RequestState.ERROR)
        }

    }
    fun cancel(){
        if (!call.isCanceled){
            call.cancel()
        }
    }
    private fun updateState(state:RequestState){
        this.state.postValue(state)
    }
    fun retry(){
        // The clone is enqueued even after cancel(), and the automatic retry counter keeps its
        // current value.
        call = call.clone()
        call.enqueue(this)
        updateState(RequestState.LOADING)
    }
}
