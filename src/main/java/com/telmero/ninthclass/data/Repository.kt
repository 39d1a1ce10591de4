/*
 * Single entry point for the app's data: account and quiz calls go to Retrofit services, while the
 * logged-in user and device token live in private SharedPreferences. Network methods only wrap a
 * Retrofit call in RetrofitLiveData and return it, leaving execution to that wrapper. Account
 * calls (login, sign-up, password recovery, profile update, the mobile-number flow) use
 * loginApiService, and feed, quiz and comment calls use apiService. One instance is shared through
 * getInstance.
 */
package com.telmero.ninthclass.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.BrainUpApis
import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.api.WebService
import com.telmero.ninthclass.dataStructures.SubjectCommentsResponse
import com.telmero.ninthclass.dataStructures.TestCategoriesResponse
import com.telmero.ninthclass.dataStructures.posting.ComentLikeResponse
import com.telmero.ninthclass.model.SignUpModel
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.model.dashboard.City
import com.telmero.ninthclass.onlinePrepration.test.ChaptersResponse
import com.telmero.ninthclass.onlinePrepration.test.QuestionsListResponse
import com.telmero.ninthclass.onlinePrepration.test.QuizDetailsResponse
import com.telmero.ninthclass.onlinePrepration.test.RecoverPwdResponse
import com.telmero.ninthclass.onlinePrepration.test.ResultSaveResponse
import com.telmero.ninthclass.onlinePrepration.test.TopScoresResponse
import com.telmero.ninthclass.utils.Helpers
import java.io.File
import kotlin.jvm.JvmStatic
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class Repository(val context: Context) {

    /**
     * The two services point at different base URLs, so moving a call from one to the other
     * changes which server receives it.
     */
    private val apiService: BrainUpApis = WebService.brainUpApi
    private val loginApiService: BrainUpApis = WebService.logIn

    private val prefs: SharedPreferences = context.getSharedPreferences("com.telmero.ninthclass", Context.MODE_PRIVATE)
    var profileImgChanged: Boolean? = false


    /**
     * Returns null when nothing is stored, because Gson returns null for a null string. It also
     * returns null when the stored JSON cannot be parsed into User.
     */
    val user: User?
        get() {
            val gson = Gson()
            val json = prefs.getString("ninthclass_User", null)
            var obj: User? = null
            try {
                obj = gson.fromJson<User>(json, User::class.java)
            } catch (ignored: Exception) {
            }

            return obj
        }

    /**
     * Stored as JSON under the same key the user getter reads; apply() writes to disk
     * asynchronously, but the in-memory prefs see the value at once.
     */
    fun saveUser(user: User) {
        val gson = Gson()
        val json = gson.toJson(user)
        prefs.edit().putString("ninthclass_User", json).apply()
    }


    fun deleteUserFromPref() {
        prefs.edit().remove("ninthclass_User").apply()

    }

    /**
     * Uses the account service rather than apiService; the device token defaults to an empty
     * string when the caller has none.
     */
    fun login(email: String, password: String, deviceToken: String = ""): RetrofitLiveData<User> {
        return RetrofitLiveData(loginApiService.signInUser(email, password, deviceToken))
    }

    fun recoverPassword(email: String): RetrofitLiveData<RecoverPwdResponse> {
        return RetrofitLiveData(loginApiService.recoverPassword(email))
    }

    fun signUp(signUpOptions: SignUpModel, contentType: String = "application/json"): RetrofitLiveData<User> {
        return RetrofitLiveData(loginApiService.signUpUser(contentType, signUpOptions))
    }

    /**
     * Reads and parses the bundled cities JSON resource on every call without caching; malformed
     * JSON throws to the caller.
     */
    fun getCities(): List<City> {
        val json = Helpers.FileHelper.getTextFromResources(context, R.raw.cities)
        return Gson().fromJson(json, Array<City>::class.java).asList()
    }

    /**
     * Returns an empty string, not null, when no token is stored; this class never writes the
     * device_token key.
     */
    fun getDeviceToken(): String? {
        return prefs.getString("device_token", "")
    }

    fun getQuizCategories(): RetrofitLiveData<TestCategoriesResponse> {
        return RetrofitLiveData(apiService.getTestCategories())
    }

    fun getChaptersBySubjectId(subId: Int): RetrofitLiveData<ChaptersResponse> {
        return RetrofitLiveData(apiService.getChaptersBySubId(subId))
    }

    fun postLike(memberId: Int, commentId: Int, isChild: Int): RetrofitLiveData<ComentLikeResponse> {
        return RetrofitLiveData(apiService.postLike(memberId, commentId, isChild))
    }

    /**
     * Every text field is sent as a form part. The image becomes a part named ProfileImage only
     * when a file is given; otherwise null is passed in its place.
     */
    fun updateProfile(userId: Int, fullName: String, phone: String, cityId: Int, profileImage: File?): RetrofitLiveData<User> {
        val memberId = RequestBody.create(MultipartBody.FORM, userId.toString())
        val fullname = RequestBody.create(MultipartBody.FORM, fullName)
        val phNo = RequestBody.create(MultipartBody.FORM, phone)
        val city = RequestBody.create(MultipartBody.FORM, cityId.toString())

        var file: MultipartBody.Part? = null
        if (profileImage != null) {
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), profileImage)
            file = MultipartBody.Part.createFormData("ProfileImage", profileImage.name, requestFile)
        }

        // Phone is passed before full name here, the reverse of this method's parameter order, and
        // must match the order that updateUserProfile declares.
        return RetrofitLiveData(loginApiService.updateUserProfile(memberId, phNo, fullname, city, file))

    }

    fun getCommentDetailsById(commentId: Int): RetrofitLiveData<SubjectCommentsResponse> {
        return RetrofitLiveData(apiService.getCommentDetailById(commentId))
    }

    fun getTopScores(testUrl: String): RetrofitLiveData<TopScoresResponse> {
        // Only testUrl varies; the three leading arguments are always -1.
        return RetrofitLiveData(apiService.getTopScores(-1, -1, -1, testUrl))
    }

    fun getQuizDetails(testUrl: String): RetrofitLiveData<QuizDetailsResponse> {
        return RetrofitLiveData(apiService.getQuizDetails(testUrl))
    }

    fun getQuestionsBySubjectId(subjectId: Int, chapterId: String, totalQuestions: Int): RetrofitLiveData<QuestionsListResponse> {
        return RetrofitLiveData(apiService.getQuestionsBySubjectId(subjectId, chapterId, totalQuestions))
    }

    fun getQuestionsByUrl(testUrl: String, top: Int): RetrofitLiveData<QuestionsListResponse> {
        return RetrofitLiveData(apiService.getQuestionsByCategoryUrl(testUrl, top))

    }

    fun getShortQuestions(subjectId: Int, chapterId: String, totalQuestions: Int): RetrofitLiveData<QuestionsListResponse> {
        return RetrofitLiveData(apiService.getShortQuestions(subjectId, chapterId, totalQuestions))
    }

    fun getLongQuestions(subjectId: Int, chapterId: String, totalQuestions: Int): RetrofitLiveData<QuestionsListResponse> {
        return RetrofitLiveData(apiService.getLongQuestions(subjectId, chapterId, totalQuestions))

    }

    /**
     * min and sec are passed through unchanged, and the final argument is always 81.
     */
    fun saveResultOnline(memberId: Int, testTitle: String, questionsIds: String, answersAttempted: String, answersIds: String, min: Long, sec: Long, testUrl: String): RetrofitLiveData<ResultSaveResponse> {
        return RetrofitLiveData(apiService.saveTest(memberId, testTitle, questionsIds, answersAttempted, answersIds, min, sec, testUrl, 81))
    }

    /**
     * Falls back to an empty token when prefs return null.
     */
    fun signupNew(name: String, mobielNo: String, membertypeid: Int): RetrofitLiveData<User> {
        return RetrofitLiveData(loginApiService.signupNew(name, mobielNo,membertypeid, getDeviceToken() ?: ""))
    }
    fun loginNew(mobielNo: String): RetrofitLiveData<User> {
        return RetrofitLiveData(loginApiService.loginNew(mobielNo))
    }

    fun verifyNew(mobielNo: String, code: Int): RetrofitLiveData<User> {
        return RetrofitLiveData(loginApiService.verifyNew(mobielNo, code))
    }

    companion object {

        internal var sInstance: Repository? = null

        // Lazily created shared instance
        @JvmStatic
        fun getInstance(context: Context): Repository {
            if (sInstance == null) {
                sInstance = Repository(context)
            }
            return sInstance!!
        }
    }


}
