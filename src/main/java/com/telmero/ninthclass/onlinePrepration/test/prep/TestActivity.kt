/*
 * Hosts the quiz and preparation navigation graph and turns each QuizStateListener callback that
 * its fragments raise into a Safe Args action from the current destination to the next one.
 * onCreate copies the subject, class and quiz objects from the launching intent into companion
 * fields, which fragments such as TestSelectionFragment read directly. onCreate must run before
 * any callback because it assigns navController. Back presses go first to the visible fragment if
 * it implements FragmentsOnBackPressed; otherwise the back stack is popped, and the activity
 * finishes when nothing is left to pop.
 */
package com.telmero.ninthclass.onlinePrepration.test.prep

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.telmero.ninthclass.KotlinClasses.interfaces.FragmentsOnBackPressed
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.onilineprep_model.Chapter
import com.telmero.ninthclass.dataStructures.onilineprep_model.Clas
import com.telmero.ninthclass.dataStructures.onilineprep_model.Quiz
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.onlinePrepration.test.ChapterDetailFragmentDirections
import com.telmero.ninthclass.onlinePrepration.test.McqsTestFragmentDirections
import com.telmero.ninthclass.onlinePrepration.test.QuizResultFragmentDirections
import com.telmero.ninthclass.onlinePrepration.test.QuizStateListener
import com.telmero.ninthclass.onlinePrepration.test.QuizSummaryFragmentDirections
import com.telmero.ninthclass.onlinePrepration.test.landing.QuizLandingFragmentDirections

class TestActivity : AppCompatActivity(), QuizStateListener {

    /**
     * Assigned in onCreate; any navigation callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Static state shared with every fragment in the process and overwritten on each onCreate; a
     * missing intent extra leaves the field null.
     */
    companion object {
        var subject: Subject? = null
        var clasObj: Clas? = null
        var quiz: Quiz? = null
    }

    /**
     * Each generated action belongs to one source destination, so navigate throws
     * IllegalArgumentException if it is called while a different destination is current; chapter!!
     * throws on null.
     */
    override fun onPrepModeCreate(chapter: Chapter?) {

        val testSelectionDirection =
            ChapterDetailFragmentDirections.actionDestChapterDetailToDestTestSelection(chapter!!)
        navController.navigate(testSelectionDirection)
    }

    override fun onPrepModeStart(chapter: Chapter?,questionType: Int) {
        val prepModeAction = TestSelectionFragmentDirections.actionDestTestSelectionToPrepModeFragment(chapter!!)
        // questionType is an optional argument set after construction, e.g. 2 when the
        // short-question button was pressed.
        prepModeAction.questionType = questionType
        navController.navigate(prepModeAction)
    }

    override fun onChapterTestCreate(chapter: Chapter?) {

        val qsAction = ChapterDetailFragmentDirections.actionChapterDetailFragmentToDestQuizSummary(chapter!!)
        qsAction.chapterObj = chapter
        navController.navigate(qsAction)
    }

    override fun onTestCreate(chapter: Chapter?) {

        // A non-null chapter leads to chapter detail; a null chapter goes straight to the quiz
        // summary, passing null as its chapter argument.
        if (chapter != null){

            val chapterDetailDirection = QuizLandingFragmentDirections.actionDestQuizLandingToChapterDetailFragment(chapter)
            navController.navigate(chapterDetailDirection)

        }else{

            val quizSummaryAction = QuizLandingFragmentDirections.actionDestQuizLandingToDestQuizSummary(chapter)
            navController.navigate(quizSummaryAction)
        }
    }

    override fun onTestStart(chapter: Chapter?) {
        val mcqAction = QuizSummaryFragmentDirections.actionDestQuizSummaryToDestMcqsTest()
        // chapter may be null here and is handed on unchanged to the MCQ test.
        mcqAction.chapterObj = chapter
        navController.navigate(mcqAction)
    }

    override fun onTestCancel() {

        // Only YES leaves the test, through popBack; NO, or dismissing the cancelable dialog,
        // keeps the user on the test.
        AlertDialog.Builder(this)
            .setTitle("Confirm")
            .setMessage("Are you sure to cancel test?")
            .setCancelable(true)

            .setPositiveButton("YES") { dialog, id ->
                dialog.dismiss()
                popBack()
            } // if yes go back

            .setNegativeButton("NO") { dialog, id ->
                dialog.dismiss()
            }
            .create().show()
    }

    override fun onTestFinish(chapter: Chapter?) {
        val quizResultAction = McqsTestFragmentDirections.actionDestMcqsTestToDestQuizResult(chapter)
        quizResultAction.chapterObj = chapter
        navController.navigate(quizResultAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        this.supportActionBar?.hide()

        // A missing key yields null, because each cast is to a nullable type.
        subject = intent.getSerializableExtra("subjectObj") as Subject?
        clasObj = intent.getSerializableExtra("clasObj") as Clas?
        quiz = intent.getSerializableExtra("quizObj") as Quiz?

        navController = findNavController(R.id.nav_host)
    }

    // let the current fragment handle back press, otherwise pop the nav back stack or finish
    override fun onBackPressed() {

        // Assumes the layout holds R.id.nav_host; the !! throws otherwise.
        val navHostFragment: Fragment = supportFragmentManager.findFragmentById(R.id.nav_host)!!
        // Treats the nav host's first child fragment as the current screen; this throws
        // IndexOutOfBoundsException if the host has no child fragment.
        val fragment: Fragment = navHostFragment.childFragmentManager.fragments[0]

        // Such a fragment fully owns the back action, so the activity does not pop in that case.
        if (fragment is FragmentsOnBackPressed) {
            fragment.onBackPressed()
        }else{

            if (!navController.popBackStack()) {
                finish()
            }
        }
    }

    override fun onViewMode() {

        val viewModeAction = QuizResultFragmentDirections.actionDestQuizResultToViewModeFragment()
        navController.navigate(viewModeAction)
    }

    /**
     * popBackStack returns false when the start destination is already showing, so leaving the
     * test from there closes the activity.
     */
    private fun popBack() {
        if (!navController.popBackStack()) {
            finish()
        }
    }
}
