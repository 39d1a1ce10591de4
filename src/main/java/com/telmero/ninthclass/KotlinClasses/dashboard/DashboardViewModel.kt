/*
 * Backs the dashboard screen. It exposes a paged feed whose source is the local DbRepository and
 * refreshes that feed by fetching pages from the web API and writing them into the repository. The
 * list LiveData therefore updates from the database, not directly from the network response.
 * Comment posting builds a multipart form from the stored user, or from guest fallbacks, and the
 * given fields. The outcome goes out through mCommentResponse as a ResponseBody that holds either
 * the response body or a ResponseError. Property initializers run in declaration order, so
 * pageSize, dbRepository and config must stay above feedLiveData.
 */
package com.telmero.ninthclass.KotlinClasses.dashboard

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.telmero.ninthclass.KotlinClasses.DbRepository
import com.telmero.ninthclass.api.BrainUpApis
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.api.ResponseError
import com.telmero.ninthclass.api.WebService
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.dataStructures.DashboardItemsResponse
import com.telmero.ninthclass.dataStructures.Feed
import com.telmero.ninthclass.dataStructures.PageOption
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.utils.AppConstants

import telmero.softsolutions.com.onlinetestsquizzes.model.posting.CommentPostResponse

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardViewModel(val app: Application) : AndroidViewModel(app) {


    /**
     * Every comment post result lands here. Observers tell success from failure by which of the
     * two ResponseBody slots is non-null.
     */
    val mCommentResponse = MutableLiveData<ResponseBody<CommentPostResponse>>()

    /**
     * The same size is used for the local paging config and for each network request's PageOption,
     * so a fetched page lines up with a local page.
     */
    private val pageSize = 20

    private val apiService: BrainUpApis

    private val brainUpApis: BrainUpApis

    private val dbRepository = DbRepository.getInstance(app)

    init {
        apiService = WebService.appsApi
        brainUpApis = WebService.brainUpApi
    }

    /**
     * Placeholders are off, so the PagedList holds only loaded rows. The adapter's data count
     * therefore matches the real items.
     */
    private val config = PagedList.Config.Builder()
        .setPageSize(pageSize)
        .setInitialLoadSizeHint(pageSize)
        .setEnablePlaceholders(false)
        .build()

    val feedLiveData: LiveData<PagedList<Feed>> = LivePagedListBuilder(dbRepository.pagedFeedList, config).build()
    private val user : User?

    init {
        // The user is read once here, and postComment uses this copy for the name and email. The
        // member id, however, is read fresh on each post.
        user = getUser()
    }

    fun retry() {
            refresh()
    }

    fun refresh() {
        // A refresh always asks for page 1, which makes loadFeed pass true as the page == 1 flag
        // to updateFeed.
        loadFeed(1)

    }

    fun listIsEmpty(): Boolean {
        // Reports true both before the first PagedList has been emitted and when it holds no rows.
        return feedLiveData.value?.isEmpty() ?: true
    }

    fun getUser(): User? {
        return Repository.getInstance(app).user
    }


    /**
     * Each call returns a new LiveData that receives the raw response body, which may be null,
     * once the request answers. The feed shown on screen updates only through the database write.
     */
    fun loadFeed(page: Int): LiveData<DashboardItemsResponse> {
        val feedsLive = MutableLiveData<DashboardItemsResponse>()
        val option = PageOption(81, page, pageSize, AppConstants.COMMENT_PAGE_NO)
        // This try only covers building and enqueueing the call. Network errors are delivered to
        // onFailure instead.
        try {
            apiService.getFeed(
                "application/json",
                option
            ).enqueue(object : retrofit2.Callback<DashboardItemsResponse> {
                override fun onResponse(
                    call: Call<DashboardItemsResponse>,
                    response: Response<DashboardItemsResponse>
                ) {
                    val feeds = response.body()?.feed ?: emptyList()
                    // An empty or missing feed skips the database write, so rows already stored
                    // stay visible.
                    if (feeds.isNotEmpty()) {
                        dbRepository.updateFeed(feeds, page == 1, feeds.isEmpty())
                    }
                    // postValue can be called from any thread, unlike setting value directly.
                    feedsLive.postValue(response.body())
                }

                override fun onFailure(call: Call<DashboardItemsResponse>, t: Throwable) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return feedsLive
    }


    /**
     * Every text field is sent as a form part. The file part is added only when a file is given,
     * and the request runs asynchronously with PostCommentCallback handling the answer.
     */
    fun postComment(
        file: File?,
        youTubeLink: String,
        comment: String,
        fileType: Int,
        url: String
    ) {
        try {
            var part: MultipartBody.Part? = null
            val classID = RequestBody.create(MultipartBody.FORM, 81.toString())
            val fullName = RequestBody.create(
                MultipartBody.FORM,
                user?.profile?.fullName ?: "Guest"
            )
            val email = RequestBody.create(
                MultipartBody.FORM,
                user?.profile?.email ?: "guest@mail.example"
            )
            val commentText = RequestBody.create(MultipartBody.FORM, comment)
            val youtube = RequestBody.create(MultipartBody.FORM, youTubeLink)
            val sectionName = RequestBody.create(MultipartBody.FORM, "")
            val fileTypeBody = RequestBody.create(MultipartBody.FORM, fileType.toString())
            val mLink = RequestBody.create(MultipartBody.FORM, url)
            // A guest (no stored user) posts under the fallback member id.
            var memberId: RequestBody =
                getUser()?.let { RequestBody.create(MultipartBody.FORM, "" + it.profile.memberID) }
                    ?: RequestBody.create(MultipartBody.FORM, "2028173")
            if (memberId == null)
                memberId = RequestBody.create(MultipartBody.FORM, "2028173")


            // With no file, part stays null and the request is sent without a file part.
            if (file != null) {
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                part = MultipartBody.Part.createFormData("FileName", file.name, requestFile)
            }
            Log.i("Tag", "File path $part")
            val call = brainUpApis.postComment(
                classID,
                commentText,
                fullName,
                email,
                youtube,
                sectionName,
                part,
                fileTypeBody,
                mLink,
                memberId
            )
            call.enqueue(PostCommentCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Runs as an inner class so it can write the view model's mCommentResponse. It sets value
     * directly, which needs the main thread, where Retrofit's Android callbacks are delivered by
     * default.
     */
    inner class PostCommentCallback : Callback<CommentPostResponse> {

        override fun onFailure(call: Call<CommentPostResponse>, t: Throwable) {
            // Transport failures have no HTTP status, so they are reported with code 0.
            val err = ResponseError(0, t.localizedMessage?:"")
            mCommentResponse.value =
                ResponseBody<CommentPostResponse>(null, err)
        }

        override fun onResponse(
            call: Call<CommentPostResponse>,
            response: Response<CommentPostResponse>
        ) {
            try {
                if (response.isSuccessful) {
                    mCommentResponse.value =
                        ResponseBody(response.body(), null)
                } else {
                    // For a non-2xx answer, the error carries the HTTP code and the error body
                    // text, or an empty message if there is no body.
                    val code = response.code()
                    val body = response.errorBody()
                    val message = body?.string()?: ""
                    val err = ResponseError(code, message)
                    mCommentResponse.value = ResponseBody<CommentPostResponse>(null, err)
                }
            } catch (e: Exception) {
                // If reading the error body throws, the error is reported with code 0 and the
                // exception message.
                val message = e.localizedMessage?:""
                val err = ResponseError(0, message)
                mCommentResponse.value = ResponseBody<CommentPostResponse>(null, err)
            }
        }

    }


}
