/*
 * Drives the past-paper screens under Robolectric against a local Server, checking them against
 * the same server's JSON read through serverJson. Each test goes through subjectList, which opens
 * main page tab 4 and waits for subject rows. openSheet then taps one row and returns the bottom
 * sheet's year and group lists. shown turns those lists into row texts, and expected rebuilds the
 * same rows from the groups reply. Tests that stop the server, add a failing route or block a
 * reply restart it in finally, so later tests find it running.
 */
package com.telmero.ninthclass.study

import android.Manifest
import android.content.DialogInterface
import android.os.Environment
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.customAdaptor.SubjectListAdapter
import com.telmero.ninthclass.javaClasses.DatabaseHandler
import com.telmero.ninthclass.ui.activities.PaperDetailsActivity
import com.telmero.ninthclass.ui.fragments.CustomPastPaperBottomSheetFrag
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import replacement.server.Reply
import replacement.server.Server
import java.util.concurrent.CountDownLatch

/** Past papers by subject, and their offline download. */
@RunWith(RobolectricTestRunner::class)
class PastPapersTest {

    /**
     * The single %s is the subject ID, filled by String.format; the other query values stay fixed.
     */
    private val groupsUrl = "https://m.learning-portal.example/API/GetPastPaperGroups?InstituteID=1&ClassID=1&SubjectID=%s&LanguageID=2"

    @Before
    fun server() {
        // Runs before every test, with the database singleton cleared between server start and the
        // choice of board "1" and medium "2", the values the subjects URL of the first test asks
        // for as BoardID=1 and MediumID=2.
        AppDriver.startServer()
        // the app's DatabaseHandler is a process-wide singleton; each test is a fresh app install
        DatabaseHandler::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppDriver.choosePreferences(board = "1", medium = "2")
    }

    private fun subjectList(): Pair<MainPage_Activity, RecyclerView> {
        val host = AppDriver.mainPage(4)
        val list = host.findViewById<RecyclerView>(R.id.recyView_subjects)
        // Fails the test if no row arrives within waitFor's time; count() stays 0 while the list
        // has no adapter.
        assertTrue(AppDriver.waitFor { list.count() > 0 })
        return host to list
    }

    /** Taps a subject row and returns the past-paper sheet's year strip and group list once filled. */
    private fun openSheet(host: MainPage_Activity, list: RecyclerView, row: Int): Pair<RecyclerView, RecyclerView> {
        // Closing any sheet already open leaves one fragment for single() below, which throws on
        // zero or several; requireDialog throws if that fragment has no dialog.
        host.supportFragmentManager.fragments.filterIsInstance<CustomPastPaperBottomSheetFrag>().forEach { it.dismiss() }
        AppDriver.idle()
        list.row(row).findViewById<android.view.View>(R.id.relative_layout_subjectItem).performClick()
        AppDriver.idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<CustomPastPaperBottomSheetFrag>().single().requireDialog()
        val years = dialog.findViewById<RecyclerView>(R.id.rv_year)
        val groups = dialog.findViewById<RecyclerView>(R.id.rv_papers)
        assertTrue(AppDriver.waitFor { years.count() > 0 })
        // Called for its layout only: row measures and lays the year strip out at 1080 by 4000 px,
        // and the returned view is discarded.
        years.row(0)
        return years to groups
    }

    private fun shown(years: RecyclerView, groups: RecyclerView) =
        years.rowTexts() to groups.rowTexts()

    /**
     * Each year becomes a one-text row; groups come only from the first year. Example: TypeName
     * "Annual" and QuestionType "MCQType" in year Y give the row ["Annual Past Paper", "Y MCQ "],
     * trailing space included; a QuestionType without "Type" is kept whole by substringBefore.
     */
    private fun expected(subjectId: String): Pair<List<List<String>>, List<List<String>>> {
        val years = serverJson(groupsUrl.format(subjectId)).asJsonObject["Years"].asJsonArray.map { it.asJsonObject }
        val first = years[0]["Year"].asString
        return years.map { listOf(it["Year"].asString) } to years[0]["Groups"].asJsonArray.map {
            val group = it.asJsonObject
            listOf(group["TypeName"].asString + " Past Paper", "$first " + group["QuestionType"].asString.substringBefore("Type") + " ")
        }
    }

