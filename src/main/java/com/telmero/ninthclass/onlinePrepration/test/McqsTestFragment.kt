/*
 * Runs a timed multiple-choice test. Questions arrive through McqsTestViewModel and are held in
 * the shared questionsList, and one question at a time is shown in a McqQuestionFragment placed in
 * mcq_question_fl. The view model's remainingTime feeds the countdown text and the progress bar,
 * and a value of -1 opens the time-up dialog. On submit, the answers gathered from questionsList
 * are saved through the view model, and the result is passed on through SharedData and the host's
 * QuizStateListener. The views are bound in onCreateView before onActivityCreated attaches
 * observers to them.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.telmero.ninthclass.KotlinClasses.ProcessingDialogFragment
import com.telmero.ninthclass.KotlinClasses.interfaces.FragmentsOnBackPressed
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.data.SharedData
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter
import com.telmero.ninthclass.dataStructures.onilineprep_model.Clas
import com.telmero.ninthclass.dataStructures.onilineprep_model.Question
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.onlinePrepration.test.prep.TestActivity
import com.telmero.ninthclass.utils.Constants
import com.telmero.ninthclass.utils.Helpers
import com.telmero.ninthclass.utils.TinyDB

/**
 * The host activity must implement QuizStateListener (checked in onAttach), and the fragment
 * forwards back presses to it as a cancel.
 */
class McqsTestFragment : Fragment(), FragmentsOnBackPressed {

    private var listener: QuizStateListener? = null

    private lateinit var mViewModel: McqsTestViewModel
    private lateinit var mTitle: TextView
    private lateinit var mNext: ImageView
    private lateinit var mPrevious: ImageView
    private lateinit var mTimerProgressBar: ProgressBar
    private lateinit var mClose: ImageButton
    private lateinit var mRemainingTime: TextView
    private lateinit var mQuestionNo: TextView
    private lateinit var mSubmitQuestions: Button
    /**
     * This dialog is shown in onCreateView and again by the state observer, so initState checks
     * isAdded before showing it a second time.
     */
    private val mProcessingDialog = ProcessingDialogFragment()
    private lateinit var mProgressBarLoading: ProgressBar
    private lateinit var mError: TextView

    /**
     * These fields are static, so every instance of this fragment shares the same chapter, class,
     * subject and question list.
     */
    companion object {

        var chapterObj: Chapter? = null
        var clasObj: Clas? = null
        var subject: Subject? = null
        /**
         * This is a single instance built once, when the companion is first loaded, not a factory
         * that returns a new fragment on each access.
         */
        val newInstance = McqsTestFragment()

        /**
         * Each answer is written back into this list by position, and on success the list is
         * handed to SharedData.questionList.
         */
        val questionsList = ArrayList<Question>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val safeArgs = QuizSummaryFragmentArgs.fromBundle(it)

            // Only the chapter comes from the fragment arguments; subject and clasObj are copied
            // from TestActivity's static fields below.
            chapterObj = safeArgs.chapterObj
        }
        subject = TestActivity.subject
        clasObj = TestActivity.clasObj

