/*
 * Shows one comment with its replies and lets the user post a reply to it. onCreate reads the
 * comment id and starts observing the comment detail from PostViewModel. Each response rebuilds a
 * shared list, with an empty placeholder first and the replies after it, and the adapter shows
 * this list. The floating button opens a reply dialog. A reply whose text holds exactly eleven
 * digits is refused. Other replies go to postReply, and the processing dialog stays up until the
 * reply's response arrives.
 */
package com.telmero.ninthclass.KotlinClasses.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telmero.ninthclass.AnalyticsApp
import com.telmero.ninthclass.KotlinClasses.CommentsAdapter
import com.telmero.ninthclass.KotlinClasses.PostDialogFragment
import com.telmero.ninthclass.KotlinClasses.ProcessingDialogFragment
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.dataStructures.ChildComment
import com.telmero.ninthclass.dataStructures.PostViewModel
import com.telmero.ninthclass.dataStructures.SubjectCommentsResponse
import com.telmero.ninthclass.ui.activities.ProfilePhotoViewActivity
import com.telmero.ninthclass.utils.Helpers
import telmero.softsolutions.com.onlinetestsquizzes.model.posting.CommentPostResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CommentDetailActivity : AppCompatActivity(), CommentsAdapter.ProfilePhotoClickListener {
    /**
     * Assigned in initViewModel during onCreate, before the floating button can be tapped, so the
     * reply listener always finds it set.
     */
    internal lateinit var mViewModel: PostViewModel

    /**
     * Used twice: as the id to load the comment detail and as the parent id of a posted reply. It
     * is 0 if the intent has no "comment_id" extra.
     */
    internal var commentId = 0
    /**
     * countDigits adds to this field, so it must be reset before each check; otherwise digits from
     * earlier refused attempts would add up.
     */
    var digitCount = 0
    private var mAdapter: CommentsAdapter? = null
    val mProcessingDialog: ProcessingDialogFragment = ProcessingDialogFragment()

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mCommentFab: FloatingActionButton
    /**
     * The adapter is given this same list object, so clearing and refilling it in place, then
     * calling notifyDataSetChanged, updates what is on screen.
     */
    private val commentsList = ArrayList<ChildComment>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_detail)
        commentId = intent.getIntExtra("comment_id",0)

        findViewById<AppCompatImageButton>(R.id.image_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        findViewById<TextView>(R.id.txt_title).setText(getString(R.string.app_name))

       // initViewModel runs before mRecyclerView is assigned. This is still fine because LiveData
       // delivers values only once the activity is at least STARTED, which comes after onCreate
       // returns.
       initViewModel()
       initRecyclerView()

       mCommentFab = findViewById(R.id.fab_comment)
       mCommentFab.setOnClickListener(object : View.OnClickListener{
          override fun onClick(v: View?) {
              val dialog: PostDialogFragment =
                  PostDialogFragment()
              dialog.setReply(true)
              // The listener is set right after show, in the same click handler, so it is in place
              // before the user can press post in the dialog.
              dialog.show(supportFragmentManager, "")
              dialog.setPostDialogListener(object : PostDialogFragment.PostDialogListener {
                  override fun onClickPost(
                      file: File?,
                      youTubeLink: String,
                      comment: String,
                      fileType: Int
                  ) {
                      digitCount = 0
                      // Splits the text into one-character strings and counts every ASCII digit
                      // anywhere in it, not only digits in a row. For example, "call 0300 1234567"
                      // gives 11 and is refused, "room 12" gives 2 and is posted, and 12 digits
                      // also pass.
                      countDigits((comment.toCharArray()).map { it.toString() }.toTypedArray())
                      // an 11-digit comment is treated as containing a phone number
                      if(digitCount == 11){
                          Toast.makeText(this@CommentDetailActivity,"You Cant't Enter Phone Number in Comments",Toast.LENGTH_LONG).show()
                      }else{
                          // A guest (no stored user) replies under the fallback member id.
                          val memberId = mViewModel.user?.let { RequestBody.create(
                              MultipartBody.FORM,
                              it.profile.memberID.toString()) } ?:
                          RequestBody.create(MultipartBody.FORM, "2028173")

                          // Each post adds a new observer with this activity as owner, and that
                          // observer handles only the response to this one request.
                          mViewModel.postReply(comment, commentId, memberId)
                              .observe(this@CommentDetailActivity,object : Observer<ResponseBody<CommentPostResponse>>{
                                  override fun onChanged(response: ResponseBody<CommentPostResponse>) {
                                      if(response.body != null){
                                          // Only this exact note string counts as success. Any
                                          // other note, even with a body, shows the error dialog.
                                          when(response.body.note){
                                              "Comment Successfull" ->{
                                                  Toast.makeText(this@CommentDetailActivity, "Post Successful", Toast.LENGTH_SHORT).show()
                                                  // Runs only after a successful post; a failed post
                                                  // leaves the list as it is.
                                                  mViewModel.retry()
                                              }else ->{
                                          Helpers.showInfoDialog(
                                              "Error",
                                              "Couldn't post Comment! please try again",
                                              this@CommentDetailActivity
                                          )
                                      }
                                          }
                                      }else{
                                          Toast.makeText(this@CommentDetailActivity,response.error?.message,Toast.LENGTH_SHORT).show()
                                      }
                                      // The processing dialog is added at once (showNow), so it is
                                      // dismissed whenever it is still added.
                                      if (mProcessingDialog.isAdded) {
                                          mProcessingDialog.dismiss()
                                      }
                                  }
                              })
                          // The processing dialog is added right after the request starts, before
                          // its response can be delivered; the same fragment instance is reused for
                          // every post.
                          mProcessingDialog.showNow(supportFragmentManager, "")
                          // Closes the input dialog, so its text is dropped whatever the result; a
                          // refused phone-number reply keeps the dialog open.
                          dialog.dismiss()
                      }


                  }
              })
          }
       })
    }

    private fun initRecyclerView() {
        mRecyclerView = findViewById(R.id.comment_detail_rv)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(PostViewModel::class.java)

        // Runs on each emission. A response with no comments shows no_data_tv, and nothing here
        // hides that view again.
        mViewModel.getCommentDetailById(commentId).observe(this,object : Observer<ResponseBody<SubjectCommentsResponse>>{
            override fun onChanged(response: ResponseBody<SubjectCommentsResponse>?) {
                if (response!!.body != null) {
                    if (!response.body!!.comments.isEmpty()) {
                        // Only the first returned comment is used as the parent. Its replies fill
                        // the list, and the comment itself goes to the adapter separately.
                        val comment = response.body!!.comments[0]
                        commentsList.clear()
                        // An empty ChildComment sits at index 0 ahead of the replies, so a parent
                        // with 3 replies gives a list of size 4.
                        val childComment = ChildComment()
                        commentsList.add(childComment)
                        commentsList.addAll(comment.childComments)
                        // The layout manager and adapter are set up once, on the first non-empty
                        // response. Later responses reuse the adapter with the refilled list.
                        if (mAdapter == null) {
                            mRecyclerView.layoutManager = LinearLayoutManager(
                                this@CommentDetailActivity,
                                RecyclerView.VERTICAL,
                                false
                            )

                                mAdapter = CommentsAdapter(
                                commentsList,
                                comment,
                                this@CommentDetailActivity
                            )
                            mRecyclerView.adapter = mAdapter
                        } else {
                            if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        findViewById<TextView>(R.id.no_data_tv).visibility = View.VISIBLE
                    }
                } else {
                    Toast.makeText(
                        this@CommentDetailActivity,
                        response.error?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Adds to digitCount instead of returning a count. Each element is matched as a whole string,
     * so only one-character strings "0" to "9" count.
     */
    internal fun countDigits(str: Array<String>) {
        for (i in str) {
            when (i) {
                "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" -> digitCount++
            }
        }
    }

    override fun onProfilePhotoClicked(image: String, name: String) {
        // Only the image is passed on, under the extra "image"; the name argument is not sent.
        val i = Intent(applicationContext, ProfilePhotoViewActivity::class.java)
        i.putExtra("image", image)
        startActivity(i)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The post-increment checks the counter's value before adding one, so the ad call happens
        // when that value is 0, 3, 6 and so on. That is about one back press in three, counted
        // across the whole app through the shared AnalyticsApp counter.
        if(AnalyticsApp.count++ % 3 == 0){
            Helpers.showInterstitialAd(applicationContext)
        }
    }

}
