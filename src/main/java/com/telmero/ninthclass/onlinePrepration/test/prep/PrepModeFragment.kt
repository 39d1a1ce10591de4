/*
 * Steps through a chapter's prep questions one at a time, showing each in a child fragment swapped
 * into prep_question_fl. onCreate copies the navigation arguments and TestActivity.subject into
 * companion fields. onCreateView binds the views, shows the loading dialog and wires the arrows to
 * a zero-based index. onActivityCreated then attaches the view-model observers. Each successful
 * load appends to questionsList and shows question 0, and the state observer drives the loading
 * dialog and the retry text.
 */
package com.telmero.ninthclass.onlinePrepration.test.prep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.telmero.feng.ui.test.prep.PrepModeViewModel
import com.telmero.ninthclass.KotlinClasses.ProcessingDialogFragment
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter
import com.telmero.ninthclass.dataStructures.onilineprep_model.Question
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.onlinePrepration.test.McqQuestionFragment
import com.telmero.ninthclass.onlinePrepration.test.QuestionsListResponse
import com.telmero.ninthclass.utils.Helpers

class PrepModeFragment : Fragment() {

    /**
     * Assigned in initViewModel; initState reads it, so it must run afterwards.
     */
    private lateinit var mViewModel: PrepModeViewModel

    /**
     * One dialog instance is shown from onCreateView and from the LOADING state, and any other
     * state dismisses it.
     */
    private val mProcessingDialog = ProcessingDialogFragment()

    private lateinit var mTitle: TextView
    private lateinit var mClose: ImageButton
    private lateinit var mQuestionNo: TextView
    private lateinit var mPrevious: ImageView
    private lateinit var mNext: ImageView
    private lateinit var mError: TextView
    private lateinit var mNoDataFound: TextView

    private lateinit var adView: AdView
    private lateinit var adRequest: AdRequest

    private var prefMediumName: String? = null

    /**
     * Only the questions observer adds to this list, and setQuestion indexes it by position.
     */
    private val questionsList = ArrayList<Question>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, chapter and questionType keep whatever values the companion already
        // holds.
        arguments?.let {
            val safeArgs = PrepModeFragmentArgs.fromBundle(it)
            chapter = safeArgs.chapterObj
            questionType = safeArgs.questionType
        }
        // The !! throws if TestActivity.subject has not been set before this fragment is created.
        subject= TestActivity.subject!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViewModel comes first because initState uses mViewModel; adView and adRequest were
        // already assigned in onCreateView.
        initViewModel()
        initState()
        adView.loadAd(adRequest)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_prep_mode, container, false)
        initViews(view)
        mProcessingDialog.show(activity?.supportFragmentManager!!, "Loading")
        // The list is still empty here, so the counter reads "Question 1 of 0" until data arrives.
        showQuestionNo()

        // Zero-based index shared by both click lambdas; each click changes it before calling
        // setQuestion.
        var questionNo = 0

        mNext.setOnClickListener {
            questionNo += 1
            setQuestion(questionNo, R.anim.slide_in_right, R.anim.slide_out_left)
        }
        mPrevious.setOnClickListener {
            questionNo -= 1
            setQuestion(questionNo, R.anim.slide_in_left, R.anim.slide_out_right)
        }

        mClose.setOnClickListener {
            activity?.onBackPressed()
        }

        MobileAds.initialize(activity, "YOUR_ADMOB_AD_UNIT_ID")
        adRequest = AdRequest.Builder().build()
        adView = view.findViewById(R.id.ad_view)
        return view
    }

    private fun initViews(view: View) {
        mTitle = view.findViewById(R.id.txt_title)
        mTitle.text = getString(R.string.label_online_prep)
        mClose = view.findViewById(R.id.image_cancel)
        mQuestionNo = view.findViewById(R.id.txt_questions_no)
        mPrevious = view.findViewById(R.id.img_previous_question)
        mNext = view.findViewById(R.id.img_next_question)
        mError = view.findViewById(R.id.txt_error_mcq)
        mNoDataFound = view.findViewById(R.id.no_data_found)
    }

    private fun showQuestionNo(questionNo: Int = 1) {
        mQuestionNo.text = "Question $questionNo of ${questionsList.size}"
    }

    /**
     * Position is zero-based. With 5 questions, position 0 hides Previous, position 3 keeps Next
     * (3 > 3 is false) and position 4 hides it. With 1 question, both arrows are hidden at
     * position 0.
     */
    private fun setQuestion(position: Int, animEnter: Int, animExit: Int) {
        if (position < 1) {
            mPrevious.visibility = View.GONE
            mNext.visibility = View.VISIBLE
        } else {
            mPrevious.visibility = View.VISIBLE
        }
        if (position > questionsList.size - 2) {
            mNext.visibility = View.GONE
        } else {
            mNext.visibility = View.VISIBLE
        }

        showQuestionNo(position + 1)

        // The activity's fragment manager is used; when activity is null the transaction calls are
        // skipped.
        val transaction: FragmentTransaction? =
            activity?.supportFragmentManager?.beginTransaction()
        transaction?.setCustomAnimations(animEnter, animExit)
        val questionFragment: Fragment
        // A questionType of 1 gives an MCQ fragment in prep mode, and any other value gives the
        // subjective view.
        if (questionType != 1) {
            questionFragment = SubjectiveQuestionFragment.newInstance(questionsList[position])
        } else {
            questionFragment = McqQuestionFragment.newInstance(questionsList[position])
            questionFragment.setPrpMode(true)
        }
        transaction?.replace(R.id.prep_question_fl, questionFragment)
        transaction?.commit()
    }


    private fun initViewModel() {
        // A non-null body is appended rather than replacing the list, and the first question is
        // shown when the list is non-empty. Otherwise an error dialog is shown, and a missing
        // error reads "null" through toString.
        val questionListObserver = Observer<ResponseBody<QuestionsListResponse>> {
            if (it.body != null) {
                questionsList.addAll(it.body.questions)
                if (questionsList.isNotEmpty()) {
                    mNoDataFound.visibility = View.GONE
                    setQuestion(0, R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    mNoDataFound.visibility = View.VISIBLE
                }
            } else {
                val errorMessage = it.error?.message.toString()
                Helpers.showInfoDialog("Error", errorMessage, requireContext())
            }
        }
        // Scoped to this fragment, and observed with viewLifecycleOwner so the observers stop when
        // the view is destroyed.
        mViewModel = ViewModelProviders.of(this).get(PrepModeViewModel::class.java)
        mViewModel.questionsLiveData.observe(viewLifecycleOwner, questionListObserver)
    }

    private fun initState() {
        mError.setOnClickListener { mViewModel.retry() }
        // The dialog and the error text react only while the view model reports an empty list, so
        // they stay hidden once questions have loaded.
        mViewModel.getState().observe(viewLifecycleOwner, Observer {
            if (mViewModel.listIsEmpty() && it == RequestState.LOADING) {
                mProcessingDialog.show(activity?.supportFragmentManager!!, "Loading")
            } else {
                mProcessingDialog.dismiss()
            }

            mError.visibility =
                if (mViewModel.listIsEmpty() && it == RequestState.ERROR) View.VISIBLE
                else View.GONE
        })
    }

    /**
     * Process-wide values written in onCreate and read by setQuestion, shared by every instance.
     */
    companion object {
        var chapter: Chapter? = null
        var subject: Subject? = null
        var questionType: Int = 0
    }
}
