/*
 * Offers three question types for a chapter's preparation mode and reports the choice to the host
 * through QuizStateListener.onPrepModeStart with 1, 2 or 3. The chapter comes from navigation
 * arguments in onCreate. The subject is read from TestActivity's companion, so that activity must
 * have been created first. onAttach throws unless the host implements the listener. A banner ad
 * request is built in onCreateView and loaded in onActivityCreated.
 */
package com.telmero.ninthclass.onlinePrepration.test.prep

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.onlinePrepration.test.QuizStateListener
import com.telmero.ninthclass.onlinePrepration.test.landing.QuizLandingFragment

class TestSelectionFragment : Fragment() {

    /**
     * Set only between onAttach and onDetach; the safe calls make clicks after detach do nothing.
     */
    private var listener: QuizStateListener? = null
    private lateinit var mTitle: TextView
    private lateinit var mQuizTitle: TextView
    private lateinit var mClose: ImageButton
    private lateinit var mMcq: Button
    private lateinit var mShortQuestion: Button
    private lateinit var mLongQuestion: Button
    private lateinit var adRequest: AdRequest
    private lateinit var adView: AdView

    /**
     * These fields are static: chapter and subject are shared by all instances and kept until the
     * next onCreate overwrites them.
     */
    companion object {
        val newInstance = QuizLandingFragment()
        var subject: Subject? = null
        var chapter : Chapter? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, chapter is not reset and keeps whatever an earlier instance stored.
        arguments?.let {
            val args = TestSelectionFragmentArgs.fromBundle(it)
            chapter = args.chapterObj
        }

        // Read here so that initViews, which runs later in onCreateView, can show the subject
        // title.
        subject = TestActivity.subject
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_test_selection, container, false)

        initViews(view)

        // Routes through the activity's back handling, so the same pop-or-finish logic applies as
        // for the system back key.
        mClose.setOnClickListener {
            activity?.onBackPressed()
        }

        // question type: 1 = MCQs, 2 = short questions, 3 = long questions
        mMcq.setOnClickListener{
            // chapter!! throws NullPointerException if no chapter argument has ever been stored.
            listener?.onPrepModeStart(chapter!!,1)
        }

        mShortQuestion.setOnClickListener {
            listener?.onPrepModeStart(chapter!!,2)
        }

        mLongQuestion.setOnClickListener {
            listener?.onPrepModeStart(chapter!!,3)
        }

        // Admob
        MobileAds.initialize(activity, "YOUR_ADMOB_APP_ID")
        // Only built here; it is loaded in onActivityCreated, once the view exists.
        adRequest = AdRequest.Builder().build()
        adView = view.findViewById(R.id.ad_view)
        // End Admob
            return view
    }

    /**
     * Must run before the click listeners are set, since it assigns the lateinit views they use.
     */
    private fun initViews(view: View) {

        mTitle = view.findViewById(R.id.txt_title)
        mTitle.text = getString(R.string.label_online_prep)
        mClose = view.findViewById(R.id.image_cancel)
        mMcq = view.findViewById(R.id.btn_mcq)
        mShortQuestion = view.findViewById(R.id.btn_short_question)
        mLongQuestion = view.findViewById(R.id.btn_long_question)
        mQuizTitle = view.findViewById(R.id.quiz_title_test_selection)
        // A null subject sets null text, so the label shows empty.
        mQuizTitle.text = subject?.title


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Relies on onCreateView having already assigned adView and adRequest.
        adView.loadAd(adRequest)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach means a wrong host is caught before any button can be pressed.
        if (context is QuizStateListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference once the fragment leaves it.
        listener = null
    }

}
