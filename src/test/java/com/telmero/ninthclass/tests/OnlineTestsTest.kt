/*
 * Walks the tests tab and TestActivity through TestsDriver as a user would, under Robolectric with
 * a local server and a signed-in user set up before each test. Most tests open physics and its
 * first chapter; taking a test also passes its summary and waits for the first question. Answers
 * are chosen by reading McqsTestFragment.questionsList, so the right and wrong options are known
 * without fixing their positions. Marks, messages, review colours, prep-mode pages and the share
 * intent are then checked against fixed values.
 */
package com.telmero.ninthclass.tests

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.data.SharedData
import com.telmero.ninthclass.onlinePrepration.test.McqsTestFragment
import com.telmero.ninthclass.onlinePrepration.test.prep.TestActivity
import com.telmero.ninthclass.tests.TestsDriver.openChapter
import com.telmero.ninthclass.tests.TestsDriver.openPhysics
import com.telmero.ninthclass.tests.TestsDriver.options
import com.telmero.ninthclass.tests.TestsDriver.page
import com.telmero.ninthclass.tests.TestsDriver.settle
import com.telmero.ninthclass.tests.TestsDriver.startChapterTest
import com.telmero.ninthclass.tests.TestsDriver.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The tests tab, the quiz landing screen, chapter tests, results, review, prep mode and sharing. */
@RunWith(RobolectricTestRunner::class)
class OnlineTestsTest {

    @Before
    fun setUp() {
        AppDriver.startServer()
        // signIn stores a User built from fixed JSON through Repository before any screen opens.
        TestsDriver.signIn()
    }

    /** Opens physics, its first chapter and that chapter's test. */
    private fun chapterTestStarted() = openPhysics().also { openChapter(it); startChapterTest(it) }

    /** Answers question 1 right and question 2 wrong, leaves the rest, submits; returns the picks' option indexes. */
    private fun takeTestOneRightOneWrong(test: android.app.Activity): Pair<Int, Int> {
        // questionsList is filled by the time startChapterTest's wait passes; the correct option's
        // index is read from it.
        val q1 = McqsTestFragment.questionsList[0]
        val right = q1.answersList.indexOfFirst { it.isCorrect }
        options(page(test, R.id.mcq_question_fl)!!).getChildAt(right).performClick()
        test.findViewById<android.view.View>(R.id.img_next_question).performClick()
        settle()
        val q2 = McqsTestFragment.questionsList[1]
        // Takes the option after the correct one, wrapping at 4: a correct index of 3 gives 0, of
        // 1 gives 2, so four options per question are assumed.
        val wrong = (q2.answersList.indexOfFirst { it.isCorrect } + 1) % 4
        options(page(test, R.id.mcq_question_fl)!!).getChildAt(wrong).performClick()
        test.findViewById<android.view.View>(R.id.btn_submit_answer).performClick()
        // Submitting asks for confirmation; the positive button sends the answers, and the result
        // screen counts as shown once result_marks exists.
        TestsDriver.latestDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(TestsDriver.waitUntil { test.findViewById<TextView>(R.id.result_marks) != null })
        return right to wrong
    }

    /**
     * Expects the landing title, exactly three chapters and a top-score line from the seeded
     * results.
     */
    @Test
    fun subjectOpensLandingWithChaptersAndTopScores() {
        val test = openPhysics()
        assertTrue(test is TestActivity)
        assertEquals("Physics 9 - MCQs", test.findViewById<TextView>(R.id.txt_title).text.toString())
        val chapters = test.findViewById<RecyclerView>(R.id.chapters_rv)
        assertTrue(TestsDriver.waitUntil { chapters.adapter?.itemCount == 3 })
        // top scores from the seeded results sit in the comments list's header
        val comments = test.findViewById<RecyclerView>(R.id.subject_comment_rv)
        assertTrue(TestsDriver.waitUntil { AppDriver.texts(comments).any { it.startsWith("Ali - ") } })
    }

