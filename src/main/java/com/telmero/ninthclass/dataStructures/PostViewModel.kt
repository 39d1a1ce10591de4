/*
 * Sends the comment screens' network requests: new comments, replies, likes and comment details.
 * Text values are wrapped as form-data RequestBody parts for WebService.brainUpApi, and each call
 * comes back as a RetrofitLiveData. Comment details and likes go through the Repository instead.
 * The user is read from the repository again on every access, and guest paths fall back to fixed
 * values.
 */
package com.telmero.ninthclass.dataStructures

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel

import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.api.WebService
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.dataStructures.posting.ComentLikeResponse
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.onlinePrepration.test.ChapterDetailFragment
import com.telmero.ninthclass.onlinePrepration.test.landing.QuizLandingFragment
import com.telmero.ninthclass.utils.Constants
import com.telmero.ninthclass.utils.TinyDB

import telmero.softsolutions.com.onlinetestsquizzes.model.posting.CommentPostResponse

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PostViewModel(private val app: Application) : AndroidViewModel(app) {
    private val apiService = WebService.brainUpApi
    private val repository = Repository.getInstance(app)
    /**
     * Null for a guest (no stored user).
     */
    val user: User?
        get() {
            // This first read only feeds the log line; the value returned comes from a second
            // repository read.
            val current = repository.user
            Log.d("memberdetails", "memberdetails" + current?.profile?.memberID)
            return repository.user
        }


    lateinit var commentsList: RetrofitLiveData<SubjectCommentsResponse>
    /**
     * Each call replaces commentsList, so retry re-runs the most recent detail fetch.
     */
    fun getCommentDetailById(commentId: Int): RetrofitLiveData<SubjectCommentsResponse> {
        commentsList = repository.getCommentDetailsById(commentId)
        return commentsList
    }

    /**
     * commentsList is lateinit, so calling this before getCommentDetailById throws
     * UninitializedPropertyAccessException.
     */
    fun retry() {
        commentsList.retry()
    }

    fun postComment(
        file: File?,
        youTubeLink: String,
        comment: String,
        fileType: Int,
        name: String,
        email: String,
        url: String
    ): RetrofitLiveData<CommentPostResponse> {

        // The app id is sent as the fixed text "81"; the reply request uses the same value.
        val appId = RequestBody.create(MultipartBody.FORM, 81.toString())
        val userName = RequestBody.create(MultipartBody.FORM, name)
        val emailAdress = RequestBody.create(MultipartBody.FORM, email)
        val postTitle = RequestBody.create(MultipartBody.FORM, comment)
        val youTubeLinkText = RequestBody.create(MultipartBody.FORM, youTubeLink)
        val sectionName = RequestBody.create(MultipartBody.FORM, "")
        val selectedFileIndication = RequestBody.create(MultipartBody.FORM, fileType.toString())
        val commentUrl = RequestBody.create(MultipartBody.FORM, url)
        // Falls back to a fixed member id for a guest
        val memberId = user?.let { RequestBody.create(MultipartBody.FORM, "${it.profile.memberID}") }
            ?: RequestBody.create(MultipartBody.FORM, "2028173")
        // Without a file, the part stays null and is passed on as null.
        var filePart: MultipartBody.Part? = null

        if (file != null) {
            // The whole file becomes the body of a part named "FileName", carrying the file's own
            // name.
            val fileBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
            )
            filePart = MultipartBody.Part.createFormData(
                "FileName",
                file.name,
                fileBody
            )
        }


        // The arguments go by position, so their order must match the postComment parameter list;
        // note that the title comes before the user name.
        return RetrofitLiveData(
            apiService.postComment(
                appId,
                postTitle,
                userName,
                emailAdress,
                youTubeLinkText,
                sectionName,
                filePart,
                selectedFileIndication,
                commentUrl,
                memberId

            )
        )
    }

    /**
     * The member id arrives already wrapped and is sent unchanged. The name falls back to "Guest",
     * and the email is read from TinyDB under Constants.userEmail.
     */
    fun postReply(
        comments: String,
        commentId: Int,
        memberId: RequestBody
    ): RetrofitLiveData<CommentPostResponse> {
        // The positional fields are app id "81", reply text, parent comment id, name and email,
        // followed by the fixed values blank, "9th", blank, "0" and blank, and then the member id.
        return RetrofitLiveData(
            apiService.postReply(
                RequestBody.create(MultipartBody.FORM, 81.toString()),
                RequestBody.create(MultipartBody.FORM, comments),
                RequestBody.create(MultipartBody.FORM, commentId.toString()),
                RequestBody.create(MultipartBody.FORM, user?.profile?.fullName ?: "Guest"),
                RequestBody.create(
                    MultipartBody.FORM,
                    TinyDB.getInstance(app).getString(Constants.userEmail)
                ),
                RequestBody.create(MultipartBody.FORM, ""),
                RequestBody.create(MultipartBody.FORM, "9th"),
                RequestBody.create(MultipartBody.FORM, ""),
                RequestBody.create(MultipartBody.FORM, "0"),
                RequestBody.create(MultipartBody.FORM, ""),
                memberId
            )
        )
    }

    /**
     * A feed item is a top-level comment (isChild 0). Throws when no user is available.
     */
    fun postLike(
        item: Feed
    ): RetrofitLiveData<ComentLikeResponse> {
        return repository.postLike(
            memberId = user?.profile?.memberID!!,
            commentId = item.content.commentId,
            isChild = 0
        )
    }

    /**
     * Chooses the path after online-test/ from static fragment state read at call time. A set
     * chapter gives its testUrl; otherwise a set subject gives its url; otherwise the quiz
     * commentsUrl is used. With no quiz, toString() on null puts the text "null" in the path.
     */
    fun getCommentUrl(): String {
        return "https://www.telmero.com/online-test/${
            if (ChapterDetailFragment.chapter != null) {
                ChapterDetailFragment.chapter!!.testUrl
            } else if (QuizLandingFragment.subject != null) {
                QuizLandingFragment.subject!!.url
            } else {
                QuizLandingFragment.quiz?.commentsUrl.toString()
            }
        }"
    }
}
