/*
 * Shows a summary screen before a test starts: a title, the question count, total marks and
 * duration, then a short countdown. The companion fields chapterObj and subject are filled in
 * onCreate. The view model reads them when it is created in onActivityCreated, so that order must
 * hold. Once details arrive, the first test detail is shown and stored in SharedData, and then the
 * countdown starts. The countdown's end or the Start button asks the host listener to begin the
 * test, but only after a detail is stored.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.telmero.ninthclass.AnalyticsApp
import com.telmero.ninthclass.KotlinClasses.interfaces.FragmentsOnBackPressed
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.data.SharedData
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.dataStructures.onilineprep_model.TestDetail
import com.telmero.ninthclass.onlinePrepration.test.prep.TestActivity
import com.telmero.ninthclass.utils.Helpers

class QuizSummaryFragment : Fragment(), FragmentsOnBackPressed {

    /**
     * Set in onAttach and cleared in onDetach; while it is null, a test start is silently dropped.
     */
    private var listener: QuizStateListener? = null
    private lateinit var mTitle: TextView
    private lateinit var mClose: ImageButton
    private lateinit var mQuizTitle: TextView
    private lateinit var mCountDown: TextView
    private lateinit var mStartNow: Button
    private lateinit var mViewModel: QuizSummaryViewModel
    private lateinit var mQuizMarks: TextView
    private lateinit var mQuizDuration: TextView
    private lateinit var mQuizQuestions: TextView


    /**
     * These are shared across every instance, so a value from an earlier screen stays when no new
     * argument replaces it.
     */
    companion object {
        val newInstance = QuizSummaryFragment()
        var chapterObj: Chapter? = null
        var subject: Subject? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val args = QuizSummaryFragmentArgs.fromBundle(bundle)
            chapterObj = args.chapterObj
        }
        // Copied from TestActivity on each creation, so the title and the view model's fallback
        // URL follow it.
        subject = TestActivity.subject

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_quiz_summary, container, false)
        initViews(view)
        mClose.setOnClickListener {
            activity?.onBackPressed()
        }
        mStartNow.setOnClickListener { gotoMcqsFragment() }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is created only here, after onCreate has set the companion fields it
        // reads.
        initViewModel()
    }

    private fun initViewModel() {
        val observerQuizDetails =
            Observer<ResponseBody<QuizDetailsResponse>> { resource ->
                val body = resource.body
                // Only the first entry is used; an empty testDetail list is shown as an error.
                if (body != null && body.testDetail.isNotEmpty()) {
                    showQuizDetails(body.testDetail[0])
                    SharedData.setTestDetail(body.testDetail[0])
                    // The countdown starts only after the detail is stored, so its end reaches
                    // gotoMcqsFragment with a non-null detail.
                    mViewModel.startCountDown()
                } else {
                    Toast.makeText(context, resource.error?.message ?: "No test found", Toast.LENGTH_SHORT).show()
                }
            }
        // -1 marks the end of the countdown
        val observerTime = Observer<Long> { seconds ->
            if (seconds == -1L) {
                gotoMcqsFragment()
            } else {
                // For example, a tick of 5 shows as "5" above "Seconds".
                mCountDown.text = ("$seconds\nSeconds")
            }
        }

        // Observing with viewLifecycleOwner drops the observers when the view is destroyed, not
        // the whole fragment.
        mViewModel = ViewModelProviders.of(this).get(QuizSummaryViewModel::class.java)
        mViewModel.quizDetailsLiveData.observe(viewLifecycleOwner, observerQuizDetails)
        mViewModel.remainingTime.observe(viewLifecycleOwner, observerTime)
    }

    private fun showQuizDetails(testDetail: TestDetail) {
        mQuizQuestions.text = ("${testDetail.totalQuestions}")
        mQuizMarks.text = ("${testDetail.totalMarks}")
        mQuizDuration.text = ("${testDetail.duration}")
    }

    private fun initViews(view: View) {
        mTitle = view.findViewById(R.id.txt_title)
        // Chapter wins over subject: a chapter named Algebra gives "Algebra Test", a subject alone
        // gives the full book label, and neither gives "Special Test".
        mTitle.text = if (chapterObj != null) {
            ("${chapterObj!!.name} Test")
        } else if (subject != null) {
            getString(R.string.label_full_book_test_button)
        } else {
            "Special Test"
        }
        mClose = view.findViewById(R.id.image_cancel)
        mQuizTitle = view.findViewById(R.id.test_title)
        mQuizTitle.text = subject?.title
        mCountDown = view.findViewById(R.id.txt_count_down)
        mStartNow = view.findViewById(R.id.btn_start_now)
        mQuizMarks = view.findViewById(R.id.txt_quiz_marks)
        mQuizDuration = view.findViewById(R.id.txt_duration)
        mQuizQuestions = view.findViewById(R.id.txt_questions_count)
    }

    private fun gotoMcqsFragment() {
        // This guard stops the start, from either the button or the countdown, until details have
        // loaded.
        if (SharedData.getTestDetail() != null) {
            listener?.onTestStart(chapterObj)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement QuizStateListener, or attaching fails at once.
        if (context is QuizStateListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onBackPressed() {
        // Post-increment on a shared counter: counts 0, 3, 6 show an ad and the presses between do
        // not.
        if (AnalyticsApp.count++ % 3 == 0) {
            Helpers.showInterstitialAd(requireContext())
        }
        requireActivity().findNavController(R.id.nav_host).popBackStack()

    }

}
