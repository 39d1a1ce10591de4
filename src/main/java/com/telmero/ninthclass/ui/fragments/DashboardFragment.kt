/*
 * Shows a feed of posts that loads page by page, with pull-to-refresh and a button for writing a
 * new post. onCreateView inflates the layout, wires up the list and copies stored user details
 * into StaticData. onActivityCreated then sets up the view model observers and attaches Paginate,
 * which calls onLoadMore as the user scrolls, gated by isLoading and hasLoadedAllItems. Feed pages
 * reach the adapter through feedLiveData, and a successful post reply starts refreshFeed followed
 * by a delayed scroll to the top. A post whose text contains exactly 11 digits is refused before
 * it reaches the view model.
 */
package com.telmero.ninthclass.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.telmero.ninthclass.KotlinClasses.PostDialogFragment
import com.telmero.ninthclass.KotlinClasses.dashboard.CommentVH
import com.telmero.ninthclass.KotlinClasses.dashboard.DashboardAdapter
import com.telmero.ninthclass.KotlinClasses.dashboard.DashboardViewModel
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.dataStructures.DashboardItemsResponse
import com.telmero.ninthclass.dataStructures.Feed
import com.telmero.ninthclass.dataStructures.StaticData
import com.telmero.ninthclass.ui.activities.ProfilePhotoViewActivity
import com.telmero.ninthclass.utils.Constants
import com.telmero.ninthclass.utils.Helpers
import com.telmero.ninthclass.utils.TinyDB
import com.paginate.Paginate

import telmero.softsolutions.com.onlinetestsquizzes.model.posting.CommentPostResponse

import java.io.File

