/*
 * Backs the quiz landing screen with three streams, each built once in init: a paged comment list,
 * the top scores and, when a subject is selected, its chapters. The target test is read from
 * static state on ChapterDetailFragment and QuizLandingFragment, checked in the order chapter,
 * subject, quiz, so that state must be set before the view model is created. Comments come from
 * SubjectCommentsDsFactory through LivePagedListBuilder. refresh, retry and state all act on
 * whichever data source the factory currently exposes.
 */
package com.telmero.ninthclass.onlinePrepration.test.landing

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.telmero.ninthclass.api.BrainUpApis
import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.api.WebService
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.dataStructures.Comment
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.onlinePrepration.test.ChapterDetailFragment
import com.telmero.ninthclass.onlinePrepration.test.ChaptersResponse
import com.telmero.ninthclass.onlinePrepration.test.SubjectCommentsDataSource
import com.telmero.ninthclass.onlinePrepration.test.SubjectCommentsDsFactory
import com.telmero.ninthclass.onlinePrepration.test.TopScoresResponse

class QuizLandingViewModel(app: Application) : AndroidViewModel(app) {
    private val mRepository: Repository = Repository.getInstance(app)
    private val apiService: BrainUpApis = WebService.brainUpApi
    private val pageSize = 20
    private val subjectCommentsDsFactory: SubjectCommentsDsFactory
    val subjectComments: LiveData<PagedList<Comment>>
    private val subUrl: String
    val topScoresLiveData: RetrofitLiveData<TopScoresResponse>
    val chaptersLiveData: RetrofitLiveData<ChaptersResponse>?

    init {
        // A chapter takes priority over a subject even when both are set. A chapter whose testUrl
        // is "x" gives the online-test base followed by "x". The quiz's own commentsUrl is used
        // only when neither a chapter nor a subject is set.
        subUrl = when {
            ChapterDetailFragment.chapter != null -> "https://www.telmero.com/online-test/${ChapterDetailFragment.chapter?.testUrl}"
            QuizLandingFragment.subject != null -> "https://www.telmero.com/online-test/${QuizLandingFragment.subject?.url}"
            else -> QuizLandingFragment.quiz?.commentsUrl.toString()
        }
        subjectCommentsDsFactory = SubjectCommentsDsFactory(apiService, subUrl)
        // Comments load 20 per page, and the first load asks for 40 (pageSize * 2). Placeholders
        // are off, so the list only grows as pages arrive.
        val config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 2)
                .setEnablePlaceholders(false).build()
        subjectComments = LivePagedListBuilder(subjectCommentsDsFactory, config).build()
        // Top scores follow the same chapter, subject, quiz order, but they pass only the test
        // path to the repository, not a full URL.
        topScoresLiveData = when {
            ChapterDetailFragment.chapter != null -> getTopScores(ChapterDetailFragment.chapter!!.testUrl)
            QuizLandingFragment.subject != null -> getTopScores(QuizLandingFragment.subject!!.url)
            else -> getTopScores(QuizLandingFragment.quiz?.testUrl.toString())
        }
        // This stays null unless a subject is selected, so observers must handle a missing
        // chapters stream.
        chaptersLiveData = QuizLandingFragment.subject?.let { mRepository.getChaptersBySubjectId(it.id) }
    }

    fun getTopScores(testUrl: String) = mRepository.getTopScores(testUrl)

    /**
     * Each read builds a new switchMap over the factory's data-source LiveData. Observers
     * therefore see the state of whichever source is current, including one created after a
     * refresh.
     */
    val state: LiveData<RequestState>
        get() = Transformations.switchMap(subjectCommentsDsFactory.commentsDataSourceLiveData,
                SubjectCommentsDataSource::state)

    /**
     * Invalidating the current source makes LivePagedListBuilder ask the factory for a new one and
     * reload from the first page. Before any source exists, the call does nothing.
     */
    fun refresh() {
        subjectCommentsDsFactory.commentsDataSourceLiveData.value?.invalidate()
    }

    fun retry() {
        // This acts only on the source currently published by the factory, and does nothing if
        // none has been created yet.
        subjectCommentsDsFactory.commentsDataSourceLiveData.value?.retry()
    }

    /**
     * Returns true until the first PagedList arrives, and also when the loaded list has no items.
     */
    fun listIsEmpty(): Boolean {
        return subjectComments.value?.isEmpty() ?: true
    }

}
