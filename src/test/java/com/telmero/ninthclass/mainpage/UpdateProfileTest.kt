/*
 * Opens the profile screen from the main page's drawer, picks a photo through the screen's picker,
 * changes the full name and submits. The picker's result is fed back by hand with receiveResult,
 * because under Robolectric the started activity does not return to its caller on its own. The
 * test then waits for the stored user to change. A second test recreates the profile screen and
 * counts its form fragments.
 */
package com.telmero.ninthclass.mainpage

import android.app.Activity
import android.graphics.Bitmap
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.google.android.material.navigation.NavigationView
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.ui.account.user.UpdateProfileActivity
import com.telmero.ninthclass.ui.account.user.UpdateProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** The drawer's profile screen sends a new name and photo; the stored user changes; rotation keeps one form. */
@RunWith(RobolectricTestRunner::class)
class UpdateProfileTest {
    @Before
    fun setUp() {
        AppDriver.startServer()
        MainPageSupport.resetSingletons()
        MainPageSupport.storeUser(board = "1", medium = "2")
    }

    @Test
    fun profileUpdateChangesTheStoredUser() {
        // Writes an 8x8 PNG into the app's external files directory so that the picker has an
        // image file to offer.
        val photo = File(MainPageSupport.app.getExternalFilesDir(null), "me.png")
        FileOutputStream(photo).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val main = AppDriver.launchFromLauncher()
        main.findViewById<NavigationView>(R.id.main_nav_view).menu.performIdentifierAction(R.id.nav_update_profile, 0)
        val profile = AppDriver.follow(main) as UpdateProfileActivity

        profile.findViewById<android.view.View>(R.id.member_image).performClick()
        // Captures the request the photo tap made with startActivityForResult, including the
        // intent needed later by receiveResult.
        val request = shadowOf(profile).nextStartedActivityForResult
        val picker = AppDriver.start(request.intent)
        val list = picker.findViewById<ListView>(android.R.id.list)
        // The first row of the picker's list is chosen.
        list.performItemClick(list, 0, 0)
        // Hands the picker's result intent back to the profile screen as an OK result for the same
        // request.
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        profile.findViewById<EditText>(R.id.full_name).setText("Ali Hassan")
        profile.findViewById<Button>(R.id.update_profile).performClick()

        // The update goes to the server and back, so the test waits until the stored user carries
        // the new name.
        assertTrue(AppDriver.waitFor { MainPageSupport.storedUser()?.profile?.fullName == "Ali Hassan" })
        // The stored image must be the URL under the server's upload location, not the local file
        // path.
        assertTrue(MainPageSupport.storedUser()!!.profile.profileImage!!.startsWith("https://media.learnhub.example/uploads/"))
    }

    @Test
    fun rotationKeepsOneProfileForm() {
        // setup() creates and resumes the activity, adding its form fragment once.
        val profile = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup()
        profile.recreate()
        AppDriver.idle()
        // After recreate exactly one UpdateProfileFragment must exist, so restoring does not add a
        // second copy next to the restored one.
        assertEquals(1, profile.get().supportFragmentManager.fragments.filterIsInstance<UpdateProfileFragment>().size)
    }
}
