/*
 * Launches the app with a stored user, board and medium so that the launcher reaches the main
 * page. It then checks the tab titles in order, the drawer header filled from the stored user, and
 * the screen each drawer item starts. The drawer items are clicked in a fixed order ending with
 * logout, so the items before it still run with the user stored, and the final assertion confirms
 * that logout removed the user.
 */
package com.telmero.ninthclass.mainpage

import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.ui.account.user.UpdateProfileActivity
import com.telmero.ninthclass.ui.activities.AccountActivity
import com.telmero.ninthclass.ui.activities.InquiryActivity
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.ui.activities.PrefSettingAcitivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tab titles, drawer header with the stored user, and the screens the drawer opens. */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    @Before
    fun setUp() {
        AppDriver.startServer()
        MainPageSupport.resetSingletons()
        MainPageSupport.storeUser(board = "1", medium = "2")
    }

    @Test
    fun tabsHeaderAndDrawerItems() {
        // The cast fails if the splash routed anywhere other than the main page.
        val main = AppDriver.launchFromLauncher() as MainPage_Activity
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        assertEquals(listOf("Feed", "Lectures", "Tests", "Books", "Past Papers", "Date Sheet", "Results", "News"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val nav = main.findViewById<NavigationView>(R.id.main_nav_view)
        val header = nav.getHeaderView(0)
        assertEquals("Ali Raza", header.findViewById<TextView>(R.id.profile_name).text.toString())
        assertEquals("ali@example.com", header.findViewById<TextView>(R.id.profile_email).text.toString())

        // mapOf keeps insertion order, so logout is clicked last and the earlier items still find
        // the user stored.
        val opens = mapOf(R.id.nav_update_profile to UpdateProfileActivity::class.java,
            R.id.nav_settings to PrefSettingAcitivity::class.java,
            R.id.nav_inquiry to InquiryActivity::class.java,
            R.id.nav_logout to AccountActivity::class.java)
        for ((item, screen) in opens) {
            nav.menu.performIdentifierAction(item, 0)
            // Idling lets the drawer's click handling start its activity before the launch is
            // read.
            AppDriver.idle()
            // nextStartedActivity consumes one launch per item, so each item is matched only
            // against its own launch.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // Logout must also clear the stored user, not only open AccountActivity.
        assertNull(MainPageSupport.storedUser())
    }
}
