/*
 * Exercises the feed tab under Robolectric: paging, pull to refresh, the post dialog with its
 * local checks and its attachment, and the screens a card opens. Each test starts the server and
 * opens a fresh FeedDriver, then acts through clicks or the views' listeners. It then polls with
 * AppDriver.waitFor, since server replies arrive on other threads. Screens a tap opens are built
 * with AppDriver.follow, and a picker's result is handed back with receiveResult.
 */
package com.telmero.ninthclass.feed

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.KotlinClasses.ImageZoomActivity
import com.telmero.ninthclass.KotlinClasses.PostDialogFragment
import com.telmero.ninthclass.KotlinClasses.dashboard.CommentDetailActivity
import com.telmero.ninthclass.R
import com.telmero.ninthclass.ui.activities.ProfilePhotoViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @Before
    fun setUp() {
        AppDriver.startServer()
    }

    /**
     * Page 1 shows the server's comment and new-member cards; scrolling to the end loads page 2;
     * pull to refresh reloads page 1, and scrolling then loads page 2 again.
     */
    @Test
    fun feedShowsServerItemsLoadsNextPageOnScrollAndRefreshes() {
        // Comments are seeded through the server so the feed holds more than one page.
        repeat(21) { FeedDriver.postToServer("Seeded comment $it") }
        val feed = FeedDriver().open()
        // The first page holds exactly 20 items.
        assertTrue(AppDriver.waitFor { feed.adapter.itemCount == 20 })
        assertTrue(AppDriver.texts(feed.rv).any { it.startsWith("Seeded comment") })
        // Reaching the last position of page one loads page two.
        feed.rv.scrollToPosition(19)
        assertTrue(AppDriver.waitFor { feed.adapter.itemCount > 20 })
        // Both pages as first loaded, compared with the list after the refresh.
        val items = feed.adapter.currentList!!
        assertTrue(items.any { it.containerType == 2 && it.content.memberName == "Sara Khan" })
        assertTrue(items.any { it.containerType == 1 && it.content.commentId == 1001 })

        // back at the top, the pull (SwipeRefreshLayout's listener), then down again
        feed.rv.scrollToPosition(0)
        AppDriver.idle()
        // The listener is read from SwipeRefreshLayout's private mListener and called directly, as
        // a pull gesture would call it.
        val refresh = feed.activity.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Refresh replaces the list with page one alone, so the count drops back to 20.
        assertTrue(AppDriver.waitFor { feed.adapter.itemCount == 20 })
        feed.rv.scrollToPosition(19)
        assertTrue(AppDriver.waitFor { feed.adapter.itemCount == items.size })
        // Same ids in the same order: refresh left no duplicates or gaps.
        assertEquals(items.map { it.iD }, feed.adapter.currentList!!.map { it.iD })
    }

    /** A comment written in the post dialog shows in the feed after the refresh. */
    @Test
    fun postedCommentShowsAfterRefresh() {
        val feed = FeedDriver().open()
        val dialog = feed.openPostDialog()
        val text = "Chapter 4 notes, anyone? ${System.nanoTime()}"
        dialog.findViewById<EditText>(R.id.post_text).setText(text)
        dialog.findViewById<View>(R.id.post_button).performClick()
        assertTrue(AppDriver.waitFor { feed.adapter.currentList!!.any { it.content.comment == text } })
        // the fragment scrolls back to the newest post 2 s after the refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // texts only sees laid-out, visible views, so the post must be on screen, not just in the
        // list.
        assertTrue(AppDriver.waitFor { AppDriver.texts(feed.rv).contains(text) })
    }

    /** A comment with an attachment: the image picked through the file picker is uploaded, and the new card shows it. */
    @Test
    fun postWithPickedImageShowsItsAttachment() {
        // An 8 by 8 PNG in the app's external files directory, where the picker is expected to
        // list it.
        val image = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "notes.png")
        FileOutputStream(image).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val feed = FeedDriver().open()
        val dialog = feed.openPostDialog()
        dialog.findViewById<View>(R.id.post_attach).performClick()
        // Pops the attach button's for-result request so the picker starts from the app's own
        // intent.
        val request = shadowOf(feed.activity).nextStartedActivityForResult
        val picker = AppDriver.start(request.intent)
        val files = picker.findViewById<ListView>(android.R.id.list)
        files.performItemClick(files, 0, 0)
        // The picker's result intent goes back with RESULT_OK, whatever code the picker itself
        // set.
        shadowOf(feed.activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val text = "My notes ${System.nanoTime()}"
        dialog.findViewById<EditText>(R.id.post_text).setText(text)
        dialog.findViewById<View>(R.id.post_button).performClick()
        assertTrue(AppDriver.waitFor { feed.adapter.currentList!!.any { it.content.comment == text } })
        val posted = feed.adapter.currentList!!.first { it.content.comment == text }.content
        // Downloads the posted largeImage and compares bytes, so the upload reached the server
        // unchanged.
        val served = URL(posted.largeImage).openStream().use { it.readBytes() }
        assertTrue(served.contentEquals(image.readBytes()))
    }

    /** A phone number (11 digits) or an empty post is refused and the dialog stays. */
    @Test
    fun phoneNumberOrEmptyCommentIsRefused() {
        val feed = FeedDriver().open()
        val dialog = feed.openPostDialog()
        // The digits here add up to eleven, split by a space.
        dialog.findViewById<EditText>(R.id.post_text).setText("call me 0300 1234567")
        dialog.findViewById<View>(R.id.post_button).performClick()
        assertEquals("You Cant't Enter Phone Number in Comments", ShadowToast.getTextOfLatestToast())
        // Whitespace alone counts as empty.
        dialog.findViewById<EditText>(R.id.post_text).setText("  ")
        dialog.findViewById<View>(R.id.post_button).performClick()
        assertEquals("Please write something to post", ShadowToast.getTextOfLatestToast())
        // Still attached, so neither refusal closed the dialog.
        assertTrue(dialog.isAttachedToWindow)
    }

    /** Tapping a card opens its thread (the comment, then its replies); a reply posted there shows in it. */
    @Test
    fun cardOpensItsThreadAndAReplyShowsThere() {
        val feed = FeedDriver().open()
        // Tapping the card's container starts the thread screen, which follow then builds.
        feed.card(1001).mCommentContainer.performClick()
        val thread = AppDriver.follow(feed.activity)
        assertTrue(thread is CommentDetailActivity)
        // The comment id travels in the comment_id extra; 0 would mean it is missing.
        assertEquals(1001, thread.intent.getIntExtra("comment_id", 0))
        val list = thread.findViewById<RecyclerView>(R.id.comment_detail_rv)
        assertTrue(AppDriver.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        // The reply must add exactly one item to the thread.
        val before = list.adapter!!.itemCount
        thread.findViewById<View>(R.id.fab_comment).performClick()
        AppDriver.idle()
        val dialog = (thread as CommentDetailActivity).supportFragmentManager.fragments
            .filterIsInstance<PostDialogFragment>().last().requireView()
        val reply = "Thanks, that helped ${System.nanoTime()}"
        dialog.findViewById<EditText>(R.id.post_text).setText(reply)
        dialog.findViewById<View>(R.id.post_button).performClick()
        assertTrue(AppDriver.waitFor { list.adapter!!.itemCount == before + 1 })
        // The new reply sits at index before; scrolling binds it so texts can find it.
        list.scrollToPosition(before)
        AppDriver.idle()
        assertTrue(AppDriver.texts(list).contains(reply))
    }

    /** The attachment opens the zoom screen; a tap there toggles dark mode. */
    @Test
    fun attachmentOpensZoomAndTapTogglesDarkMode() {
        val feed = FeedDriver().open()
        // Card 1004's attachment view is tapped, and its image name is checked on the zoom screen.
        feed.card(1004).itemView.findViewById<View>(R.id.comment_attachment).performClick()
        val zoom = AppDriver.follow(feed.activity)
        assertTrue(zoom is ImageZoomActivity)
        // The image_resource extra carries the attachment's address.
        assertTrue(zoom.intent.getStringExtra("image_resource")!!.contains("notes-cell-structure"))
        zoom.findViewById<View>(R.id.photoView).performClick()
        AppDriver.idle()
        // Each tap on the photo flips the toolbar between invisible and visible.
        assertEquals(View.INVISIBLE, zoom.findViewById<Toolbar>(R.id.toolbar).visibility)
        zoom.findViewById<View>(R.id.photoView).performClick()
        AppDriver.idle()
        assertEquals(View.VISIBLE, zoom.findViewById<Toolbar>(R.id.toolbar).visibility)
    }

    /** The like tap shows the comment's like count. */
    @Test
    fun likeTapShowsTheCount() {
        val feed = FeedDriver().open()
        feed.card(1001).mLike.performClick()
        // The like tap toasts the comment's like count, which is 2 for comment 1001 on the server.
        assertEquals("2", ShadowToast.getTextOfLatestToast())
    }

    /** An avatar tap opens the photo screen with that member's image. */
    @Test
    fun avatarTapOpensThePhotoScreen() {
        val feed = FeedDriver().open()
        val card = feed.card(1001)
        // The member image is taken from the adapter's item; the photo screen must get this exact
        // string as its image extra.
        val image = feed.adapter.currentList!!.first { it.content.commentId == 1001 }.content.memberImage!!
        card.mCommentUserImage.performClick()
        val photo = AppDriver.follow(feed.activity)
        assertTrue(photo is ProfilePhotoViewActivity)
        assertEquals(image, photo.intent.getStringExtra("image"))
    }
}
