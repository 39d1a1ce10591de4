/*
 * Loads one list of questions for the subject and chapter held in PrepModeFragment's shared static
 * fields. The request is chosen once, in init, so the fragment must set questionType and subject
 * before this ViewModel is created. The resulting RetrofitLiveData also serves retry, the request
 * state and the empty-list check.
 */
package com.telmero.feng.ui.test.prep

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.onlinePrepration.test.QuestionsListResponse
import com.telmero.ninthclass.onlinePrepration.test.prep.PrepModeFragment

class PrepModeViewModel(app: Application) : AndroidViewModel(app) {
    private val repository: Repository = Repository.getInstance(app)
    val questionsLiveData: RetrofitLiveData<QuestionsListResponse>

    init {
        // questionType 1 loads MCQs, 2 loads short questions, and any other value loads long
        // questions; subject!! throws if the fragment has not set a subject.
        questionsLiveData = when (PrepModeFragment.questionType) {
            1 -> getMcqs(subjectId = PrepModeFragment.subject!!.id)
            2 -> getShortQuestions(PrepModeFragment.subject!!.id)
            else -> getLongQuestions(PrepModeFragment.subject!!.id)
        }
    }

    private fun getMcqs(subjectId: Int, totalQuestions: Int = 30): RetrofitLiveData<QuestionsListResponse> {
        return repository.getQuestionsBySubjectId(subjectId, chapterId, totalQuestions)
    }

    private fun getShortQuestions(subjectId: Int, totalQuestions: Int = 30): RetrofitLiveData<QuestionsListResponse> {
        return repository.getShortQuestions(subjectId, chapterId, totalQuestions)
    }

    private fun getLongQuestions(subjectId: Int, totalQuestions: Int = 30): RetrofitLiveData<QuestionsListResponse> {
        return repository.getLongQuestions(subjectId, chapterId, totalQuestions)
    }

    /**
     * Has a getter and no backing field, so reading it from init works even though it is declared
     * below init.
     */
    private val chapterId: String
        get() = PrepModeFragment.chapter?.iD.toString()

    fun retry() {
        questionsLiveData.retry()
    }

    fun getState(): MutableLiveData<RequestState> = questionsLiveData.state

    fun listIsEmpty(): Boolean {
        // Reports empty both before a response arrives and when the body or its question list is
        // null.
        return questionsLiveData.value?.body?.questions?.isEmpty() ?: true
    }
}
