/*
 * Checks where the launcher lands for a stored user and that recreating the splash does not grow
 * its pick lists. setUp only starts the server and clears the singletons; each test stores the
 * user it needs, so the routing depends only on which preferences are present.
 */
package com.telmero.ninthclass.mainpage

import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.dataStructures.StaticData
import com.telmero.ninthclass.ui.activities.MainActivity
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.ui.activities.PrefSettingAcitivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A stored user goes to the preferences without board/medium, to the main page with both; a rotated splash adds no second copy of its lists. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutesTest {
    @Before
    fun setUp() {
        AppDriver.startServer()
        MainPageSupport.resetSingletons()
    }

    @Test
    fun storedUserWithoutBoardAndMediumGoesToPreferences() {
        // Only a board is stored and the medium is left unset, which is enough to send the user to
        // the preferences.
        MainPageSupport.storeUser(board = "1")
        assertTrue(AppDriver.launchFromLauncher() is PrefSettingAcitivity)
    }

    @Test
    fun storedUserWithBoardAndMediumGoesToMainPage() {
        MainPageSupport.storeUser(board = "1", medium = "2")
        assertTrue(AppDriver.launchFromLauncher() is MainPage_Activity)
    }

    @Test
    fun rotatedSplashKeepsOneCopyOfThePickLists() {
        // setup() runs the splash through create, start and resume, which fills the static pick
        // lists.
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Sizes recorded after the first creation; StaticData is static, so any entries added on
        // recreate would stay in the same lists.
        val sizes = listOf(StaticData.CityListLogin.size, StaticData.CategoryListLogin.size, StaticData.LevelListLogin.size)
        splash.recreate()
        // Equal sizes after recreate mean the lists were not appended to a second time.
        assertEquals(sizes, listOf(StaticData.CityListLogin.size, StaticData.CategoryListLogin.size, StaticData.LevelListLogin.size))
    }
}