    @Test
    fun postedSubjectCommentShowsInTheLandingList() {
        val test = openPhysics()
        // The nanoTime suffix makes the text new each run, so a comment left by an earlier run
        // cannot pass the check.
        val text = "Chapter 2 needs more practice " + System.nanoTime()
        test.findViewById<TextView>(R.id.comment_msg).text = text
        test.findViewById<android.view.View>(R.id.img_comment_submit).performClick()
        val comments = test.findViewById<RecyclerView>(R.id.subject_comment_rv)
        // newest first: the new comment is the row under the top-scores header
        assertTrue(TestsDriver.waitUntil { comments.scrollToPosition(1); text in AppDriver.texts(comments) })
    }

    @Test
    fun chapterDetailOpensWithItsTitle() {
        val test = openPhysics()
        openChapter(test)
        assertEquals("Physical Quantities and Measurement - MCQs", test.findViewById<TextView>(R.id.txt_title).text.toString())
        assertTrue(test.findViewById<android.view.View>(R.id.btn_chapter_test) != null)
    }

    @Test
    fun takenTestIsSavedAndShowsTheServersMarks() {
        val test = chapterTestStarted()
        // nothing answered: refused with a message, no result
        test.findViewById<android.view.View>(R.id.btn_submit_answer).performClick()
        // Confirming the empty submission is what brings the refusal message; result_marks must
        // stay absent.
        TestsDriver.latestDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(TestsDriver.waitUntil { "Please attempt at least one question" in texts(test) })
        assertEquals(null, test.findViewById<TextView>(R.id.result_marks))

        takeTestOneRightOneWrong(test)
        // One right answer out of five questions reads "1/5", and that score gives "Better Luck
        // Next Time".
        assertEquals("1/5\nMarks", test.findViewById<TextView>(R.id.result_marks).text.toString())
        assertEquals("Better Luck Next Time", test.findViewById<TextView>(R.id.txt_congrats_msg).text.toString())
    }

    /** Time up: when the countdown ends, "See Result" saves the answers given and shows the server's marks. */
    @Test
    fun timeUpSavesTheAnswersAndShowsTheResult() {
        val test = chapterTestStarted()
        val q1 = McqsTestFragment.questionsList[0]
        options(page(test, R.id.mcq_question_fl)!!).getChildAt(q1.answersList.indexOfFirst { it.isCorrect }).performClick()
        // Moves the main looper clock 6 minutes ahead, past the countdown, without waiting in real
        // time; only question 1 was answered, so the marks are 1/5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        TestsDriver.latestDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(TestsDriver.waitUntil { test.findViewById<TextView>(R.id.result_marks) != null })
        assertEquals("1/5\nMarks", test.findViewById<TextView>(R.id.result_marks).text.toString())
    }

    /** A one-question test: neither the test nor its review offers Previous on that question. */
    @Test
    fun oneQuestionTestAndItsReviewShowNoPrevious() {
        val test = openPhysics()
        openChapter(test)
        test.findViewById<android.view.View>(R.id.btn_chapter_test).performClick()
        assertTrue(TestsDriver.waitUntil { TestsDriver.view<TextView>(test, R.id.txt_questions_count)?.text?.isNotEmpty() == true })
        // Changed after the summary has loaded and before Start Now, so the started test has one
        // question worth one mark.
        SharedData.setTestDetail(SharedData.getTestDetail().copy(totalQuestions = 1, totalMarks = 1))
        test.findViewById<android.view.View>(R.id.btn_start_now).performClick()
        assertTrue(TestsDriver.waitUntil { McqsTestFragment.questionsList.isNotEmpty() && page(test, R.id.mcq_question_fl) != null })
        settle()
        // A lambda, so visibility is looked up again after the review replaces the question page.
        val previous = { test.findViewById<android.view.View>(R.id.img_previous_question).visibility }
        assertEquals("Question 1 of 1" to android.view.View.GONE, test.findViewById<TextView>(R.id.txt_questions_no).text.toString() to previous())
        options(page(test, R.id.mcq_question_fl)!!).getChildAt(0).performClick()
        test.findViewById<android.view.View>(R.id.btn_submit_answer).performClick()
        TestsDriver.latestDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(TestsDriver.waitUntil { test.findViewById<TextView>(R.id.result_marks) != null })
        test.findViewById<android.view.View>(R.id.btn_view_answers).performClick()
        settle()
        assertEquals(android.view.View.GONE, previous())
    }

