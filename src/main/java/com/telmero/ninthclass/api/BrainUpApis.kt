/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method only builds a Call, which
 * the caller must execute or enqueue, for example by wrapping it in RetrofitLiveData. The type
 * argument names the object the converter produces from the response. Paths are relative to the
 * Retrofit base URL, and several service prefixes share that one base. @Query values go in the
 * URL, @Field values go in a form-encoded body, and @Part values go in multipart bodies. getFeed
 * and signUpUser send a converted object with a Content-Type the caller supplies.
 */
package com.telmero.ninthclass.api

import com.telmero.ninthclass.dataStructures.DashboardItemsResponse
import com.telmero.ninthclass.dataStructures.PageOption
import com.telmero.ninthclass.dataStructures.SocialResponse
import com.telmero.ninthclass.dataStructures.SubjectCommentsResponse
import com.telmero.ninthclass.dataStructures.TestCategoriesResponse
import com.telmero.ninthclass.dataStructures.posting.ComentLikeResponse
import com.telmero.ninthclass.model.FbResponse
import com.telmero.ninthclass.model.SignUpModel
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.onlinePrepration.test.ChaptersResponse
import com.telmero.ninthclass.onlinePrepration.test.QuestionsListResponse
import com.telmero.ninthclass.onlinePrepration.test.QuizDetailsResponse
import com.telmero.ninthclass.onlinePrepration.test.QuizResponse
import com.telmero.ninthclass.onlinePrepration.test.RecoverPwdResponse
import com.telmero.ninthclass.onlinePrepration.test.ResultSaveResponse
import com.telmero.ninthclass.onlinePrepration.test.TopScoresResponse
import com.telmero.ninthclass.retrofit.AppSettings
import telmero.softsolutions.com.onlinetestsquizzes.model.posting.CommentPostResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface BrainUpApis{
   /////////////////////////////////////////////////////////// Auth Module ////////////////////////////////////////////////////////////////////////////////

    @FormUrlEncoded
    @POST("Login/LoginUser.asmx/SignUp")
    fun registerUser(@Field("name") name: String,
                     @Field("phone") phone: String,
                     @Field("cityId") cityId: Int,
                     @Field("email") email: String,
                     @Field("password") password: String): Call<User>

    /**
     * ChapterIDs is sent as a single Int here, while the question endpoints below send it as a
     * String. Kotlin callers that omit isNATOrGat send true.
     */
    @GET("ots/OTSFunctions.asmx/GetTopScrores")
    fun getTopScores(@Query("ClassID") classId: Int,
                     @Query("SubjectID") subId: Int,
                     @Query("ChapterIDs") chapterId: Int,
                     @Query("Url") testUrl: String,
                     @Query("isNATOrGat") isNATOrGat: Boolean = true): Call<TopScoresResponse>

    @GET("LogIntest2")
    fun loginNew(@Query("phonenumber") phone: String): Call<User>

    @FormUrlEncoded
    @POST("LogIntest")
    fun signInUser(@Field("userName") email: String,
                   @Field("UserPassword") password: String,
                   @Field("deviceToken") deviceToken: String): Call<User>

    @GET("verify")
    fun verifyNew(@Query("phonenumber") phone: String,
                  @Query("code") code: Int): Call<User>

    @GET("ForgetPassword")
    fun recoverPassword(@Query("email") email: String): Call<RecoverPwdResponse>

    @POST("SignUptest2")
    fun signupNew(@Query("name") name: String,
                  @Query("phonenumber") phone: String,
                  @Query("membertypeID") memberid: Int,
                  @Query("deviceToken") token: String): Call<User>

    /**
     * The caller wraps each text value as a RequestBody. The image part carries its own form name
     * and file name, and Retrofit leaves a null image out of the request.
     */
    @Multipart
    @POST("UpdateUserProfileDetailsTest")
    fun updateUserProfile(@Part("UserId") userId: RequestBody,
                          @Part("PhoneNumber") phone: RequestBody,
                          @Part("FullName") fullName: RequestBody,
                          @Part("CityId") cityId: RequestBody,
                          @Part image: MultipartBody.Part?): Call<User>

    /**
     * appId and memberTypeID are nullable, and Retrofit drops any query parameter whose value is
     * null, so either can be left out of the URL.
     */
    @GET("appservice/LoginUsingFacebook")
    fun loginWithFacebook(@Query("email") email: String,
                          @Query("name") name: String,
                          @Query("FacebookProfileUrl") fbProUri: String,
                          @Query("FacebookImage") fbImage: String,
                          @Query("appId")appId:Int?,
                          @Query("memberTypeID") memberType:Int?): Call<FbResponse>

    /**
     * The caller passes the Content-Type value with each call, and the configured converter
     * serializes the PageOption into the body.
     */
    @POST("Feed/GetFeed")
    fun getFeed( @Header("Content-Type") contentType: String,
                 @Body feedOptions: PageOption): Call<DashboardItemsResponse>

    /**
     * The same null rule as loginWithFacebook applies: a null sourceID, membertypeID or appID is
     * omitted from the URL.
     */
    @POST("CheckuserName")
    fun socialLogin(
                    @Query("firstname") firstName: String,
                    @Query("lastname") lastName: String,
                    @Query("email") email: String,
                    @Query("photo") photo: String,
                    @Query("sourceID") sourceId: Int?,
                    @Query("membertypeID") memberType: Int?,
                    @Query("appID") appId: Int?): Call<SocialResponse>

    /**
     * Like getFeed, this takes the Content-Type per call and sends the SignUpModel as the
     * converted body.
     */
    @POST("SignUptest")
    fun signUpUser(@Header("Content-Type") contentType: String,
                   @Body signUpOptions:SignUpModel): Call<User>
    ////////////////////////////////////////////////////////// Test Module ////////////////////////////////////////////////////////////////////////////////


    @GET("results-app-settings.json")
    fun getAppSettings(): Call<AppSettings>

    @GET("otsnew/OTSNEW.asmx/GetCustomTests")
    fun getTestCategories(): Call<TestCategoriesResponse>

    /**
     * Kotlin callers that omit isFullBook send false.
     */
    @GET("ots/OTSFunctions.asmx/GetAllChaptersBySubjectID")
    fun getChaptersBySubId(@Query("SubjectID") subId: Int,
                           @Query("isFullBook") isFullBook: Boolean = false): Call<ChaptersResponse>

    /**
     * chapterId is a String here, so the caller formats it. questionsCount is sent under the name
     * Top.
     */
    @GET("otsnew/OTSNEW.asmx/GetQuestionsBySubjectID")
    fun getQuestionsBySubjectId(@Query("SubjectID") subjectId: Int,
                                @Query("chapterId") chapterId: String,
                                @Query("Top") questionsCount: Int): Call<QuestionsListResponse>


    /**
     * Questions are selected by a category URL instead of by subject and chapter, with
     * questionsCount again sent as Top.
     */
    @GET("otsnew/OTSNEW.asmx/GetSpecialTestQuestionsByCategoryUrl")
    fun getQuestionsByCategoryUrl(@Query("CategoryUrl") testUrl: String,
                                  @Query("Top") questionsCount: Int): Call<QuestionsListResponse>

    /**
     * This has the same parameters as getLongQuestions and differs only in the service path. Its
     * query name is ChapterIDs, not the chapterId used by getQuestionsBySubjectId.
     */
    @GET("BrainUp_App/BrainUpFunctions.asmx/GetShortQuestionsBySubjectID")
    fun getShortQuestions(@Query("SubjectID") subjectId: Int,
                          @Query("ChapterIDs") chapterId: String,
                          @Query("Top") questionsCount: Int): Call<QuestionsListResponse>

    @GET("BrainUp_App/BrainUpFunctions.asmx/GetLongQuestionsBySubjectID")
    fun getLongQuestions(@Query("SubjectID") subjectId: Int,
                         @Query("ChapterIDs") chapterId: String,
                         @Query("Top") questionsCount: Int): Call<QuestionsListResponse>

    /**
     * This is paged, with page sent as Row and pageSize as Top, the same pair getLatestNews uses.
     */
    @GET("BrainUp_App/BrainUpFunctions.asmx/BrainUpAppPopularQuizes")
    fun getPopularQuiz(@Query("Row") page: Int,
                       @Query("Top") pageSize: Int): Call<QuizResponse>

    @GET("ots/OTSFunctions.asmx/GetTestDetailByTestUrl")
    fun getQuizDetails(@Query("Url") testUrl: String): Call<QuizDetailsResponse>

    /**
     * This is sent as a GET, so the title, question IDs, answers, answer IDs, minutes and seconds
     * all travel in the URL query string.
     */
    @GET("ots/OTSFunctions.asmx/SaveTest_N")
    fun saveTest(
        @Query("MemberID") memberId: Int,
        @Query("TestTitle") testTitle: String,
        @Query("QuestionsIDs") questionsAttemptedIds: String,
        @Query("AnswersAttempted") answersAttempted: String,
        @Query("AnswersIds") answersAttemptedIds: String,
        @Query("minutes") minutes: Long,
        @Query("seconds") seconds: Long,
        @Query("TestUrl") testUrl: String,
        @Query("APPID") appId: Int
    ): Call<ResultSaveResponse>


    //    COMMENTS SATRTS HERE
    @Multipart
    @POST("Comments_Notification/Comments_Notification.asmx/PostCommentWithAttachments")
    fun postComment(
        @Part("AppID") appId: RequestBody,
        @Part("comments") comment: RequestBody,
        @Part("txtName") name: RequestBody,
        @Part("txtEmail") email: RequestBody,
        @Part("YouTubeLink") youTubeLink: RequestBody,
        @Part("SectionName") sectionName: RequestBody,
        @Part fileName: MultipartBody.Part?,
        @Part("FileType") fileType: RequestBody,
        @Part("url") url: RequestBody,
        @Part("MemberId") memberId: RequestBody
    ): Call<CommentPostResponse>

    /**
     * Unlike postComment, this declares no file content part; the attachment is named only through
     * the FileName text part.
     */
    @Multipart
    @POST("Comments_Notification/Comments_Notification.asmx/AddChildCommentWithAttachments")
    fun postReply(@Part("AppID") appId: RequestBody,
                  @Part("Comments") comments: RequestBody,
                  @Part("CommentID") commentId: RequestBody,
                  @Part("Name") userName: RequestBody,
                  @Part("Email") userEmail: RequestBody,
                  @Part("AccessToken") token: RequestBody,
                  @Part("AppTitle") appTitle: RequestBody,
                  @Part("NotificationMessage") notificationMsg: RequestBody,
                  @Part("FileType") fileType: RequestBody,
                  @Part("FileName") fileName: RequestBody,
                  @Part("MemberId") memberId: RequestBody): Call<CommentPostResponse>

    /**
     * Row selects which page of comments is returned for the given Url.
     */
    @GET("Comments_Notification/Comments_Notification.asmx/GetCommentsByUrl")
    fun getCommentsByUrl(@Query("Row") page: Int,
                         @Query("Url") classUrl: String): Call<SubjectCommentsResponse>


    /**
     * This returns the same SubjectCommentsResponse type as the paged list, here looked up by one
     * CommentID.
     */
    @GET("Comments_Notification/Comments_Notification.asmx/CommentByCommentID")
    fun getCommentDetailById(@Query("CommentID") commentId: Int):
            Call<SubjectCommentsResponse>


    /**
     * isChild is an Int rather than a Boolean, and all three values go in the query of a GET.
     */
    @GET("BA-App/BAServices.asmx/AddDeleteLikedOption")
    fun postLike(@Query("MemberID") memberId: Int,
                 @Query("CommentID") commentId: Int,
                 @Query("isChild") isChild: Int): Call<ComentLikeResponse>

    /**
     * This returns the same DashboardItemsResponse type as getFeed, but pages with Row and Top and
     * an AppID instead of a posted PageOption.
     */
    @GET("sectionactivity/sectionactivity.asmx/DashboardForOTSNew")
    fun getLatestNews(
        @Query("Row") page: Int,
        @Query("Top") pageSize: Int,
        @Query("AppID") appId: Int
    ): Call<DashboardItemsResponse>
}