    @Test
    fun subjectsFromServerAndSheetOpensPaper() {
        val subjects = serverJson("https://m.learning-portal.example/API/GetSubjectByClassIdBoardId?ClassID=1&BoardID=1&MediumID=2")
            .asJsonObject["subjects"].asJsonArray.map { it.asJsonObject }
        val (host, list) = subjectList()
        // Only each row's first text, the subject name, is compared, in server order; first()
        // throws on a row with no text.
        assertEquals(subjects.map { it["Name"].asString }, list.rowTexts().map { it.first() })

        val (years, groups) = openSheet(host, list, 1)
        assertEquals(expected(subjects[1]["ID"].asString), shown(years, groups))

        groups.row(0).performClick()
        // Under Robolectric the click only records the intent; AppDriver.start launches it below.
        val intent = shadowOf(host).nextStartedActivity
        val paper = serverJson(groupsUrl.format(subjects[1]["ID"].asString)).asJsonObject["Years"].asJsonArray[0]
            .asJsonObject["Groups"].asJsonArray[0].asJsonObject
        assertEquals(paper["ImageName"].asString, intent.getStringExtra("URL"))
        val details = AppDriver.start(intent) as PaperDetailsActivity
        val pages = details.findViewById<ListView>(R.id.lv_paper_pages)
        // One listed page per entry of PastPaperImagesUrl: three image URLs must give a count of
        // 3.
        assertEquals(paper["PastPaperImagesUrl"].asJsonArray.size(), pages.count)
        // a page is listed by its file name
        assertEquals(listOf(paper["PastPaperImagesUrl"].asJsonArray[0].asString.substringAfterLast('/')),
            AppDriver.texts(pages.adapter.getView(0, null, pages)))
    }

    /**
     * Downloads subject row 2 after capturing its online sheet, then stops the server and expects
     * a new main page to show the same rows and open the first paper from a local file.
     */
    @Test
    fun downloadedSubjectShowsSameGroupsWithServerStopped() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
        val (host, list) = subjectList()
        val online = openSheet(host, list, 2).let { shown(it.first, it.second) }

        list.row(2).findViewById<android.view.View>(R.id.img_download).performClick()
        // The download raises an alert dialog, waited for up to 20000 ms; its positive button
        // confirms.
        assertTrue(AppDriver.waitFor(20000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()

        val server = Server.ensureStarted()
        server.stop()
        try {
            // the tab opens from the downloaded subjects, with the books tab beside it failing to connect
            val (offlineHost, offlineList) = subjectList()
            val (years, groups) = openSheet(offlineHost, offlineList, 2)
            assertEquals(online, shown(years, groups))
            groups.row(0).performClick()
            val intent = shadowOf(offlineHost).nextStartedActivity
            // Offline, the intent carries IMAGE_PATH instead of URL; !! fails on a missing extra,
            // and a missing file has length 0.
            assertTrue(java.io.File(intent.getStringExtra("IMAGE_PATH")!!).length() > 0)
            val details = AppDriver.start(intent) as PaperDetailsActivity
            assertNotNull(details.findViewById<ImageView>(R.id.img_paper).drawable)
        } finally {
            Server.ensureStarted()
        }
    }

    /**
     * With every large image answering 404, the download must end in the error toast, no open
     * dialog and no stored past-paper rows for the tapped subject.
     */
    @Test
    fun failedImageDownloadIsToldAndStoresNoPaper() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the server is missing the paper pages: every image download fails
        val server = Server.ensureStarted()
        server.route("GET", "media.learnhub.example/img/large/*") { Reply.text(404, "not found") }
        try {
            val (_, list) = subjectList()
            list.row(2).findViewById<android.view.View>(R.id.img_download).performClick()
            assertTrue(AppDriver.waitFor(20000) { ShadowToast.getTextOfLatestToast() == "Papers not downloaded, please try again" })
            // Passes both when no dialog was shown and when the latest one is closed.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog()?.isShowing != true)
            // The subject behind row 2, the row whose download icon was tapped.
            val subject = (list.adapter as SubjectListAdapter).getDataObject(2)
            assertEquals(0, DatabaseHandler.getInstance(RuntimeEnvironment.getApplication()) { _, _, _ -> }
                .getDataListFromPastPaperOnSubjectId(subject, "2", "1", "1").size)
        } finally {
            server.stop()
            Server.ensureStarted()
        }
    }

    /**
     * Destroys the activity while its subjects request waits on a latch; the test has no assertion
     * and fails only if something throws.
     */
    @Test
    fun leavingWhileSubjectsLoadCrashesNothing() {
        val server = Server.ensureStarted()
        val left = CountDownLatch(1)
        // The handler blocks on the latch and, once released, answers with an empty subject list.
        server.route("GET", "m.learning-portal.example/API/GetSubjectByClassIdBoardId") { left.await(); "{\"subjects\":[]}" }
        try {
            val controller = Robolectric.buildActivity(MainPage_Activity::class.java).create()
            // Moved between create and start, so the subjects tab comes up and sends the blocked
            // request.
            controller.get().findViewById<ViewPager>(R.id.main_pager).currentItem = 4
            controller.start().postCreate(null).resume().visible()
            controller.pause().stop().destroy()
            // the subject request, cancelled as the tab goes, reports back
            AppDriver.waitFor(1000) { false }
        } finally {
            // Released before stop, so the waiting handler returns instead of staying blocked.
            left.countDown()
            server.stop()
            Server.ensureStarted()
        }
    }
}
