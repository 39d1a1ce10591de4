/*
 * Declares the GET endpoints that fetch classes, institutes, topics, subjects and past-paper
 * groups. Each returns a Retrofit Call that sends nothing until it is executed or enqueued.
 */
package com.telmero.ninthclass.retrofit;

import com.telmero.ninthclass.dataStructures.ClassesDM;
import com.telmero.ninthclass.dataStructures.InstituteListDM;
import com.telmero.ninthclass.dataStructures.PastPaperGroupsDM;
import com.telmero.ninthclass.dataStructures.SubjectsDM;
import com.telmero.ninthclass.dataStructures.VideoLectureTopicDM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Endpoints of ApiClient's base (TopicsActivity uses getMeAllTopics on its own lectures base). */
public interface ApiInterface {

    @GET("GetAllClasses")
    Call<ClassesDM> getMeAllClasses();

    @GET("GetAllInstitutes")
    Call<InstituteListDM> getMeAllInstitutes(@Query("ClassID") String classId);

    @GET("GetAllTopicsByChapter")
    Call<VideoLectureTopicDM> getMeAllTopics(@Query("Chapter") String chapterId);

    @GET("GetSubjectByClassIdBoardId")
    Call<SubjectsDM> getSubjectByClassIdBoardId(@Query("ClassID") String classId, @Query("BoardID") String boardId,
                                                @Query("MediumID") String mediumId);

    @GET("GetPastPaperGroups")
    Call<PastPaperGroupsDM> getPastPaperGroups(@Query("InstituteID") String instituteId, @Query("ClassID") String classId,
                                               @Query("SubjectID") String subjectId, @Query("LanguageID") String languageId);
}
