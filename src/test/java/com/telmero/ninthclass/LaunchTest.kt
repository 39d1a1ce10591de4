/*
 * Resolves the manifest's launcher intent through the test application's package manager and
 * checks that it names MainActivity.
 */
package com.telmero.ninthclass

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher activity shows the splash and routes after it. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherIntentOpensTheSplash() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // The non-null assertion fails the test at once if the manifest declares no launcher
        // activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals("com.telmero.ninthclass.ui.activities.MainActivity", launch.component!!.className)
    }
}
