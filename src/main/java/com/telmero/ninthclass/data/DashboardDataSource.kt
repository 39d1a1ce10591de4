/*
 * Loads the dashboard feed page by page for the Paging library, with one network call per page,
 * and reports progress through a LiveData of RequestState. loadInitial fetches page 1 and hands
 * out 2 as the next key, and each loadAfter fetches its key and hands out key plus one. A failed
 * load stores itself as a retry action. retry() later re-runs that action on an io thread, which
 * enqueues the same request again with the original params and callback.
 */
package com.telmero.ninthclass.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.telmero.ninthclass.api.BrainUpApis
import com.telmero.ninthclass.dataStructures.DashboardItemsResponse
import com.telmero.ninthclass.dataStructures.Feed
import com.telmero.ninthclass.dataStructures.PageOption
import com.telmero.ninthclass.model.RequestState
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class DashboardDataSource(val apiService: BrainUpApis) : PageKeyedDataSource<Int, Feed>() {

    /**
     * Holds the most recent failed load; each failure replaces it, and it stays set after a later
     * success.
     */
    private var retryCompletable: Completable? = null

    internal val FIRST_PAGE = 1
    private val contentType = "application/json"

    /**
     * Observed from outside; every load posts LOADING, then DONE on any response, then ERROR if
     * that response is unsuccessful or cannot be read.
     */
    var state: MutableLiveData<RequestState>
    private val compositeDisposable = CompositeDisposable()

    init {
        this.state = MutableLiveData()
    }


    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Feed>) {

        updateState(RequestState.LOADING)
        val option = PageOption(81, FIRST_PAGE, params.requestedLoadSize)
        apiService.getFeed(contentType, option).enqueue(
                object : Callback<DashboardItemsResponse> {
                    override fun onFailure(call: Call<DashboardItemsResponse>, t: Throwable) {
                        updateState(RequestState.ERROR)
                        setRetry(Action { loadInitial(params, callback) })
                    }

                    override fun onResponse(call: Call<DashboardItemsResponse>, response: Response<DashboardItemsResponse>) {
                        updateState(RequestState.DONE)
                        try {
                            when {
                                response.isSuccessful -> {
                                    // A null body throws here and the catch reports it as a
                                    // failure, so retry() can run this load again.
                                    val feeds: List<Feed> = response.body()!!.feed

                                    // A null previous key tells the Paging library there is
                                    // nothing before the first page, so loadBefore is never asked
                                    // for data; the next key here is 2.
                                    callback.onResult(feeds, null, FIRST_PAGE + 1)
                                }

                                else -> onFailure(call, HttpException(response))
                            }
                        } catch (e: Exception) {
                            onFailure(call, e)
                        }

                    }
                }
        )
    }

    /**
     * Left empty because the initial load returns no previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Feed>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Feed>) {

        updateState(RequestState.LOADING)
        val option = PageOption(81, params.key, params.requestedLoadSize)
        apiService.getFeed(contentType, option).enqueue(
                object : Callback<DashboardItemsResponse> {
                    override fun onFailure(call: Call<DashboardItemsResponse>, t: Throwable) {
                        updateState(RequestState.ERROR)
                        setRetry(Action { loadAfter(params, callback) })


                    }

                    override fun onResponse(call: Call<DashboardItemsResponse>, response: Response<DashboardItemsResponse>) {
                        updateState(RequestState.DONE)
                        try {
                            when {
                                // With key 3 this requests page 3 and passes 4 on; a null body
                                // throws and falls into the catch below.
                                response.isSuccessful -> callback.onResult(response.body()!!.feed, params.key + 1)

                                else -> onFailure(call, HttpException(response))
                            }
                        } catch (e: Exception) {
                            onFailure(call, e)
                        }

                    }
                }
        )
    }


    /**
     * postValue lets the Retrofit callback threads report state; values posted in quick succession
     * may reach observers only as the last one.
     */
    internal fun updateState(state: RequestState) {
        this.state.postValue(state)
    }

    internal fun setRetry(action: Action?) {
        if (action == null) {
            this.retryCompletable = null
        } else {
            this.retryCompletable = Completable.fromAction(action)
        }
    }

    /**
     * Does nothing until a load has failed.
     */
    fun retry() {
        if (retryCompletable != null) {
            compositeDisposable.add(retryCompletable!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe())
        }
    }
}
