/*
 * Shows one landing screen, which is either the chapter list for a chosen subject or a start-test
 * screen for a standalone quiz, with a subject comment thread, a comment box and a banner ad.
 * onCreate copies the navigation args from the host activity's intent into companion fields.
 * onCreateView binds views and click handlers, and onActivityCreated then creates the view models
 * and starts observing chapters, comments and load state. The views must exist before any observer
 * fires. The companion object holds the view model and lifecycle owner as static, shared state.
 */
package com.telmero.ninthclass.onlinePrepration.test.landing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.telmero.ninthclass.KotlinClasses.ProcessingDialogFragment
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.dataStructures.PostViewModel
import com.telmero.ninthclass.dataStructures.onilineprep_model.Clas
import com.telmero.ninthclass.dataStructures.onilineprep_model.Quiz
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.onlinePrepration.test.ChapterDetailFragment
import com.telmero.ninthclass.onlinePrepration.test.ChaptersResponse
import com.telmero.ninthclass.onlinePrepration.test.QuizStateListener
import com.telmero.ninthclass.onlinePrepration.test.SubjectCommentsAdapter
import com.telmero.ninthclass.utils.Constants
import com.telmero.ninthclass.utils.CustomAnimations
import com.telmero.ninthclass.utils.Helpers
import com.telmero.ninthclass.utils.TinyDB

class QuizLandingFragment : Fragment() {
    private lateinit var mChaptersRecyclerView: RecyclerView
    private var mAdapter: ChaptersAdapter? = null
    private lateinit var mFullBookTest: Button
    private lateinit var mPrepMode: Button
    /**
     * Set in onAttach from the host context and cleared in onDetach, so every caller uses a safe
     * call; it is also handed to ChaptersAdapter.
     */
    private var listener: QuizStateListener? = null
    private lateinit var mBackArrow: ImageView
    private lateinit var adView: AdView
    private lateinit var adRequest: AdRequest
    private lateinit var mError: TextView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mTitle: TextView
    private var classid: String? = null
    private lateinit var mSubCommentRecyclerView: RecyclerView
    private lateinit var mCommentBody: EditText
    private lateinit var mCommentSubmit: ImageView
    private lateinit var mCommentSubmitContainer:RelativeLayout
    /**
     * One dialog instance is reused for every submission: sendComment shows it before posting and
     * the response observer dismisses it.
     */
    private val mProcessingDialog=ProcessingDialogFragment()
    private val mSubCommentsAdapter=SubjectCommentsAdapter()

    private lateinit var mPostViewModel: PostViewModel

