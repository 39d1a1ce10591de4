/*
 * Shows one chapter's quiz landing screen: a titled header, buttons that hand the chapter to the
 * host activity for a chapter test or prep mode, a paged comment list with loading and error
 * states, a top-scores feed, a banner ad and a form for posting a comment. The chapter comes from
 * navigation arguments, while the class and subject are copied from TestActivity's static fields.
 * These values, the landing view model and the lifecycle owner live in the companion object, so
 * every instance shares them. onAttach insists on a QuizStateListener host. onCreateView binds
 * views, click handlers and the ad request, and onActivityCreated then builds the view models,
 * wires observers and loads the ad.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.telmero.ninthclass.KotlinClasses.ProcessingDialogFragment
import com.telmero.ninthclass.KotlinClasses.interfaces.FragmentsOnBackPressed
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.Comment
import com.telmero.ninthclass.dataStructures.PostViewModel
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter
import com.telmero.ninthclass.dataStructures.onilineprep_model.Clas
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.model.RequestState
import com.telmero.ninthclass.onlinePrepration.test.landing.QuizLandingViewModel
import com.telmero.ninthclass.onlinePrepration.test.landing.TopScoresAdapter
import com.telmero.ninthclass.onlinePrepration.test.prep.TestActivity
import com.telmero.ninthclass.utils.Helpers

import java.io.File

class ChapterDetailFragment : Fragment(), FragmentsOnBackPressed {

    private lateinit var mSubThumbnail:ImageView
    private lateinit var mQuizTitle:TextView
    private lateinit var mSubjectTitle:TextView
    private lateinit var mChapterTitle:TextView


    private lateinit var mProgressBar: ProgressBar
    private lateinit var mChapterTest:Button
    private lateinit var mPrepMode:Button

    private lateinit var mCommentsRecyclerView: RecyclerView

    private lateinit var mCommentBody:EditText
    private lateinit var mCommentSubmit:ImageView

    private val mSubCommentsAdapter = SubjectCommentsAdapter()
    private val mProcessingDialog = ProcessingDialogFragment()

    private lateinit var adView:AdView
    private lateinit var adRequest: AdRequest

    private var listener:QuizStateListener? = null

    private lateinit var mPostViewModel:PostViewModel

    private lateinit var mError: TextView
    private lateinit var mBackArrow: ImageView

    private lateinit var mTitle: TextView
    /**
     * Clears the shared chapter before popping the back stack, so its value does not carry over to
     * the next visit. The back arrow calls this too.
     */
    override fun onBackPressed() {
        chapter = null
        activity?.findNavController(R.id.nav_host)?.popBackStack()
    }

    /**
     * Companion fields are static: each instance of this fragment reads and overwrites the same
     * class, subject, chapter, view model, lifecycle owner and top-scores adapter.
     */
    companion object{

        val newInstance = ChapterDetailFragment()
        var clas: Clas? = null
        val mTopScoresAdapter = TopScoresAdapter()

        var subject: Subject? = null
        var chapter: Chapter? = null


        /**
         * Both are assigned in initViewModel, so reading them before onActivityCreated has run
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mViewModel: QuizLandingViewModel
        lateinit var lifeCycleOwner:LifecycleOwner


    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When no arguments are supplied, the shared chapter keeps whatever value it already
        // holds.
        arguments?.let {

            val args = ChapterDetailFragmentArgs.fromBundle(it)
             chapter = args.chapterObj

        }

        clas =  TestActivity.clasObj
        subject = TestActivity.subject

    }

    /**
     * This runs after onCreateView, so the views, adView and adRequest already exist.
     * initViewModel must come before initState, because initState observes mViewModel.state
     * through lifeCycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        initState()

        adView.loadAd(adRequest)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_chapter_detail, container, false)
        initViews(view)
        initSubCommentsRecyclerView()
        initHeader(view)
        mBackArrow.setOnClickListener { onBackPressed() }

        mChapterTest.setOnClickListener {
            // chapter!! throws if no chapter is set. When the listener is null after onDetach, the
            // safe call makes the click do nothing.
            listener?.onChapterTestCreate(chapter!!)
        }
        mPrepMode.setOnClickListener {
            listener?.onPrepModeCreate(chapter!!)
        }

        mCommentSubmit.setOnClickListener {
             sendComment()
        }


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(activity, "ca-app-pub-0000000000000000/0000000000")

        // The request is built here but only loaded in onActivityCreated.
        adRequest = AdRequest.Builder().build()

        adView = view.findViewById(R.id.ad_view)


        return view
    }

    private fun sendComment(){
        // Only a truly empty body is rejected, with an inline error and no dialog. Text made of
        // spaces is not empty, so it is posted.
        if(mCommentBody.text.toString().isEmpty()){
            mCommentBody.error = getString(R.string.msg_comment_empty_error)
            return
        }

            activity?.supportFragmentManager?.let{
                mProcessingDialog.show(it,"")
            }
        val file:File? = null
        val commentBody = mCommentBody.text.toString()
        // String templates turn a missing user or profile into the text "null" rather than
        // failing.
        val name = "${mPostViewModel.user?.profile?.fullName}"
        val email = "${mPostViewModel.user?.profile?.email}"
        val url = "https://www.telmero.com/online-test/${chapter?.testUrl}"

        mPostViewModel.postComment(file,"",commentBody,0,name,email,url)
            .observe(lifeCycleOwner, Observer {
                it.body?.let {
                    val note = it.note
                    // Success is recognised only by this exact note text. Any other note,
                    // including different casing, shows the error dialog.
                    when(note){

                        "Comment Successfull" -> {

                            Toast.makeText(activity,"Post Successful",Toast.LENGTH_SHORT).show()

                            mCommentBody.clearFocus()
                            mCommentBody.setText("")
                            // Refreshing reloads the paged comments so the new one appears.
                            mViewModel.refresh()
                        }

                        else ->{
                            Helpers.showInfoDialog("Error","Couldn't post Comment! please try again",requireActivity())
                        }

                    }

                }?: kotlin.run {
                    // With no body, the toast shows the error's message, which may be null.
                    Toast.makeText(activity,it.error?.message,Toast.LENGTH_SHORT).show()
                }
                // The dialog is dismissed after either outcome, but only if it is still visible.
                if (mProcessingDialog.isVisible){
                    mProcessingDialog.dismiss()
                }
            })
    }

    private fun initViewModel(){
        // This is set first because the observers below, initState and sendComment all depend on
        // it.
        lifeCycleOwner = viewLifecycleOwner
        val pagedListObserver = Observer<PagedList<Comment>> {
            mSubCommentsAdapter.submitList(it)
        }

        mViewModel = ViewModelProviders.of(this).get(QuizLandingViewModel::class.java)
        mPostViewModel = ViewModelProviders.of(this).get(PostViewModel::class.java)
        mViewModel.subjectComments.observe(lifeCycleOwner, pagedListObserver)

     // Top scores are fetched for the chapter's testUrl, and chapter!! throws if it is null.
     // Results go to the companion adapter shared by all instances, and a missing body shows the
     // error as a toast.
     mViewModel.getTopScores(chapter!!.testUrl).observe(viewLifecycleOwner,  Observer {
        it.body?.let {
            mTopScoresAdapter.submitList(it.topScores)
        }?: kotlin.run {
            Toast.makeText(context,it.error?.message,Toast.LENGTH_SHORT).show()
        }
    })

    }
    private fun initViews(view: View) {

        mError = view.findViewById(R.id.txt_error)
        mBackArrow = view.findViewById(R.id.image_back)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mTitle = view.findViewById(R.id.txt_title)
        mChapterTest = view.findViewById(R.id.btn_chapter_test)
        mPrepMode = view.findViewById(R.id.btn_prep_mode)
        mCommentsRecyclerView = view.findViewById(R.id.subject_comment_rv)

        mCommentBody = view.findViewById(R.id.comment_msg)
        mCommentSubmit = view.findViewById(R.id.img_comment_submit)
    }

    private fun initHeader(view: View) {
        // Concatenating onto a nullable name yields "null - MCQs" when there is no chapter.
        mTitle.text = chapter?.name + " - MCQs"

    }

    private fun initSubCommentsRecyclerView() {
        mCommentsRecyclerView.apply {

            adapter = mSubCommentsAdapter
            // With no item animator, list and state-row updates appear without animation.
            itemAnimator = null

        }
    }



    private fun initState() {

        mError.setOnClickListener {
            // Tapping the error text asks the view model to retry the failed load.
            mViewModel.retry()
        }

        fun listIsEmpty():Boolean{
            return mViewModel.listIsEmpty()
        }

        // With an empty list, LOADING shows the spinner and hides the error, while ERROR hides the
        // spinner and shows the error. Once items exist, both are hidden and the state goes to the
        // adapter instead, with null treated as DONE.
        mViewModel.state.observe(lifeCycleOwner, Observer { state ->

            mProgressBar.visibility = if (listIsEmpty() && state == RequestState.LOADING)  View.VISIBLE else View.GONE

            mError.visibility = if(listIsEmpty() && state ==RequestState.ERROR) {
                View.VISIBLE
            } else{
                View.GONE
            }

            if (!mViewModel.listIsEmpty()) {
                mSubCommentsAdapter.setState(state ?: RequestState.DONE)
            }
        })
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement QuizStateListener makes attaching throw. This fragment
        // can therefore only live in such activities.
        if (context is QuizStateListener){
            listener = context
        }else{
            throw RuntimeException(
                "$context must implement OnListFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means the test and prep buttons do nothing until the fragment is
        // attached again.
        listener = null
    }

}
