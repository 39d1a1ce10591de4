/*
 * Drives the main page's date sheet, results and news tabs under Robolectric and checks what they
 * show against the same endpoints read directly with serverJson, so the expected values follow
 * whatever data the server holds. Each test opens a tab by index through tab(), waits for the
 * asynchronous load to reach the views, then clicks through and reads the intent the activity
 * started. setUp runs before every test and stores board 1 and medium 2. One test then clears the
 * board again, and another reroutes two endpoints to late failures and stops and restarts the
 * server in its finally block.
 */
package com.telmero.ninthclass.info

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.StaticData
import com.telmero.ninthclass.ui.activities.Activity_HtmlWebview
import com.telmero.ninthclass.ui.activities.Activity_Webview
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.ui.activities.PrefSettingAcitivity
import com.telmero.ninthclass.ui.fragments.DateSheedFragment
import com.telmero.ninthclass.ui.fragments.Dialog_ResultDetail
import com.telmero.ninthclass.ui.fragments.Frag_News
import com.telmero.ninthclass.ui.fragments.ResultFragment
import com.telmero.ninthclass.utils.Constants
import com.telmero.ninthclass.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import replacement.server.Reply
import replacement.server.Server
import java.util.concurrent.CountDownLatch

/** Date sheet, results and news: the main page's tabs, against the server. */
@RunWith(RobolectricTestRunner::class)
class InfoTabsTest {
    /**
     * The Robolectric application, used to reach TinyDB when a test overwrites a stored
     * preference.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server must be running before any tab loads, and the board and medium must be stored
        // before tab() builds the main page, because the tabs read them when they request their
        // data.
        AppDriver.startServer()
        AppDriver.choosePreferences(board = "1", medium = "2")
    }

    /**
     * Pops the next started intent, so each call consumes one launch; a second call for the same
     * click sees the following launch or null.
     */
    private fun opened(activity: AppCompatActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun dateSheetShowsTheBoardsDateSheetLiveLinkAndArchive() {
        // The board id in the query matches the board stored in setUp, so this is the data the tab
        // itself should receive.
        val server = serverJson("https://service.example/api/Result/resultservices.asmx/GetDateSheetDetail?BoardID=1&ClassID=147")
        val latest = server.getAsJsonObject("DateSheet")
        val archive = server.getAsJsonArray("Archives")[0].asJsonObject
        // Index 5 is the date sheet tab, matching the tab titles checked in MainPageTest.
        val (activity, dateSheet) = tab<DateSheedFragment>(5)
        val view = dateSheet.requireView()
        val heading = view.findViewById<TextView>(R.id.headingTv)
        // The heading is filled only after the fragment's request returns, so the test waits for
        // it; the status label is read afterwards without waiting and is expected to come from the
        // same response.
        assertTrue(AppDriver.waitFor { heading.text.toString() == latest["Heading"].asString })
        assertEquals(latest["Status"].asString, view.findViewById<TextView>(R.id.textView2).text.toString())

        val live = view.findViewById<Button>(R.id.ResultBt)
        assertEquals(View.VISIBLE, live.visibility)
        // The click must start Activity_Webview with the date sheet's online link in the "url"
        // extra.
        live.performClick()
        val web = opened(activity)
        assertEquals(Activity_Webview::class.java.name, web.component!!.className)
        assertEquals(latest["OnlineLink"].asString, web.getStringExtra("url"))
        // Starting the captured intent for real checks the web screen itself: its title is the
        // board's name and its WebView loads the same link.
        val page = AppDriver.start(web)
        assertEquals(latest["BoardInfo"].asJsonObject["Name"].asString, page.title.toString())
        assertEquals(latest["OnlineLink"].asString, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        val list = view.findViewById<ListView>(R.id.listView)
        // Clicking list position 1 must open the first archive entry, so the archive rows begin at
        // position 1 rather than 0.
        list.performItemClick(null, 1, 1)
        // The dialog is shown through a fragment transaction, so idling lets it commit before
        // findFragmentByTag looks it up.
        AppDriver.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("html") as Dialog_ResultDetail
        assertEquals(archive["Heading"].asString, dialog.requireView().findViewById<TextView>(R.id.headingTv).text.toString())
    }

    @Test
    fun resultsShowTheResultItsLinkAndPositionHolders() {
        // Read from the results host, with the same board as in setUp.
        val server = serverJson("https://results.example/api/Result/resultservices.asmx/GetResultDetail?BoardID=1&ClassID=1")
        val result = server.getAsJsonObject("Result")
        // Index 6 is the Results tab.
        val (activity, results) = tab<ResultFragment>(6)
        val view = results.requireView()
        val resultBt = view.findViewById<Button>(R.id.btn_result)
        // The test waits on the result button turning visible and then reads the heading without
        // waiting, relying on both being set from the same response.
        assertTrue(AppDriver.waitFor { resultBt.visibility == View.VISIBLE })
        assertEquals(result["Heading"].asString, view.findViewById<TextView>(R.id.headingTv).text.toString())

        resultBt.performClick()
        val web = opened(activity)
        assertEquals(Activity_Webview::class.java.name, web.component!!.className)
        assertEquals(result["OnlineLink"].asString, web.getStringExtra("url"))

        // The position holder button starts its screen only after more asynchronous work, so
        // peekNextStartedActivity, which does not consume the launch, is polled before opened()
        // pops it.
        view.findViewById<Button>(R.id.btn_position_holder).performClick()
        assertTrue(AppDriver.waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        val holders = opened(activity)
        assertEquals(Activity_HtmlWebview::class.java.name, holders.component!!.className)
        val page = AppDriver.start(holders)
        // The holders page heading is the result's heading with "Position Holders - " in front of
        // it.
        assertEquals("Position Holders - " + result["Heading"].asString, page.findViewById<TextView>(R.id.headingTv).text.toString())
        // The HTML extra must contain a position holder's name that the server's data supplies.
        assertTrue(holders.getStringExtra("html")!!.contains("Hira Ahmed"))
    }

    @Test
    fun resultsWithNoBoardOpenTheSettingsWithAToast() {
        // Written after setUp stored board 1. An empty board id makes the result tab send the user
        // to the settings screen with a toast instead of loading.
        TinyDB.getInstance(context).putString(Constants.boardId, "")
        val (activity, _) = tab<ResultFragment>(6)
        assertEquals(PrefSettingAcitivity::class.java.name, opened(activity).component!!.className)
        assertEquals("You didn't select the Board.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingBeforeFailedRepliesCrashesNothing() {
        val server = Server.ensureStarted()
        val left = CountDownLatch(1)
        // The handler blocks on the latch until the test releases it and then answers 500, so both
        // failures arrive only after the activity is destroyed.
        val failLate = Server.Handler { left.await(); Reply.text(500, "down") }
        server.route("GET", "service.example/api/Result/resultservices.asmx/GetDateSheetDetail", failLate)
        server.route("GET", "results.example/api/Result/resultservices.asmx/GetResultDetail", failLate)
        try {
            val controller = Robolectric.buildActivity(MainPage_Activity::class.java).create()
            // Tab 5 is selected before start so that the date sheet page and its neighbouring
            // results page both exist, and both send their requests when the activity starts.
            controller.get().findViewById<ViewPager>(R.id.main_pager).currentItem = 5
            controller.start().postCreate(null).resume().visible()
            // The progress bars are captured while the fragment views still exist; requireView
            // would throw after destroy.
            val bars = listOf(AppDriver.tabOf<DateSheedFragment>(controller.get()), AppDriver.tabOf<ResultFragment>(controller.get()))
                .map { it.requireView().findViewById<ProgressBar>(R.id.progressBar) }
            // The activity is destroyed while both requests are still blocked, before the latch is
            // released.
            controller.pause().stop().destroy()
            // the date sheet and result requests fail after the user has left
            left.countDown()
            // Both bars must end up GONE once the late failures arrive, and reaching this line
            // without an exception shows that handling them after destroy crashed nothing.
            assertTrue(AppDriver.waitFor { bars.all { it.visibility == View.GONE } })
        } finally {
            // Runs in finally, so the server is stopped and started again even when an assertion
            // above fails.
            server.stop()
            Server.ensureStarted()
        }
    }

    @Test
    fun newsListsPagesAndOpensAnItem() {
        // StaticData is static and may still hold an earlier test's news and paging state, so it
        // is reset to make the tab start from the first page and call the service.
        StaticData.newsDataList.clear()
        StaticData.newsRow = 0
        StaticData.firstTimeNewsWebserviceCall = true
        // One request with PageSize=100 is taken as the whole expected news list.
        val all = serverJson("https://m.learning-portal.example/API/News/GetNews?PageNo=1&PageSize=100").getAsJsonArray("News")
        val (activity, news) = tab<Frag_News>(7)
        val list = news.requireView().findViewById<ListView>(R.id.newsListView)
        // At least five items of the first page must arrive before the test scrolls.
        assertTrue(AppDriver.waitFor { list.adapter.count >= 5 })
        // Selecting the last row scrolls to the end of the list, which is what makes the tab load
        // the next page.
        list.setSelection(list.adapter.count - 1)
        // The count must grow to exactly the server's total, so paging neither stops early nor
        // adds the same page twice.
        assertTrue(AppDriver.waitFor { list.adapter.count == all.size() })
        // The stored headings must match the server's headings in order, which rules out pages
        // being reordered or duplicated.
        assertEquals(all.map { it.asJsonObject["Heading"].asString }, StaticData.newsDataList.map { it.heading })

        // Tapping the first item must open its NewsUrl in Activity_Webview.
        list.performItemClick(null, 0, 0)
        val web = opened(activity)
        assertEquals(Activity_Webview::class.java.name, web.component!!.className)
        assertEquals(all[0].asJsonObject["NewsUrl"].asString, web.getStringExtra("url"))
    }
}