    /**
     * These fields are static and outlive the fragment; mViewModel and lifeCycleOwner are assigned
     * only in initViewModel, so reading them before onActivityCreated throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var mViewModel: QuizLandingViewModel
        val newInstance = QuizLandingFragment()
        lateinit var lifeCycleOwner: LifecycleOwner

        /**
         * Filled in onCreate from the navigation args; subject picks the layout mode in initViews,
         * and clas picks the title form in initHeader.
         */
        var clas: Clas?=null
        var subject: Subject?=null
        var quiz: Quiz?=null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Args are read from the activity's intent extras, not from the fragment's own arguments;
        // with no extras, all three fields become null.
        val bundle=activity?.intent?.extras
        val args=bundle?.let {QuizLandingFragmentArgs.fromBundle(it) }
        clas=args?.clasObj
        subject=args?.subjectObj
        quiz=args?.quizObj
        ChapterDetailFragment.chapter = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViewModel must run before initState, because initState reads mViewModel and
        // lifeCycleOwner.
        initViewModel()
        initState()
        // adRequest and adView are assigned in onCreateView, which runs first, so both are
        // initialized here.
        adView.loadAd(adRequest)
    }

    private fun initViewModel(){
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // even if the fragment survives.
        lifeCycleOwner=viewLifecycleOwner
        mViewModel=ViewModelProviders.of(this).get(QuizLandingViewModel::class.java)
        mPostViewModel=ViewModelProviders.of(this).get(PostViewModel::class.java)
        val chapObserver=Observer<ResponseBody<ChaptersResponse>>{
            // The response carries either body on success or error; a null or empty chapter list
            // shows a toast and sets isChapterFound to false, and a non-empty one builds a fresh
            // adapter on each emission.
            val body = it.body
            if(body!=null){
                if (body.chapters.isNullOrEmpty()){
                    Toast.makeText(requireContext(), "No chapter found", Toast.LENGTH_SHORT).show()
                    isChapterFound=false
                }else{
                    mAdapter = ChaptersAdapter(body.chapters, listener)
                    mChaptersRecyclerView.adapter = mAdapter
                }
            }else{
                Toast.makeText(context, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
        // chaptersLiveData is nullable; if it is null, no observer is attached and the chapter
        // list stays empty.
        mViewModel.chaptersLiveData?.observe(lifeCycleOwner,chapObserver)

        mViewModel.subjectComments.observe(lifeCycleOwner, {
            mSubCommentsAdapter.submitList(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val quizView: View? = inflater.inflate(R.layout.fragment_quiz_laning, container, false)
        initViews(quizView!!)
        // classid must be read before initHeader, which uses it to override the title.
        classid = TinyDB.getInstance(activity).getString(Constants.StudyClass)
        initSubCommentsRecyclerView()
    initHeader(quizView)
        mBackArrow.setOnClickListener {
            activity?.finish()
        }
        // The test is blocked only after the chapter observer reports an empty list; before any
        // chapters arrive, isChapterFound is still true and the listener is notified.
        mFullBookTest.setOnClickListener{
            if(!isChapterFound){
                Toast.makeText(requireContext(), "No Chapter available", Toast.LENGTH_SHORT).show()
            }else{
                listener?.onTestCreate()
            }
        }
        mPrepMode.setOnClickListener {

        }

        mCommentSubmit.setOnClickListener {
            sendComment()
        }


        //admob
        MobileAds.initialize(activity,
            "YOUR_ADMOB_APP_ID")
        // The request is only built here; it is loaded in onActivityCreated.
        adRequest = AdRequest.Builder().build()
        adView = quizView.findViewById(R.id.ad_view)

        return quizView
    }


    private fun sendComment() {
        // An empty box shows an inline error and sends nothing.
        if(mCommentBody.text.toString().isEmpty()){
            mCommentBody.error=getString(R.string.msg_comment_empty_error)
            return
        }

        activity?.supportFragmentManager?.let { mProcessingDialog.show(it,"") }

        // Posts a text-only comment: no file, a blank link and fileType 0. Name and email come
        // from the stored user profile, and a null value there becomes the string "null" through
        // toString().
        val commentLiveData= mPostViewModel.postComment(file = null,
            youTubeLink = "",
            comment = mCommentBody.text.toString(),
            fileType = 0,
            name = mPostViewModel.user?.profile?.fullName.toString(),
            email = mPostViewModel.user?.profile?.email.toString(),
            url = mPostViewModel.getCommentUrl())

        // Each send observes a new LiveData bound to the view lifecycle.
        commentLiveData.observe(lifeCycleOwner,{
            if(it.body!=null){
                // Success is detected by an exact match on the note text. On success the box is
                // cleared and mViewModel.refresh() is called; any other note shows an info dialog.
                when(it.body.note){
                    "Comment Successfull"->{
                        Toast.makeText(activity, "Post Successful", Toast.LENGTH_SHORT).show()
                        mCommentBody.clearFocus()
                        mCommentBody.setText("")
                        mViewModel.refresh()
                    }
                    else->{
                        Helpers.showInfoDialog("Error","Couldn't post Comment! please try again",requireActivity())
                    }

                }
            }else{
                Toast.makeText(activity,it.error?.message, Toast.LENGTH_SHORT).show()
            }

            // Runs for every outcome, success or error; the visibility check avoids dismissing a
            // dialog that was never shown.
            if (mProcessingDialog.isVisible){
                mProcessingDialog.dismiss()
            }
        })

    }

    private fun initViews(quizView:View){
        mError = quizView.findViewById(R.id.txt_error)
        mProgressBar = quizView.findViewById(R.id.progress_bar)
        mTitle =quizView.findViewById(R.id.txt_title)
        mBackArrow = quizView.findViewById(R.id.image_back)
        mFullBookTest = quizView.findViewById(R.id.btn_full_book_test)
        mPrepMode = quizView.findViewById(R.id.btn_prep_mode)

        val chapterLevelLabel= quizView.findViewById<TextView>(R.id.label_chapter_level)
        mChaptersRecyclerView = quizView.findViewById(R.id.chapters_rv)

        // With a subject, the chapter list is shown and prep mode is hidden. Without one, it is
        // quiz mode: the chapter list and its label are hidden, prep mode is shown and the test
        // button is relabeled.
        if(subject!=null){
            mChaptersRecyclerView.setHasFixedSize(true)
            mPrepMode.visibility=View.GONE
        }else{
            mChaptersRecyclerView.visibility=View.GONE
            chapterLevelLabel.visibility=View.GONE

            mPrepMode.visibility=View.VISIBLE
            mFullBookTest.text="Start Test"
        }

        mSubCommentRecyclerView=quizView.findViewById(R.id.subject_comment_rv)
        mCommentBody=quizView.findViewById(R.id.comment_msg)
        mCommentSubmit=quizView.findViewById(R.id.img_comment_submit)
        mCommentSubmitContainer=quizView.findViewById(R.id.comment_submit_container_rl)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment fails at attach time unless the host implements QuizStateListener.
        if (context is QuizStateListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initSubCommentsRecyclerView(){
        mSubCommentRecyclerView.adapter=mSubCommentsAdapter
        // A null item animator disables change animations when new lists are submitted.
        mSubCommentRecyclerView.itemAnimator=null
        // This cast assumes the layout already set a LinearLayoutManager; any other type, or none,
        // throws here.
        val layoutManger=mSubCommentRecyclerView.layoutManager as LinearLayoutManager
        mSubCommentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The position is 0 when the list is at the top and -1 when no item is fully
                // visible. For example, if item 3 is the first fully visible item, the container
                // slides up if it is hidden; at 0 or -1 it slides down if it is shown. The
                // visibility checks stop the animation from restarting on every scroll event.
                val firstVisibleItemPosition: Int = layoutManger.findFirstCompletelyVisibleItemPosition()
                if (firstVisibleItemPosition > 0) {
                    if (mCommentSubmitContainer.getVisibility() == View.GONE) {
                        CustomAnimations.slideUp(mCommentSubmitContainer)
                        mCommentBody.setVisibility(View.VISIBLE)
                    }
                } else {
                    if (mCommentSubmitContainer.getVisibility() == View.VISIBLE) {
                        CustomAnimations.slideDown(mCommentSubmitContainer, mCommentBody)
                    }
                }
            }

        })

    }

    private fun initHeader(quizView: View?) {
        // With clas set, the title reads subject title, class title, then "- MCQs", and a null
        // subject prints as "null". Otherwise the quiz testName is used. A classid of "44" or "46"
        // then replaces the whole title with the literal class label.
        if (clas != null) {
            mTitle.text = "${subject?.title} ${clas?.title} - MCQs"
        } else {
            mTitle.text = "${quiz?.testName}  MCQs"
        }
        if (classid == "44") {
            mTitle.text = "11th Class "
        } else if (classid == "46") {
            mTitle.text = "12th Class "
        }
    }

    private fun initState(){
        // Tapping the error text asks the view model to retry.
        mError.setOnClickListener { mViewModel.retry() }
        mViewModel.state.observe(lifeCycleOwner, androidx.lifecycle.Observer { state ->
            mProgressBar.visibility = if (mViewModel.listIsEmpty() && state == RequestState.LOADING)
                View.VISIBLE
            else
                View.GONE
            mError.visibility = if (mViewModel.listIsEmpty() && state == RequestState.ERROR)
                View.VISIBLE
            else
                View.GONE
            if (!mViewModel.listIsEmpty()) {
                mSubCommentsAdapter.setState(state ?: RequestState.DONE)
            }
        })

    }
    /**
     * Starts true; the only code that changes it is the chapter observer, which sets it to false.
     */
    private var isChapterFound=true
}
