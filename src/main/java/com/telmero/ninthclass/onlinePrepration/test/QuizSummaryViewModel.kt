/*
 * Fetches test details for the fragment's chapter or subject as soon as it is created, and runs a
 * short countdown. Both are exposed as LiveData for QuizSummaryFragment to observe.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telmero.ninthclass.api.RetrofitLiveData
import com.telmero.ninthclass.data.Repository

class QuizSummaryViewModel(app: Application) : AndroidViewModel(app) {

    val repository = Repository.getInstance(app)
    val remainingTime = MutableLiveData<Long>()
    /**
     * A chapter's testUrl takes precedence; without a chapter, subject must be non-null or
     * creation throws.
     */
    val quizDetailsLiveData = if (QuizSummaryFragment.chapterObj != null) {
        getQuizDetails(QuizSummaryFragment.chapterObj!!.testUrl)
    } else {
        getQuizDetails(QuizSummaryFragment.subject!!.url)
    }

    private fun getQuizDetails(testUrl: String): RetrofitLiveData<QuizDetailsResponse> {
        return repository.getQuizDetails(testUrl)
    }

    fun startCountDown() {
        // Six seconds with one-second ticks; integer division turns 5400 ms into 5. Each call
        // starts a separate timer.
        val countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onFinish() {
                remainingTime.value = -1
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingTime.value = (millisUntilFinished / 1000)
            }
        }
        countDownTimer.start()
    }
}
