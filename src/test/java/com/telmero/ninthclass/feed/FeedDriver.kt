/*
 * Opens the main page on its feed tab as a signed-in member and gives tests its RecyclerView, its
 * adapter, a scroll-until-bound lookup for one comment's card, and the post dialog's view. open
 * must come first, since activity and fragment are lateinit and rv and adapter read through
 * fragment. postToServer writes a comment to the server over plain OkHttp, bypassing the app.
 */
package com.telmero.ninthclass.feed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.KotlinClasses.DbRepository
import com.telmero.ninthclass.KotlinClasses.PostDialogFragment
import com.telmero.ninthclass.KotlinClasses.dashboard.CommentVH
import com.telmero.ninthclass.KotlinClasses.dashboard.DashboardAdapter
import com.telmero.ninthclass.R
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.mainpage.MainPageSupport
import com.telmero.ninthclass.roomDb.AppDatabase
import com.telmero.ninthclass.ui.fragments.DashboardFragment
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** The feed tab (DashboardFragment) of the main page, signed in as the server's member 1. */
class FeedDriver {
    lateinit var activity: AppCompatActivity
    lateinit var fragment: DashboardFragment

    val rv: RecyclerView get() = fragment.mRecyclerView
    val adapter: DashboardAdapter get() = fragment.mAdapter

    fun open(): FeedDriver {
        // the app's singletons hold the previous test's context and database
        for ((cls, name) in listOf(AppDatabase::class.java to "INSTANCE", DbRepository::class.java to "sInstance",
                Repository::class.java to "sInstance")) {
            // Nulling each static instance makes the next getInstance call build it anew for this
            // test.
            cls.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        MainPageSupport.storeUser()
        activity = AppDriver.mainPage(0)
        fragment = AppDriver.tabOf(activity)
        // Goes on once the first page has at least one item, or after waitFor's timeout, since the
        // result is not checked.
        AppDriver.waitFor { adapter.itemCount > 0 }
        return this
    }

    /** Scrolls (loading further pages) until the card of [commentId] is bound, and returns it. */
    fun card(commentId: Int): CommentVH {
        var holder: CommentVH? = null
        AppDriver.waitFor {
            // Only containerType 1 items are matched by comment id; a null list counts as not
            // found.
            val index = adapter.currentList?.indexOfFirst { it.containerType == 1 && it.content.commentId == commentId } ?: -1
            if (index < 0) {
                // Scrolling to the last item makes the feed load its next page, and the poll then
                // tries again.
                rv.scrollToPosition(adapter.itemCount - 1)
            } else {
                rv.scrollToPosition(index)
                AppDriver.idle()
                // The holder can still be null until layout runs, which keeps the poll going.
                holder = rv.findViewHolderForAdapterPosition(index) as CommentVH?
            }
            holder != null
        }
        // waitFor gives up after its default ten seconds, and a missing card then fails here.
        return holder ?: error("no card for comment $commentId")
    }

    fun openPostDialog(): View {
        activity.findViewById<View>(R.id.fab_comment).performClick()
        AppDriver.idle()
        // last() takes the newest dialog if earlier ones are still in the manager.
        return activity.supportFragmentManager.fragments.filterIsInstance<PostDialogFragment>().last().requireView()
    }

    companion object {
        /** Posts a dashboard comment straight to the server (as another app user would). */
        fun postToServer(text: String) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("AppID", "81").addFormDataPart("comments", text)
                .addFormDataPart("MemberId", "2").addFormDataPart("url", "").build()
            val request = Request.Builder()
                .url("https://m.learning-portal.example/API/Comments_Notification/Comments_Notification.asmx/PostCommentWithAttachments")
                .post(body).build()
            // Blocks the test thread until the server answers; the response is closed unread and
            // its status goes unchecked.
            OkHttpClient().newCall(request).execute().close()
        }
    }
}
