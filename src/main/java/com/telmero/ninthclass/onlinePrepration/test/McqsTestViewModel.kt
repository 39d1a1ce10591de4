/*
 * Backs an MCQ test screen: construction requests the questions through the repository, and the
 * load state, emptiness check and retry all pass through to that request. startCountDown publishes
 * the test time left to remainingTime. After answering, setAttemptedQuestionsAnswersIds flattens
 * the selections into comma-joined strings for saveResult, and getObtainedMarks scores them.
 * Chapter and subject come from shared companion values that must be set before construction.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.app.Application
import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.data.SharedData
import com.telmero.ninthclass.dataStructures.onilineprep_model.Answers
import com.telmero.ninthclass.dataStructures.onilineprep_model.Question
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.onlinePrepration.test.McqsTestFragment.Companion.chapterObj
import com.telmero.ninthclass.onlinePrepration.test.McqsTestFragment.Companion.clasObj
import com.telmero.ninthclass.onlinePrepration.test.McqsTestFragment.Companion.subject
import com.telmero.ninthclass.onlinePrepration.test.landing.QuizLandingFragment

class McqsTestViewModel(app:Application):AndroidViewModel(app) {
    private val repository = Repository.getInstance(app)

    var questionsLiveData: RetrofitLiveData<QuestionsListResponse>
    val remainingTime = MutableLiveData<Long>()
    var questionsIds = ""
    var answersIds = ""
    var answersAttempted = ""
    var isAnyAttempted = false

    init {
        // Uses the chapter's testUrl when a chapter is set, otherwise the subject's url, which
        // must then be non-null; the question count falls back to 10 without test detail.
        questionsLiveData = if (chapterObj != null) {
            repository.getQuestionsByUrl(chapterObj!!.testUrl, SharedData.testDetail?.totalQuestions ?: 10)
        } else {
            repository.getQuestionsByUrl(subject?.url!!, SharedData.testDetail?.totalQuestions ?: 10)
        }
    }

    fun saveResult(
        memberId: Int, testTitle: String,
        questionsIds: String,
        answersAttempted: String,
        answersIds: String,
        min: Long,
        sec: Long,
        testUrl: String
    ):RetrofitLiveData<ResultSaveResponse> {
        return repository.saveResultOnline(memberId,testTitle,questionsIds,answersAttempted,answersIds,min,sec,testUrl)
    }

    fun startCountDown(){
        // Duration is in minutes and must be set; 15 becomes 900000 ms, published once per second.
        val timer = object : CountDownTimer(SharedData.testDetail?.duration!! * 60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime.value = millisUntilFinished
            }

            override fun onFinish() {
                // -1 signals that time ran out, apart from any tick value.
                remainingTime.value = -1L
            }
        }
        timer.start()
    }

    // Builds comma separated ids; unanswered questions are recorded as -1
    fun setAttemptedQuestionsAnswersIds(questions:List<Question>) {
        // Appends to the current field values, so they should be empty first. Example: question 5
        // with its third option (id 12) picked and question 7 unanswered give questionsIds "5,7",
        // answersAttempted "3,-1", answersIds "12,-1".
        for (question in questions) {
            if (isAnySelected(question.answersList))
                isAnyAttempted = true
            questionsIds += question.questionID.toString() + ","
            var option = 0
            var isSet = false
            for (answers in question.answersList) {
                // option is 1-based; the break records only the first selected answer.
                option++
                if (answers.isSelected) {
                    answersIds += answers.answerID.toString() + ","
                    // Logs the zero-based index, one less than the stored value.
                    Log.d("Option:",(option - 1).toString())
                    answersAttempted += "$option,"
                    isSet = true
                    break
                }
            }
            if (!isSet) {
                answersAttempted += "-1,"
                answersIds += "-1,"
            }
        }
        // Removes the trailing comma; with no questions the strings stay empty.
        questionsIds = questionsIds.dropLast(1)
        answersAttempted = answersAttempted.dropLast(1)
        answersIds = answersIds.dropLast(1)
    }

    private fun isAnySelected(answers: List<Answers>):Boolean{
        for(ans in answers){
            if(ans.isSelected)
                return true
        }
        return false
    }

    fun getObtainedMarks(questions: List<Question>):Int{
        var obtained = 0
        for(question in questions){
            for(option in question.answersList){
                if(option.isSelected && option.isCorrect)
                    obtained++
            }
        }
        // Each selected correct option earns totalMarks/totalQuestions in integer division: 20
        // marks over 10 questions gives 2 each, so 3 correct score 6; both values must be set.
        return obtained*(SharedData.testDetail?.totalMarks!!/SharedData.testDetail?.totalQuestions!!)
    }

    val user:User?
        get() = repository.user

    fun retry(){
        questionsLiveData.retry()
    }

    fun getState(): MutableLiveData<RequestState> {
        return questionsLiveData.state
    }

    fun listIsEmpty(): Boolean {
        // True also while no response or body has arrived.
        return questionsLiveData.getValue()?.body?.questions?.isEmpty() ?: true
    }

    private val chapterId: String
        get() = if (chapterObj == null) "" else chapterObj!!.iD.toString()

    val title: String?
        get() = if (chapterObj != null) {
            subject?.title + " " +
                    clasObj?.title + " " + chapterObj?.name + " " + "Test"

        } else if (subject != null) {
            subject?.title + " " +
                    clasObj?.title + " " + "Test"
        } else
            QuizLandingFragment.quiz?.testName
}