    @Test
    fun viewAnswersMarksRightAndWrongPicks() {
        val test = chapterTestStarted()
        val (_, wrong) = takeTestOneRightOneWrong(test)
        test.findViewById<android.view.View>(R.id.btn_view_answers).performClick()
        settle()
        // Moves the review to question 2, the one answered wrong.
        test.findViewById<android.view.View>(R.id.img_next_question).performClick()
        settle()
        val group = options(page(test, R.id.view_question_fl)!!)
        val correct = McqsTestFragment.questionsList[1].answersList.indexOfFirst { it.isCorrect }
        // Reads the default colour of the option's GradientDrawable background; another drawable
        // type throws ClassCastException, and !! fails on a null colour list.
        fun colour(i: Int) = ((group.getChildAt(i) as RadioButton).background as GradientDrawable).color!!.defaultColor
        // The wrong pick and the correct option must each carry their own fixed background colour.
        assertEquals(0xFFC62828.toInt(), colour(wrong))
        assertEquals(0xFF2E7D32.toInt(), colour(correct))
    }

    /**
     * Each call opens a new TestActivity through physics and its first chapter, enters prep mode
     * and taps the given question type.
     */
    private fun openPrepMode(typeButton: Int): android.app.Activity {
        val test = openPhysics()
        openChapter(test)
        test.findViewById<android.view.View>(R.id.btn_prep_mode).performClick()
        settle()
        test.findViewById<android.view.View>(typeButton).performClick()
        return test
    }

    @Test
    fun prepModeShowsMcqShortAndLongQuestions() {
        val mcq = openPrepMode(R.id.btn_mcq)
        assertTrue(TestsDriver.waitUntil { page(mcq, R.id.prep_question_fl)?.findViewById<RadioButton>(R.id.option_a)?.text?.isNotEmpty() == true })
        assertEquals("Question 1 of 5", mcq.findViewById<TextView>(R.id.txt_questions_no).text.toString())

        for (button in listOf(R.id.btn_short_question, R.id.btn_long_question)) {
            val test = openPrepMode(button)
            assertTrue(TestsDriver.waitUntil {
                // A null answer body counts as length 0, so the wait continues until more than 10
                // characters show.
                page(test, R.id.prep_question_fl)?.findViewById<TextView>(R.id.txt_answer_body)?.text?.length ?: 0 > 10
            })
            assertTrue(page(test, R.id.prep_question_fl)!!.findViewById<TextView>(R.id.txt_question_body).text.startsWith("Q"))
            // the first question has no Previous, also when it is the only one (a chapter's long question)
            assertEquals(android.view.View.GONE, test.findViewById<android.view.View>(R.id.img_previous_question).visibility)
        }
    }

    @Test
    fun shareScoreSendsTheResultCardImage() {
        val test = chapterTestStarted()
        takeTestOneRightOneWrong(test)
        // Write permission is granted only after the test is taken, just before sharing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        test.findViewById<android.view.View>(R.id.btn_share_score).performClick()
        var chooser: Intent? = null
        // nextStartedActivity hands each intent out once, so it is kept in chooser from inside the
        // wait, which allows up to 15000 ms.
        assertTrue(TestsDriver.waitUntil(15000) { chooser = shadowOf(test).nextStartedActivity; chooser != null })
        // The started intent is a chooser wrapping the send intent in EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image goes out as a content URI of the app's FileProvider authority.
        assertEquals("com.telmero.ninthclass.fileprovider", uri.authority)
        // the result card fetched from the server, saved where the provider shares it from
        assertTrue(java.io.File(test.cacheDir, "shared/result_card.png").length() > 0)
    }
}
