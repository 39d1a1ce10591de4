package com.telmero.ninthclass.tests

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.onlinePrepration.test.McqsTestFragment
import com.telmero.ninthclass.onlinePrepration.test.SubjectBottomDialogFragment
import com.telmero.ninthclass.ui.fragments.ClassesFragment
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Steps through the tests tab and TestActivity the way a user does. */
object TestsDriver {

    /** A signed-in member of the replacement server (users.json). */
    fun signIn() {
        // A fixed profile (MemberID 3) saved straight to the repository. No login request is made.
        val json = """{"Message":"login successful","IsTuter":false,"Profile":{"MemberID":3,"FullName":"Usman Tariq","Email":"usman@example.com"}}"""
        Repository.getInstance(RuntimeEnvironment.getApplication()).saveUser(Gson().fromJson(json, User::class.java))
    }

    /** Runs the looper (and its clock, for view animations) for a moment. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /** AppDriver.waitFor, with the looper clock moving too (frames, view animations, timers). */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean =
        AppDriver.waitFor(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    fun <T : View> view(activity: Activity, id: Int): T? = activity.findViewById(id)

    /** Waits for a row of [rv] showing [text] and taps it. */
    fun tapRow(rv: RecyclerView, text: String) {
        var row: View? = null
        val found = waitUntil {
            // Only an attached list stuck at 0 px high is laid out by hand. A detached one is left
            // until it attaches.
            if (rv.height == 0 && rv.isAttachedToWindow) layoutByHand(rv)
            // Only the child views are searched, so a row that is not laid out on screen is never
            // found.
            row = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { text in AppDriver.texts(it) }
            row != null
        }
        // On failure, the message gives child and item counts, size and attachment, to show why no
        // row matched.
        assertTrue("no row '$text': ${rv.childCount}/${rv.adapter?.itemCount} ${rv.width}x${rv.height} ${rv.isAttachedToWindow}", found)
        row!!.performClick()
        settle()
    }

    /** Robolectric leaves the bottom sheet dialog's list unmeasured (0 px high); lay it out as a screen would. */
    private fun layoutByHand(rv: RecyclerView) {
        // At least 320 px wide and at most 800 px high. This is enough for the sheet's short
        // lists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width.coerceAtLeast(320), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
    }

    /** Tests tab of the main page: tap Physics, then Physics in its sheet, then the Urdu medium; returns TestActivity. */
    fun openPhysics(): Activity {
        // Page 2 of the main pager is the tests tab.
        val host = AppDriver.mainPage(2)
        settle()
        val tabFragment = AppDriver.tabOf<ClassesFragment>(host)
        tapRow(tabFragment.requireView().findViewById(R.id.subjects_rv), "Physics")
        // The sheet is looked up by its "subject" tag in the tab's child manager. If it did not
        // open, the cast throws.
        val sheet = tabFragment.childFragmentManager.findFragmentByTag("subject") as SubjectBottomDialogFragment
        tapRow(sheet.requireView().findViewById(R.id.subjects_rv), "Physics")
        sheet.requireView().findViewById<View>(R.id.btn_urdu_medium).performClick()
        // Returns the activity that the taps started.
        return AppDriver.follow(host)
    }

    /** From the landing screen: the first chapter's detail screen. */
    fun openChapter(test: Activity) {
        val chapters = test.findViewById<RecyclerView>(R.id.chapters_rv)
        assertTrue(waitUntil { chapters.childCount > 0 })
        // Child 0 is the first chapter, as long as the list is not scrolled.
        chapters.getChildAt(0).performClick()
        settle()
    }

    /** From the chapter detail: chapter test -> summary -> start, until the first question shows. */
    fun startChapterTest(test: Activity) {
        test.findViewById<View>(R.id.btn_chapter_test).performClick()
        settle()
        assertTrue(waitUntil { view<TextView>(test, R.id.txt_questions_count)?.text?.isNotEmpty() == true })
        test.findViewById<View>(R.id.btn_start_now).performClick()
        assertTrue(waitUntil { McqsTestFragment.questionsList.isNotEmpty() && page(test, R.id.mcq_question_fl) != null })
        settle()
    }

    /** The question page shown in [container]. */
    fun page(activity: Activity, container: Int): View? =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentById(container)?.view

    fun options(page: View): RadioGroup = page.findViewById(R.id.rg_answers)

    fun texts(activity: Activity) = AppDriver.texts(activity.window.decorView)


    fun latestDialogButton(which: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        // Platform and AppCompat alert dialogs are separate classes, so each is matched for its
        // getButton.
        when (dialog) {
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            else -> error("no alert dialog: $dialog")
        }
        settle()
    }
}
