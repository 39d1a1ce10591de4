/*
 * Shows a copied question list one question at a time for review, with previous and next arrows, a
 * question counter, a close button and a banner ad. onCreate copies the shared list from
 * McqsTestFragment. onCreateView then finds the views, shows the first question and wires both
 * arrows to setQuestion through one shared index. setQuestion sets which arrows are visible,
 * updates the counter and swaps in a review-mode McqQuestionFragment. The ad request is built in
 * onCreateView and sent in onActivityCreated, which runs afterwards.
 */
package com.telmero.ninthclass.onlinePrepration.test.prep

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.Question
import com.telmero.ninthclass.onlinePrepration.test.McqQuestionFragment
import com.telmero.ninthclass.onlinePrepration.test.McqsTestFragment
import com.telmero.ninthclass.onlinePrepration.test.QuizStateListener

class ViewModeFragment : Fragment() {
    private lateinit var mTitle: TextView
    private lateinit var mQuestionNo: TextView
    private lateinit var mPrevious: ImageView
    private lateinit var mNext: ImageView
    private var listener: QuizStateListener? = null
    /**
     * This screen's own question list; every position passed to setQuestion indexes into it.
     */
    private val questions = ArrayList<Question>()
    private lateinit var mClose: ImageButton
    private lateinit var adView: AdView
    private lateinit var adRequest: AdRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
        // addAll copies the elements present now, so items added to the shared list later do not
        // show here.
        questions.addAll(McqsTestFragment.questionsList)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_view_mode, container, false)
        initViews(view)
        // Index of the shown question, starting at 0 and shared by both arrow listeners, which
        // change it before calling setQuestion.
        var i = 0
        setQuestion(i, R.anim.slide_in_right, R.anim.slide_out_left)
        mNext.setOnClickListener {
            setQuestion(++i, R.anim.slide_in_right, R.anim.slide_out_left)
        }
        mPrevious.setOnClickListener {
            setQuestion(--i, R.anim.slide_in_left, R.anim.slide_out_right)
        }
        mClose.setOnClickListener {
            activity?.onBackPressed()
        }
        MobileAds.initialize(activity, "ca-app-pub-0000000000000000/0000000000")
        adRequest = AdRequest.Builder().build()
        // The view is only found here; the ad is loaded in onActivityCreated, which runs after
        // this view exists.
        adView = view.findViewById(R.id.ad_view);
        return view
    }


    private fun initViews(view: View) {
        mTitle = view.findViewById(R.id.txt_title)
        mTitle.text = getString(R.string.label_online_prep)
        mClose = view.findViewById(R.id.image_cancel)
        mQuestionNo = view.findViewById(R.id.txt_questions_no)
        mPrevious = view.findViewById(R.id.img_previous_question)
        mNext = view.findViewById(R.id.img_next_question)
    }

    private fun setQuestion(
        position: Int,
        animEnter: Int,
        animExit: Int
    ) {
        // The arrows are hidden at the ends so the index stays inside the list: with 5 questions,
        // position 0 hides previous, and position 4 (greater than 5 - 2 = 3) hides next.
        if (position < 1) {
            mPrevious.visibility = View.GONE
            mNext.visibility = View.VISIBLE
        } else {
            mPrevious.visibility = View.VISIBLE
        }
        if (position > questions.size - 2) {
            mNext.visibility = View.GONE
        } else {
            mNext.visibility = View.VISIBLE
        }
        // The counter is 1-based, so position 0 shows "Question 1 of 5".
        showQuestionNo(position + 1)

        // Replacing view_question_fl drops the earlier question fragment; with no attached
        // activity the transaction is null and nothing is swapped.
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.setCustomAnimations(animEnter, animExit)
        val fragment = McqQuestionFragment.newInstance(questions[position])
        fragment.setPrpMode(true)
        fragment.setViewMode(true)
        fragmentTransaction?.replace(R.id.view_question_fl, fragment)
        fragmentTransaction?.commit()
    }


    private fun showQuestionNo(questionNo: Int = 1) {
        mQuestionNo.text = "Question $questionNo of ${questions.size}"

    }

    /**
     * Throws when the host is not a QuizStateListener, so this fragment can only be attached to
     * such an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is QuizStateListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement OnListFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adView.loadAd(adRequest);
    }

    companion object {
        @JvmStatic
        fun newInstance(
            param1: String,
            param2: String
        ) = ViewModeFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
