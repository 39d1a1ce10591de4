/*
 * Shows the outcome of a finished test, combining marks, message and result card from
 * SharedData.testResult, the subject from TestActivity, the chapter from navigation arguments, and
 * the title and user from McqsTestViewModel. onCreate fills the companion fields, then
 * onCreateView inflates the layout, gets the ViewModel, fills the views, wires the buttons and
 * builds an ad request. onActivityCreated then loads that request into the banner. Sharing goes
 * straight to Helpers when storage write permission is held; otherwise it asks through Dexter and
 * shares on grant. The host must implement QuizStateListener, which is told when the user wants to
 * view answers.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.telmero.ninthclass.R
import com.telmero.ninthclass.data.SharedData
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.onlinePrepration.test.landing.QuizLandingFragment
import com.telmero.ninthclass.onlinePrepration.test.prep.TestActivity
import com.telmero.ninthclass.utils.Helpers
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Shows the result of a finished test.
 * Activities containing this fragment MUST implement the
 * [QuizStateListener] interface.
 */
class QuizResultFragment : Fragment() {
    /**
     * Set in onAttach from the host and cleared in onDetach, so a view-answers click while
     * detached does nothing.
     */
    private var listener: QuizStateListener? = null
    private lateinit var mViewModel: McqsTestViewModel

    private lateinit var mTitle: TextView
    private lateinit var mClose: ImageButton
    private lateinit var mQuizTitle: TextView
    private lateinit var mTitleContainer: LinearLayout
    private lateinit var mSubjectTitle: TextView
    private lateinit var mResultMarks: TextView
    private lateinit var mCongratsMsg: TextView
    private lateinit var mExpressionCartoon: ImageView
    private lateinit var mUserName: TextView
    private lateinit var mShareScore: Button
    private lateinit var mViewAnswers: Button
    private lateinit var adRequest: AdRequest
    private lateinit var adView: AdView

    companion object {
        val newInstance = QuizResultFragment()
        /**
         * Companion fields are shared by every instance; a null subject marks a test without a
         * subject and switches the header to "Special Test".
         */
        var subject: Subject? = null
        var chapterObj: Chapter? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, chapterObj keeps whatever value the companion already held.
        arguments?.let {
            val args = QuizResultFragmentArgs.fromBundle(it)
            chapterObj = args.chapterObj
        }
        // Copied from TestActivity each time the fragment is created, so the header reflects the
        // activity's current subject.
        subject = TestActivity.subject
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_quiz_result, container, false)

        // Must run before initViews, which reads mViewModel.title and mViewModel.user.
        initViewModel()

        initViews(view)

        mClose.setOnClickListener {
            activity?.onBackPressed()
        }

        mViewAnswers.setOnClickListener {
            listener?.onViewMode()
        }

        mShareScore.setOnClickListener {

            // Runtime permission checks exist only from API 23; older devices grant it at install,
            // so they share at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Helpers.getBitmapFromUrlAndShare(SharedData.testResult.ResultCard, requireActivity(), it)
                } else {
                    // Sharing then happens in the Dexter grant callback, not here.
                    checkStoragePermission()
                }
            } else {
                Helpers.getBitmapFromUrlAndShare(SharedData.testResult.ResultCard, requireActivity(), it)
            }

        }
        // The request is only built here; loading waits for onActivityCreated, after adView is
        // assigned below.
        MobileAds.initialize(activity, "ca-app-pub-0000000000000000/0000000000")

        adRequest = AdRequest.Builder().build()

        adView = view.findViewById(R.id.ad_view)

        return view
    }

    private fun initViews(view: View) {
        mTitle = view.findViewById(R.id.txt_title)
        mClose = view.findViewById(R.id.image_cancel)
        mQuizTitle = view.findViewById(R.id.test_title)
        mTitleContainer = view.findViewById(R.id.title_container)
        mSubjectTitle = view.findViewById(R.id.txt_result_subject)
        mResultMarks = view.findViewById(R.id.result_marks)
        mCongratsMsg = view.findViewById(R.id.txt_congrats_msg)
        mExpressionCartoon = view.findViewById(R.id.img_expression)
        mUserName = view.findViewById(R.id.txt_user_name)
        mShareScore = view.findViewById(R.id.btn_share_score)
        mViewAnswers = view.findViewById(R.id.btn_view_answers)

        mTitle.isSelected = true
        mTitle.text = mViewModel.title
        // A null subject means no subject header, so the title container is hidden.
        if (subject != null) {
            mQuizTitle.text = subject?.title
        } else {
            mQuizTitle.text = "Special Test"
            mTitleContainer.visibility = View.GONE
        }

        // For example, a subject titled "Physics" gives "Physics Test"; otherwise the test name of
        // the quiz chosen on the landing screen is used.
        mSubjectTitle.text = if (subject != null) "${subject?.title} Test" else QuizLandingFragment.quiz?.testName

        // For example, obtainMarks 18 and totalMarks 25 give "18/25" with "Marks" on a second
        // line.
        mResultMarks.text = "${SharedData.testResult.obtainMarks}/${SharedData.testResult.totalMarks}\nMarks"

        mCongratsMsg.text = SharedData.testResult.message

        // Exact string match; any other message, even with different letter case, shows the
        // cartoon image.
        if (SharedData.testResult.message == "Better Luck Next Time") {
            mExpressionCartoon.setImageResource(R.drawable.fail_expression)
        } else {
            mExpressionCartoon.setImageResource(R.drawable.img_cartoon)
        }

        // A null user or profile makes the Kotlin string template print "null" in place of the
        // name.
        mUserName.text = "${mViewModel.user?.profile?.fullName}\nYou have achieved"
    }

    private fun initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(McqsTestViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejects any host that does not implement QuizStateListener by throwing during attach.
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // adView and adRequest are both assigned in onCreateView, which runs before this callback.
        adView.loadAd(adRequest)
    }

    /**
     * Requests write storage permission through Dexter. A denial does nothing, and when a
     * rationale is due the request just continues without showing one.
     */
    private fun checkStoragePermission() {
        Dexter.withActivity(activity)
                .withPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        // The listener has no clicked view, so the share button itself is passed
                        // in its place.
                        Helpers.getBitmapFromUrlAndShare(SharedData.testResult.ResultCard, activity!!, mShareScore)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {}

                    override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest?,
                            token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                })
                .check()
    }
}
