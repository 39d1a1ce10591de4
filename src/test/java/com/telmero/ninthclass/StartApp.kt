package com.telmero.ninthclass

import com.telmero.ninthclass.mainpage.MainPageSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app from its launcher intent with the replacement server up,
 * lets the splash route, prints the activity reached and the texts on its screen, and saves a PNG of it.
 * With -Dstart.user=stored it first stores the replacement server's member 1 with a board and a medium,
 * as a signed-in user who already chose them on the settings screen. Not part of the test run (surefire's default includes skip this name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppDriver.startServer()
        // Member 1 with board 1 and medium 2 (English) is stored before launch, so the splash sees
        // a signed-in user with settings chosen.
        if (System.getProperty("start.user") == "stored") {
            MainPageSupport.storeUser()
            AppDriver.choosePreferences(board = "1", medium = "2")
        }
        val activity = AppDriver.launchFromLauncher()
        // The condition is never true, so the looper runs for the full 3 s and the reached screen
        // can finish loading before the shot.
        AppDriver.waitFor(3000) { false }
        // The path is relative to the working directory of the test run.
        val png = File("target/start-screen.png")
        AppDriver.screenshot(activity, png)
        println("Reached: ${activity.javaClass.name}")
        println("Screen texts: " + AppDriver.texts(activity.window.decorView).joinToString(" | "))
        println("Screenshot: ${png.absolutePath}")
    }
}
