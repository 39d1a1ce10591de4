/*
 * Pages comments for one url into the Paging library, fetching numbered pages through apiService
 * and reporting progress through the state LiveData. loadInitial requests FIRST_PAGE and prepends
 * one extra Comment. loadAfter then requests each following page by adding one to the key. A
 * network failure stores the failed load so retry() can run it again on an IO thread.
 */
package com.telmero.ninthclass.onlinePrepration.test

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.telmero.ninthclass.api.BrainUpApis
import com.telmero.ninthclass.dataStructures.Comment
import com.telmero.ninthclass.dataStructures.SubjectCommentsResponse
import com.telmero.ninthclass.model.RequestState
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubjectCommentsDataSource (private val apiService: BrainUpApis, val url: String) : PageKeyedDataSource<Int, Comment>() {

     /**
      * Page number sent for the initial load; with 0, the first loadAfter requests page 1.
      */
     internal var FIRST_PAGE = 0

     /**
      * Gets LOADING when a request starts and DONE on any HTTP response, followed by ERROR if that
      * response was unsuccessful or handling it threw.
      */
     var state: MutableLiveData<RequestState> = MutableLiveData()

    /**
     * Holds the last load that failed at the network level; it is set only from the onFailure
     * callbacks.
     */
    private var retryCompletable: Completable? = null

    private val compositeDisposable = CompositeDisposable()


    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Comment>) {
        updateState(RequestState.LOADING)

        // The call is enqueued, so the result arrives asynchronously and state is posted rather
        // than set.
        apiService.getCommentsByUrl(FIRST_PAGE, url).enqueue(object : Callback<SubjectCommentsResponse> {
            override fun onResponse(call: Call<SubjectCommentsResponse>, response: Response<SubjectCommentsResponse>) {
                updateState(RequestState.DONE)
                try {
                if(response.isSuccessful) {
                    val result : SubjectCommentsResponse = response.body()!!
                    val comments: List<Comment> = result.comments
                    val list = mutableListOf<Comment>()
                    // Empty placeholder item at the head of the first page
                    list.add(Comment())
                    list.addAll(comments)

                    // A null previous key tells the Paging library there are no earlier pages; the
                    // next key is FIRST_PAGE + 1.
                    callback.onResult(list, null, FIRST_PAGE + 1)}
                else{
                    updateState(RequestState.ERROR)
                }}
                catch (e: Exception){
                    // A null body hitting !! lands here too; the callback is not called and no
                    // retry is stored.
                    updateState(RequestState.ERROR)}
            }

            override fun onFailure(call: Call<SubjectCommentsResponse>, t: Throwable) {
                updateState(RequestState.ERROR)
                // Re-runs loadInitial with the same params and callback when retry() is invoked.
                setRetry(Action { loadInitial(params, callback) })
            }
        })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Comment>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Comment>) {
        updateState(RequestState.LOADING)

        apiService.getCommentsByUrl(params.key, url).enqueue(object : Callback<SubjectCommentsResponse> {
            override fun onResponse(call: Call<SubjectCommentsResponse>, response: Response<SubjectCommentsResponse>) {
                updateState(RequestState.DONE)
                try {
                if(response.isSuccessful) {
                    val result : SubjectCommentsResponse = response.body()!!
                    val comments: List<Comment> = result.comments
                    // Page 3 yields next key 4; these pages get no placeholder item.
                    callback.onResult(comments, params.key + 1)}
                else {
                    updateState(RequestState.ERROR)
                }}
                catch (e :Exception){
                    updateState(RequestState.ERROR)
                }
            }

            override fun onFailure(call: Call<SubjectCommentsResponse>, t: Throwable) {
                updateState(RequestState.ERROR)
                // Re-runs this exact page request when retry() is invoked.
                setRetry(Action { loadAfter(params, callback) })
            }
        })
    }

    /**
     * Posts the given request state
     */
    fun updateState(state: RequestState) {
        // postValue works from any thread; values posted in quick succession may reach observers
        // only as the last one.
        this.state.postValue(state)
    }

    /**
     * Keep Completable reference for the retry event
     * @param action action to retry, or null to clear the retry
     */
    private fun setRetry(action: Action?) {
        this.retryCompletable = if (action == null) null else Completable.fromAction(action)
    }

    /**
     * Retry the last failed request
     */
    fun retry() {
        // Does nothing if no network failure has been recorded; the Completable is kept
        // afterwards, so calling retry again repeats the same load.
        retryCompletable?.let {
            compositeDisposable.add(
                it
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }

}