class DashboardFragment : Fragment() ,Paginate.Callbacks,
    DashboardAdapter.ProfilePhotoClickListener {
    /**
     * Set to true when a page request starts and back to false when its response arrives; Paginate
     * reads it through isLoading(), so no second request starts in the meantime.
     */
    private var isLoading: Boolean = false
    /**
     * Becomes true once a page comes back with an empty feed; refreshFeed resets it to false.
     */
    private var hasLoadedAllItems: Boolean = false
    lateinit var mRecyclerView: RecyclerView
    private lateinit var mError: TextView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mRefresh: SwipeRefreshLayout
    private lateinit var mCommentFab: FloatingActionButton
    /**
     * The next page to request; onLoadMore passes the current value and then increments it, so the
     * first scroll asks for page 1 and the next for page 2.
     */
    private var page = 1
    lateinit var mViewModel: DashboardViewModel
    /**
     * The adapter is built with this fragment as its profile-photo listener, so photo taps reach
     * onProfilePhotoClicked.
     */
    val mAdapter = DashboardAdapter(this)
    companion object{
        fun newInstance():DashboardFragment{

            return DashboardFragment()
        }
        // Because it lives in the companion object, this value is shared by every instance of the
        // fragment; it is null before onActivityCreated and after onDestroy.
        var fm:FragmentManager?=null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        initRecyclerView(view)

        // The profile is left null if the fragment has no context at this point.
        StaticData.userProfile = context?.let { Repository.getInstance(context = it).user }
        StaticData.userEmail = TinyDB.getInstance(activity).getString(Constants.userEmail)
        StaticData.idUser = TinyDB.getInstance(activity).getString(Constants.idUser)
        StaticData.nameOfUser = TinyDB.getInstance(activity).getString(Constants.nameOfUser)
        // The city id is stored as an Int and kept as text, so 12 becomes "12".
        StaticData.userCity = TinyDB.getInstance(activity).getInt(Constants.cityID).toString()

        mError = view.findViewById(R.id.txt_error)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mRefresh = view.findViewById(R.id.swipe_container)
        mCommentFab = view.findViewById(R.id.fab_comment)

        mRefresh.setOnRefreshListener { refreshFeed() }
        // clickedView is the button itself, and it later anchors the confirmation Snackbar.
        mCommentFab.setOnClickListener { clickedView ->
            val postDialogFragment = PostDialogFragment()
            activity?.supportFragmentManager?.let { postDialogFragment.show(it, "") }
            postDialogFragment.setPostDialogListener(object : PostDialogFragment.PostDialogListener {
                override fun onClickPost(
                    file: File?,
                    youTubeLink: String,
                    comment: String,
                    fileType: Int
                ) {
                    // digitCount is a fragment field that countDigits adds to, so it has to be reset
                    // before every count or the totals from earlier posts would pile up.
                    digitCount = 0
                    // Each character becomes a one-character string; "call 0300 1234567" holds 4 +
                    // 7 = 11 digits and is refused, while 10 or 12 digits pass, and the digits
                    // don't have to be adjacent.
                    countDigits(comment.toCharArray().map { it.toString() }.toTypedArray())
                    if (digitCount == 11) {
                        Toast.makeText(activity, "You Cant't Enter Phone Number in Comments", Toast.LENGTH_LONG).show()
                    }
                    else {
                            // The dialog closes and the Snackbar appears right after the request
                            // is handed off; the real outcome arrives later through
                            // mCommentResponse.
                            mViewModel.postComment(  file, youTubeLink, comment, fileType, "")
                    postDialogFragment.dismiss()
                    Snackbar.make(clickedView,"Your Post will be Live Soon",Snackbar.LENGTH_LONG).show()
                }

                }
            })


        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Kept in the companion object until onDestroy clears it.
        fm = activity?.supportFragmentManager

        initViewModel()

        Paginate.with(mRecyclerView,this)
            .addLoadingListItem(false)
            .build()


        initState()
    }

    override fun onDestroy() {
        super.onDestroy()
        fm = null
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so it outlives view recreation such as a
        // rotation.
        mViewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)

        // Observing with viewLifecycleOwner stops updates once the view is gone; each emission
        // also ends the refresh spinner and hides the first-load progress bar.
        mViewModel.feedLiveData.observe(viewLifecycleOwner, Observer { data ->
            mRefresh.isRefreshing = false
            mProgressBar.visibility = View.GONE
            mAdapter.submitList(data)
            Log.i("FeedItems"," Adapter" + mAdapter.itemCount)
            Log.i("FeedItems"," paged List" + data.size)
        })

        mViewModel.mCommentResponse.observe(viewLifecycleOwner,
            Observer<ResponseBody<CommentPostResponse>>
            { response ->
                run {
                    if (response.body != null) {
                        // Only a note that matches "Comment Successfull" exactly counts as
                        // success; any other note shows the error dialog.
                        when(response.body.note)

                        {
                            "Comment Successfull" ->{
                                Snackbar.make(requireView(), "Your Post is Live Now", Snackbar.LENGTH_LONG).show()
                                refreshFeed()

                                // Scroll back to the newest post once the refreshed feed has had time to load
                                Handler().postDelayed(object : Runnable {
                                    override fun run() {
                                        mRecyclerView.smoothScrollToPosition(0);

                                        mRecyclerView.adapter?.let {
                                            mRecyclerView.smoothScrollToPosition(0)
                                        }

                                        // Notify adapter with appropriate notify methods
                                        mAdapter.notifyDataSetChanged()

                                        // Posting to the view queues this jump behind the layout
                                        // caused by notifyDataSetChanged, so the final instant
                                        // scroll lands on position 0.
                                        mRecyclerView.post(object : Runnable {
                                            override fun run() {
                                                mRecyclerView.scrollToPosition(0)
                                            }
                                        })
                                    }
                                }, 2000)
                            }
                            else -> {
                                Helpers.showInfoDialog("Error", "Couldn't post Comment! please try again",requireActivity())
                            }
                        }

                    } else {
                        // A reply with no body shows the error message carried in the response
                        // instead.
                        Toast.makeText(activity, response.error?.message, Toast.LENGTH_SHORT).show()
                    }
                }

            })
    }

    private fun initRecyclerView(root:View?) {
        // root must not be null or !! throws; onCreateView always passes the freshly inflated
        // view.
        mRecyclerView = root!!.findViewById(R.id.dashboard_rv)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
        // Tapping like only shows the item's current like count in a toast.
        mAdapter.setLikeClickListener(object : CommentVH.LikeClickListener<Feed> {
            override fun onLikeClick(item: Feed) {
                Toast.makeText(context, ""+item.likeCount, Toast.LENGTH_SHORT).show()
            }
        })

    }


    private fun initState() {
        // Tapping the error text asks the view model to load again.
        mError.setOnClickListener { mViewModel.retry()}
    }

    override fun onLoadMore() {
        if (!isLoading) {
            isLoading = true
            // Each call observes a new LiveData returned by loadFeed, with the fragment rather
            // than its view as the lifecycle owner.
            mViewModel.loadFeed(page++).observe(this,Observer<DashboardItemsResponse>
            { response ->
                isLoading = false
                if (response != null) {
                    // An empty page marks the end of the feed; a null response still clears
                    // isLoading but leaves the end flag as it was.
                    hasLoadedAllItems = response.feed.isEmpty()}
        })
                }
    }

    /** Page 1 replaces the stored feed, so scrolling goes on from page 2. */
    private fun refreshFeed() {
        page = 2
        // Clearing the flag lets Paginate request more pages again after it had reached the end.
        hasLoadedAllItems = false
        mViewModel.refresh()
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasLoadedAllItems
    }

    /**
     * Only countDigits adds to this value, and the post handler resets it before each count.
     */
    var digitCount =0
    private fun countDigits(list: Array<String>) {
        // Only the ASCII digits 0 to 9 are counted; every other character, including spaces, is
        // skipped.
        for (i in list) {
            when (i) {

                "0","1","2","3","4","5","6","7","8","9" -> {
                    digitCount += 1
                }
            }
        }

    }

    override fun onProfilePhotoClicked(image: String, name: String) {
        // The image string goes into the intent under the key "image" for the photo screen to
        // read.
        val intent=Intent(requireContext(),ProfilePhotoViewActivity::class.java)
        intent.putExtra("image",image)
        requireActivity().startActivity(intent)
    }
}
