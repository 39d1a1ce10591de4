/*
 * Fills in the inquiry form reached from the main page's drawer and checks both outcomes of
 * submitting it. setUp clears the singletons, stores a user with a board and a medium so that the
 * launcher lands on the main page, opens the form through the drawer item, and fills in every
 * field except the marks and the consent box. Each test then types its own marks value, so the
 * server's stored inquiries can be searched for that value alone.
 */
package com.telmero.ninthclass.mainpage

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.navigation.NavigationView
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.ui.activities.InquiryActivity
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The drawer's inquiry form is stored by the server; without the tick it is refused. */
@RunWith(RobolectricTestRunner::class)
class InquiryTest {
    /**
     * Set in setUp to the activity opened from the drawer; each test adds the marks and decides
     * the tick box.
     */
    private lateinit var form: InquiryActivity

    @Before
    fun setUp() {
        AppDriver.startServer()
        // Must come before storeUser, so that the user is saved through instances bound to this
        // test's application.
        MainPageSupport.resetSingletons()
        MainPageSupport.storeUser(board = "1", medium = "2")
        val main = AppDriver.launchFromLauncher()
        main.findViewById<NavigationView>(R.id.main_nav_view).menu.performIdentifierAction(R.id.nav_inquiry, 0)
        // Follows the launch that the drawer item started and returns it as a running activity.
        form = AppDriver.follow(main) as InquiryActivity
        form.findViewById<Spinner>(R.id.spCity).setSelection(1)
        form.findViewById<Spinner>(R.id.spEdu).setSelection(2)
        form.findViewById<EditText>(R.id.edt_board).setText("Lahore")
        form.findViewById<EditText>(R.id.edt_class_passed_year).setText("2024")
        // Idling lets the spinners' selection callbacks run before a test submits.
        AppDriver.idle()
    }

    @Test
    fun inquiryIsStoredByTheServer() {
        form.findViewById<EditText>(R.id.edt_marks_last_class).setText("987")
        form.findViewById<CheckBox>(R.id.cbInquiryScrCheck).isChecked = true
        form.findViewById<Button>(R.id.bInquiryScrSubmit).performClick()
        // Submission waits on a server round trip, so the test polls with peek, which does not
        // consume the launch, before reading it.
        assertTrue(AppDriver.waitFor { shadowOf(form).peekNextStartedActivity() != null })
        assertEquals(MainPage_Activity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        val stored = MainPageSupport.serverInquiries()
        // Checks the raw JSON text the server stored: the marks typed here, the stored user's
        // name, and city and education values that follow from the spinner positions chosen in
        // setUp. On failure the message shows the whole stored text.
        assertTrue(stored, stored.contains("\"MarksPassed\":\"987\"") && stored.contains("\"Name\":\"Ali Raza\"") && stored.contains("\"CityID\":\"7\"")
            && stored.contains("\"EducationLevel\":\"8\""))
    }

    @Test
    fun untickedBoxIsRefused() {
        form.findViewById<EditText>(R.id.edt_marks_last_class).setText("654")
        form.findViewById<Button>(R.id.bInquiryScrSubmit).performClick()
        assertEquals("Check required to submit Inquiry", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(form).nextStartedActivity)
        // Uses marks different from the other test's, so an inquiry stored earlier in the same
        // server cannot satisfy or spoil this check.
        assertFalse(MainPageSupport.serverInquiries().contains("\"MarksPassed\":\"654\""))
    }
}
