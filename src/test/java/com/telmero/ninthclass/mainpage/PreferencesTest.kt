/*
 * Checks that the board and medium chosen on the preference screen are stored, and that Next opens
 * the main page. setUp stores a user with no board or medium, so the launcher stops at this
 * screen, and then waits for the board spinner to be filled from the server. choose() selects a
 * spinner entry by its label and idles so that the screen's selection handler runs, which keeps
 * each test free of list positions.
 */
package com.telmero.ninthclass.mainpage

import android.content.Context
import android.widget.Button
import android.widget.Spinner
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.ui.activities.PrefSettingAcitivity
import com.telmero.ninthclass.utils.Constants
import com.telmero.ninthclass.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Board and medium chosen on the preference screen are stored, then Next opens the main page. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /**
     * The preference screen opened by the launcher in setUp.
     */
    private lateinit var screen: PrefSettingAcitivity

    @Before
    fun setUp() {
        AppDriver.startServer()
        MainPageSupport.resetSingletons()
        MainPageSupport.storeUser()
        screen = AppDriver.launchFromLauncher() as PrefSettingAcitivity
        val boards = screen.findViewById<Spinner>(R.id.spinner_board_name)
        // The board adapter is set only after the server answers, so the test waits for it to
        // exist and hold three entries.
        assertTrue(AppDriver.waitFor { boards.adapter != null && boards.adapter.count == 3 })
    }

    private fun choose(id: Int, text: String) {
        val spinner = screen.findViewById<Spinner>(id)
        // first() throws NoSuchElementException if no entry has that label, which fails the test.
        val pos = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == text }
        spinner.setSelection(pos)
        // Idling runs the spinner's onItemSelected, which may load or update state before the next
        // step.
        AppDriver.idle()
    }

    @Test
    fun chosenBoardAndMediumAreStoredAndNextOpensMainPage() {
        choose(R.id.spinner_board_name, "Gujranwala Board")
        choose(R.id.spinner_medium, "Urdu")
        screen.findViewById<Button>(R.id.btn_next).performClick()

        // The choices are stored as ids rather than labels, both in TinyDB and in the
        // MY_PREF_BOARD shared preferences.
        assertEquals("2", TinyDB.getInstance(screen).getString(Constants.boardId))
        assertEquals("3", TinyDB.getInstance(screen).getString(Constants.mediam))
        val prefs = screen.getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE)
        assertEquals("2", prefs.getString("PREF_SELECTED_BOARD", null))
        assertEquals("3", prefs.getString("PREF_MEDIUM", null))
        // Next must have started the main page.
        assertTrue(AppDriver.follow(screen) is MainPage_Activity)
    }

    @Test
    fun nextWithoutMediumStaysAndTellsTheUser() {
        // Choosing the placeholder label counts as having no medium.
        choose(R.id.spinner_medium, "Select Medium")
        screen.findViewById<Button>(R.id.btn_next).performClick()
        assertEquals("Please select medium first", ShadowToast.getTextOfLatestToast())
        // Nothing is started, so the user stays on this screen.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