        // The list is static, so it is cleared here to keep the questions of a previous test from
        // mixing with the new load.
        questionsList.clear()
    }

    /**
     * Override onActivityCreated() method to set up the
     * McqsTestViewModel observers.
     *
     * @param savedInstanceState
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViewModel must run first because initState reads mViewModel, and both observe
        // viewLifecycleOwner, which exists only once onCreateView has returned.
        initViewModel()
        initState()
        // adView and adRequest are assigned at the end of onCreateView, which runs before this
        // method, so the lateinit fields are set by now.
        adView.loadAd(adRequest)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_mcqs_test, container, false)

        //initializing views
        initViews(view)

        mProcessingDialog.show(activity!!.supportFragmentManager, "Loading")

        //set question no
        showQuestionNo()

        //set listeners here
        var questionNo = 0

        mNext.setOnClickListener {
            questionNo += 1
            setQuestion(questionNo, R.anim.slide_in_right, R.anim.slide_out_left)

        }

        mPrevious.setOnClickListener {
            questionNo -= 1
            setQuestion(questionNo, R.anim.slide_in_left, R.anim.slide_out_right)
        }

        mSubmitQuestions.setOnClickListener {

            AlertDialog.Builder(context)
                .setTitle("Confirm")
                .setMessage(getString(R.string.msg_test_submit_confirmation)).setCancelable(true)
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()

                    // it is the submit button; submitTest uses it as the anchor for the Snackbar
                    // when nothing has been answered.
                    submitTest(it)

                }.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()

                }
                .create()
                .show()

        }

        //Cancel Quiz
        mClose.setOnClickListener {
            listener?.onTestCancel()
        }
        MobileAds.initialize(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adRequest = AdRequest.Builder().build()
        adView = view.findViewById(R.id.ad_view)

        return view
    }

    /**
     * McqsTestFragment initial views
     *
     * @param view
     */
    private fun initViews(view: View) {
        mTitle = view.findViewById(R.id.txt_title)
        // The title is the chapter name plus " Test" when a chapter was given, else the full-book
        // label when a subject is set, else "Special Test".
        mTitle.text = if (chapterObj != null) {
            chapterObj!!.name.plus(" Test")
        } else {
            if (subject != null) {
                getString(R.string.label_full_book_test_button)
            } else {
                "Special Test"
            }
        }

        mClose = view.findViewById(R.id.image_cancel)
        mRemainingTime = view.findViewById(R.id.txt_time_remaining)
        // duration is in minutes, so 10 becomes 600000 ms. The !! throws if SharedData.testDetail
        // is not set before this view is built.
        mRemainingTime.text = Helpers.showMinSecTime(SharedData.testDetail?.duration!! * 60_000)
        mTimerProgressBar = view.findViewById(R.id.timer_progress_bar)
        mQuestionNo = view.findViewById(R.id.txt_questions_no)
        mPrevious = view.findViewById(R.id.img_previous_question)
        mNext = view.findViewById(R.id.img_next_question)
        mSubmitQuestions = view.findViewById(R.id.btn_submit_answer)
        mProgressBarLoading = view.findViewById(R.id.progress_bar_mcq)
        mError = view.findViewById(R.id.txt_error_mcq)
    }

    /**
     * McqsTestViewModel observers get called!
     */
    private fun initViewModel() {
        val questionsObserver = object : Observer<ResponseBody<QuestionsListResponse>> {
            override fun onChanged(body: ResponseBody<QuestionsListResponse>?) {
                val response = body?.body
                // On a body, the questions are appended, the first is shown and the countdown
                // starts, so the timer runs only after the questions have loaded.
                if (response != null) {
                    // set list
                    questionsList.addAll(response.questions)
                    //access first item from list
                    setQuestion(0, R.anim.slide_in_right, R.anim.slide_out_left)

                    //start timer here
                    mViewModel.startCountDown()
                } else {
                    Helpers.showInfoDialog(
                        title = "Error",
                        message = body?.error?.message.toString(),
                        context = requireContext()
                    )
                }
            }

        }

        val remaingTimeObserver = object : Observer<Long> {
            override fun onChanged(remainingMillis: Long?) {

                // The view model sends -1 as its time-up signal rather than a real remaining time.
                if (remainingMillis == -1L) {
                    //show dialog
                    showDialog()
                } else {
                    mRemainingTime.text = Helpers.showMinSecTime(remainingMillis!!)
                    // The value is turned from milliseconds to seconds: 240000 ms becomes 240 s
                    // for showProgress.
                    showProgress(remainingMillis.div(1000))
                }
            }
        }


        //update UI here
        mViewModel = ViewModelProviders.of(this).get(McqsTestViewModel::class.java)

        mViewModel.questionsLiveData.observe(viewLifecycleOwner, questionsObserver)
        mViewModel.remainingTime.observe(viewLifecycleOwner, remaingTimeObserver)
    }

    /**
     * Set a Question on UI
     *
     * @param position
     * @param startAnimation Animation to be done when item appear
     * @param endAnimation Animation to be done when item goes.
     */
    private fun setQuestion(position: Int, startAnimation: Int, endAnimation: Int) {
        try {
            //handle next and previous buttons
            if (position < 1) {
                mPrevious.visibility = View.GONE
                mNext.visibility = View.VISIBLE
            } else {
                mPrevious.visibility = View.VISIBLE
            }
            // With one question, size - 2 is -1, so position 0 hides Next as well as Previous.
            if (position > questionsList.size - 2) {
                // With 5 questions, size - 2 is 3. Position 3 keeps Next visible, and position 4,
                // the last, hides it.
                mNext.visibility = View.GONE
            } else {
                mNext.visibility = View.VISIBLE
            }

            //show question No.
            showQuestionNo(position + 1)

            // With an empty list this throws IndexOutOfBoundsException, which the catch below
            // logs. The arrows are changed above, before the throw.
            val mcqFragment = McqQuestionFragment.newInstance(questionsList[position])
            var transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.setCustomAnimations(startAnimation, endAnimation)
            transaction?.replace(R.id.mcq_question_fl, mcqFragment)
            transaction?.commit()

            //update ArrayList Fragment callback
            mcqFragment.setRadioButtonCallback(object : McqQuestionFragment.OnFragmentInteractionListener {
                override fun onRadioButtonClick(question: Question) {
                    questionsList[position] = question
                }
            })
        } catch (e: Exception) {
            // Errors are only printed, so a failed question change leaves the previous question on
            // screen.
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Get data from the SharePreference
     */
    private fun getUserId(): Int {
        // The id is stored as a string. toInt throws NumberFormatException if it is absent or not
        // numeric.
        return TinyDB.getInstance(activity).getString(Constants.idUser).toInt()
    }

    /**
     * Submit Test Method!
     */
    internal fun submitTest(view: View) {

        // set all values to empty
        mViewModel.questionsIds = ""
        // The three strings are reset before setAttemptedQuestionsAnswersIds fills them, so a
        // second submit does not append to the ids from the first.
        mViewModel.answersAttempted = ""
        mViewModel.answersIds = ""

        // save list into McqTestViewModel
        mViewModel.setAttemptedQuestionsAnswersIds(questionsList)

        //save the attempt and get the result
        if (mViewModel.isAnyAttempted) {

            //show processing message
            mSubmitQuestions.isEnabled = false
            // The button stays disabled until the save result arrives, which blocks a duplicate
            // submission while the request is in flight.
            mSubmitQuestions.text = "Please Wait..."

            val resultObserver = object : Observer<ResponseBody<ResultSaveResponse>> {
                override fun onChanged(body: ResponseBody<ResultSaveResponse>?) {
                    if (body?.body != null) {
                        // The result and the answered list are stored in SharedData before
                        // onTestFinish, so the result screen can read them.
                        SharedData.testResult = body.body
                        Log.d("ResultCard", SharedData.testResult.ResultCard)
                        SharedData.questionList = questionsList

                        //go to Result Screen
                        listener?.onTestFinish(chapterObj)

                    } else {
                        Helpers.showInfoDialog(
                            title = "Error",
                            message = body?.error?.message.toString(),
                            context = requireContext()
                        )
                    }
                    // The button is enabled again on both success and error, so the user can retry
                    // after an error dialog.
                    mSubmitQuestions.isEnabled = true
                    mSubmitQuestions.text = getString(R.string.label_submit)
                }

            }

            SharedData.testDetail?.let { testDetail ->
                // time taken = test duration minus the time left (-1 once time is up)
                val left = mViewModel.remainingTime.value?.coerceAtLeast(0) ?: testDetail.duration * 60_000
                // With a 10-minute test and 150000 ms left, left is 150000, and 600000 - 150000 =
                // 450000 ms gives 450 s, sent as 7 min and 30 s. When time is up, -1 is coerced to
                // 0, giving 10 min and 0 s.
                val takenSeconds = (testDetail.duration * 60_000 - left) / 1000
                mViewModel.saveResult(
                    mViewModel.user?.profile?.memberID ?: 0,
                    testDetail.testTitle,
                    mViewModel.questionsIds,
                    mViewModel.answersAttempted,
                    mViewModel.answersIds,
                    takenSeconds / 60,
                    takenSeconds % 60,
                    testDetail.testUrl)
                    .observe(viewLifecycleOwner, resultObserver)
            }

        } else {
            // Nothing is sent when no question has been answered; the user only sees this warning.
            Snackbar.make(view, getString(R.string.question_not_attempted_warning), Snackbar.LENGTH_SHORT)
                .show()

        }
    }

    private fun initState() {
        // Tapping the error text asks the view model to load again.
        mError.setOnClickListener { mViewModel.retry() }
        mViewModel.getState().observe(viewLifecycleOwner, Observer {
            // The loading dialog shows only while no questions are held yet, so a later request
            // does not cover a test in progress, and only when onCreateView has not shown it
            // already.
            if (mViewModel.listIsEmpty() && it == RequestState.LOADING) {
                if (!mProcessingDialog.isAdded) mProcessingDialog.show(activity!!.supportFragmentManager, "Loading")
            } else {
                mProcessingDialog.dismiss()
            }
            // As with the dialog, the error text shows only while no questions are held, so a
            // failure after loading does not hide the test.
            val showError = mViewModel.listIsEmpty() && it == RequestState.ERROR
            mError.visibility = if (showError) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
    }

    /**
     * Get invoke to show Time Up Dialog
     */
    private fun showDialog() {
        // The dialog cannot be cancelled, so once time is up the only way on is to submit.
        AlertDialog.Builder(context).setTitle("Time Up").setMessage("Your test time is up. Click the button below to check your result").setCancelable(false)
            .setPositiveButton("See Result") { dialog, which ->

                dialog.dismiss()
                // save the answers first; the result opens when the save returns
                submitTest(mSubmitQuestions)
            }.create().show()
    }

    /**
     * Show timer progress
     *
     * @param remaingTime Remaining time in seconds
     */
    private fun showProgress(remaingTime: Long) {
        val max = (SharedData.testDetail?.duration!! * 60).toInt()
        mTimerProgressBar.max = max
        // The bar counts elapsed seconds: in a 10-minute test, max is 600, and 240 s remaining
        // gives a progress of 360.
        mTimerProgressBar.progress = max - remaingTime.toInt()
    }

    /**
     * Show Question No
     *
     * @param questionNo
     */
    private fun showQuestionNo(questionNo: Int = 1) {
        // It is first called in onCreateView, right after onCreate cleared the list, so the count
        // reads 0 until setQuestion refreshes it once questions load.
        mQuestionNo.text = "Question $questionNo of ${questionsList.size}"
    }

    /**
     * Pressing back cancels the test
     *
     */
    override fun onBackPressed() {
        listener?.onTestCancel()
    }

    /* Listeners */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the host activity itself, and it receives both onTestCancel and
        // onTestFinish.
        if (context is QuizStateListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement QuizStateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the detached fragment from holding the activity, and the
        // listener?. calls then do nothing.
        listener = null
    }

    private lateinit var adView: AdView
    private lateinit var adRequest: AdRequest
}
