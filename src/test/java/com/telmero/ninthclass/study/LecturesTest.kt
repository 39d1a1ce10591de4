/*
 * Follows the lectures tab from a subject through its chapter sheet into TopicsActivity, checking
 * each screen against the lesson and lecture endpoints read directly. It checks which teachers are
 * shown and which lecture URL the WebView loads by default. Picking the second teacher and tapping
 * that teacher's lecture must change the player and the labels. LecturesFragment must then
 * remember the choice in its static selection record, so the same chapter reopens with that
 * teacher checked. A third chapter with four teacher boxes checks which boxes stay tappable.
 */
package com.telmero.ninthclass.study

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.ui.activities.TopicsActivity
import com.telmero.ninthclass.ui.fragments.CustomLecturesBottomSheetFrag
import com.telmero.ninthclass.ui.fragments.LecturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Subject -> chapter sheet -> TopicsActivity with the server's teachers and topics; the choice is remembered. */
@RunWith(RobolectricTestRunner::class)
class LecturesTest {

    /**
     * Unlike the books test, no board or medium is stored here; only the server is started.
     */
    @Before
    fun server() {
        AppDriver.startServer()
    }

    /**
     * Clicks a chapter row, checks that the intent's "number" extra is the 1-based row (row 0
     * gives "1"), and starts TopicsActivity from that intent.
     */
    private fun openChapter(host: MainPage_Activity, sheet: CustomLecturesBottomSheetFrag, row: Int = 0): TopicsActivity {
        sheet.requireView().findViewById<RecyclerView>(R.id.recyclerListView).row(row).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals("${row + 1}", intent.getStringExtra("number"))
        return AppDriver.start(intent) as TopicsActivity
    }

    @Test
    fun chapterOpensTopicsPlaysLectureAndRemembersTeacher() {
        // The expected data is read down a chain: the subjects for the class, the first subject's
        // chapters, then the first chapter's topics and teachers.
        val subjects = serverJson("https://lessons.example/appservices.asmx/GetAllSubjectsByClass?Class=47").asJsonObject["Subjects"].asJsonArray
        val subjectId = subjects[0].asJsonObject["id"].asInt
        val chapterId = serverJson("https://lessons.example/appservices.asmx/GetAllChapterBySubject?Subject=$subjectId")
            .asJsonObject["Chapter"].asJsonArray[0].asJsonObject["id"].asInt
        val topics = serverJson("https://lectures.example/appservices.asmx/GetAllTopicsByChapter?Chapter=$chapterId").asJsonObject
        val teachers = topics["Teachers"].asJsonArray.map { it.asJsonObject["TName"].asString }
        val firstTopic = topics["Topic"].asJsonArray[0].asJsonObject
        // Finds the named teacher's entry in the first topic and returns that teacher's first
        // lecture; first() throws if the teacher has none there.
        fun lectureOf(teacher: String) = firstTopic["TutorsWithLectures"].asJsonArray.map { it.asJsonObject }
            .first { it["TutorName"].asString == teacher }["Lectures"].asJsonArray[0].asJsonObject

        // Index 1 is the Lectures tab; the subject grid is looked up on the host activity.
        val host = AppDriver.mainPage(1)
        val grid = host.findViewById<RecyclerView>(R.id.recyclerListView)
        // The whole subject list must arrive before its first row is checked and clicked.
        assertTrue(AppDriver.waitFor { grid.count() == subjects.size() })
        assertEquals(subjects[0].asJsonObject["Name"].asString, AppDriver.texts(grid.row(0)).first())
        grid.row(0).findViewById<View>(R.id.subject_container).performClick()
        var sheet: CustomLecturesBottomSheetFrag? = null
        assertTrue(AppDriver.waitFor {
            sheet = host.supportFragmentManager.findFragmentByTag("customLecturesBottomSheetFrag") as CustomLecturesBottomSheetFrag?
            sheet?.view != null
        })

        val topicsScreen = openChapter(host, sheet!!)
        val topicList = topicsScreen.findViewById<RecyclerView>(R.id.recyclerListView)
        assertTrue(AppDriver.waitFor { topicList.count() == topics["Topic"].asJsonArray.size() })
        val firstTeacher = topicsScreen.findViewById<CheckBox>(R.id.teacher1)
        val secondTeacher = topicsScreen.findViewById<CheckBox>(R.id.teacher2)
        assertEquals(teachers[0], firstTeacher.text.toString())
        assertEquals(teachers[1], secondTeacher.text.toString())
        // Index 1 of the row's texts is the topic name.
        assertEquals(firstTopic["Name"].asString, AppDriver.texts(topicList.row(0))[1])
        val web = topicsScreen.findViewById<WebView>(R.id.actStudyLectureWebVideo)
        // With no choice made yet, the player loads the first teacher's lecture of the first
        // topic.
        assertEquals("https://lectures.example/embed/lecture.aspx?id=" + lectureOf(teachers[0])["id"].asInt, shadowOf(web).lastLoadedUrl)

        // the second teacher, then a tap on that teacher's lecture of the first topic
        secondTeacher.performClick()
        // Idling lets the checkbox handler reload the lecture lists for the second teacher before
        // a lecture row is tapped.
        AppDriver.idle()
        val lecture = lectureOf(teachers[1])
        // Taps the first lecture in the first topic's nested lecture list.
        topicList.row(0).findViewById<RecyclerView>(R.id.recy_lecture).row(0).performClick()
        AppDriver.idle()
        assertEquals("https://lectures.example/embed/lecture.aspx?id=" + lecture["id"].asInt, shadowOf(web).lastLoadedUrl)
        assertEquals(lecture["Name"].asString, topicsScreen.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(lecture["TopicName"].asString, topicsScreen.findViewById<TextView>(R.id.tv_title).text.toString())
        // The choice is saved asynchronously, so the test waits until the static selection record
        // names the second teacher and carries a non-zero id.
        assertTrue(AppDriver.waitFor { LecturesFragment.mLectureSelectionTableDM?.teacherName == teachers[1] && LecturesFragment.mLectureSelectionTableDM?.id != 0 })

        // opened again: the remembered teacher is checked
        val again = openChapter(host, sheet!!)
        assertTrue(AppDriver.waitFor { again.findViewById<RecyclerView>(R.id.recyclerListView).count() > 0 })
        assertTrue(again.findViewById<CheckBox>(R.id.teacher2).isChecked)
        // Only the remembered teacher is checked, not both.
        assertTrue(!again.findViewById<CheckBox>(R.id.teacher1).isChecked)

        // a chapter with four teachers: once the fourth is picked, only the fourth cannot be tapped
        val third = openChapter(host, sheet!!, 2)
        val boxes = listOf(R.id.teacher1, R.id.teacher2, R.id.teacher3, R.id.teacher4).map { third.findViewById<CheckBox>(it) }
        // The fourth box is visible only once the chapter's teachers have loaded.
        assertTrue(AppDriver.waitFor { boxes[3].visibility == View.VISIBLE })
        boxes[3].performClick()
        // After the fourth teacher is picked, that box alone stops being clickable, so tapping the
        // current choice again does nothing.
        assertEquals(listOf(true, true, true, false), boxes.map { it.isClickable })
    }
}
