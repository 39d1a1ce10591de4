/*
 * Opens the Physics book from the main page's books tab and works through its chapter sheet,
 * comparing everything with the chapter list read straight from the server. The test finds one
 * chapter available in only one medium and one available in both. The first must open
 * PdfViewActivity at once; the second must ask for a medium first. Each opened screen must
 * download its PDF into its cache with the server's bytes. Finally the host activity is recreated
 * through the shadow's controller, and the sheet rebuilt afterwards must list the same number of
 * chapters.
 */
package com.telmero.ninthclass.study

import android.app.ProgressDialog
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.ui.activities.PdfViewActivity
import com.telmero.ninthclass.ui.books.BooksFragment
import com.telmero.ninthclass.ui.books.CustomBooksBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/**
 * A book's chapter opens PdfViewActivity, titled with its name, with that chapter's PDF; a chapter with both media asks first;
 * the loading dialog is dismissed and the sheet keeps its chapters when the screen turns.
 */
@RunWith(RobolectricTestRunner::class)
class BooksTest {

    @Before
    fun server() {
        AppDriver.startServer()
        AppDriver.choosePreferences(board = "1", medium = "2")
    }

    @Test
    fun chapterOpensItsPdfAndBothMediaAskForOne() {
        // The expected chapters, read with the same class, board and subject query the app is
        // expected to use.
        val chapters = serverJson("https://apps.books-portal.example/getchapters?ClassID=1&BoardID=1&chapterName=Physics").asJsonArray.map { it.asJsonObject }
        val both = chapters.indexOfFirst { it.has("EnglishMedium") && it.has("UrduMedium") }
        // != on the two has() results acts as an exclusive or, so this finds a chapter with
        // exactly one medium; either index is -1 if the data has no such chapter, and row(-1)
        // would fail later.
        val single = chapters.indexOfFirst { it.has("EnglishMedium") != it.has("UrduMedium") }

        // Index 3 is the Books tab.
        val host = AppDriver.mainPage(3)
        val grid = AppDriver.tabOf<BooksFragment>(host).requireView().findViewById<RecyclerView>(R.id.subjects_rv)
        assertTrue(AppDriver.waitFor { grid.count() > 0 })
        // The grid is searched by text rather than position, so the Physics row is found wherever
        // the server places it.
        val physics = grid.rowTexts().indexOfFirst { it.contains("Physics") }
        grid.row(physics).findViewById<android.view.View>(R.id.subject_container).performClick()
        var sheet: CustomBooksBottomSheetFragment? = null
        assertTrue(AppDriver.waitFor {
            // The tag must be spelled exactly as the app registers the sheet.
            sheet = host.supportFragmentManager.findFragmentByTag("customBooksBottomSheetFragkment") as CustomBooksBottomSheetFragment?
            sheet?.view != null
        })
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.recyclerListView)
        assertEquals(chapters.size, list.count())
        // The loading dialog must already be dismissed once the chapters are listed.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().all { shadowOf(it).hasBeenDismissed() })
        // The first row's only text is "1", so the chapters are numbered from 1.
        assertEquals("1", AppDriver.texts(list.row(0)).single())

        // a chapter in one medium opens straight away
        list.row(single).performClick()
        val pdf = AppDriver.start(shadowOf(host).nextStartedActivity) as PdfViewActivity
        // The elvis operator takes the English URL when it exists and otherwise the Urdu one,
        // whichever medium the single chapter has.
        assertCached(pdf, chapters[single].let { (it["EnglishMedium"] ?: it["UrduMedium"]).asString })

        // a chapter in both media: "Select Medium", Urdu chosen
        list.row(both).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 of the "Select Medium" list is the Urdu choice, per the comment above.
        dialog.listView.performItemClick(null, 1, 1)
        val urdu = AppDriver.start(shadowOf(host).nextStartedActivity) as PdfViewActivity
        assertEquals(chapters[both]["ChapterName"].asString, urdu.supportActionBar!!.title)
        assertCached(urdu, chapters[both]["UrduMedium"].asString)

        // the screen turns with the sheet open: the rebuilt sheet lists the same chapters
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(host)) as ActivityController<*>
        controller.recreate()
        AppDriver.idle()
        // controller.get() now returns the new activity instance, and the sheet must have been
        // restored into it under the same tag.
        val rebuilt = (controller.get() as MainPage_Activity).supportFragmentManager.findFragmentByTag("customBooksBottomSheetFragkment") as CustomBooksBottomSheetFragment
        assertEquals(chapters.size, rebuilt.requireView().findViewById<RecyclerView>(R.id.recyclerListView).count())
    }

    /** The chapter's PDF is downloaded into the screen's cache with the server's bytes. */
    private fun assertCached(pdf: PdfViewActivity, url: String) {
        val served = URL(url).readBytes()
        // The cached file is named after the last path segment of the PDF URL.
        val cached = File(pdf.cacheDir, url.substringAfterLast('/'))
        // The download is asynchronous, so the test waits until the file exists with exactly the
        // bytes the server serves.
        assertTrue(AppDriver.waitFor { cached.exists() && cached.readBytes().contentEquals(served) })
    }
}
