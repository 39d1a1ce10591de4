package com.telmero.ninthclass.accounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.facebook.login.LoginManager
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.model.User
import com.telmero.ninthclass.ui.activities.AccountActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Small helpers for the account screens' tests. */
object AccountsDriver {

    /** Fresh state: server up, no stored user nor repository instance from an earlier test, no Facebook callback. */
    fun reset() {
        AppDriver.startServer()
        // Clears the preferences file named after the package, so no earlier test's stored user
        // remains.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.telmero.ninthclass", Context.MODE_PRIVATE).edit().clear().commit()
        // Nulling the instance makes the next getInstance build a new one.
        Repository::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The shared instance keeps the first context it is given: give it this test's application now.
        Repository.getInstance(RuntimeEnvironment.getApplication())
        // LoginManager keeps the callback of the last login screen; clearing it lets openLogin
        // wait for this screen's own.
        LoginManager::class.java.getDeclaredField("callback").apply { isAccessible = true }.set(LoginManager.getInstance(), null)
    }

    /** AccountActivity on its login screen, with the login view model ready for Facebook callbacks. */
    fun openLogin(): Activity {
        val activity = AppDriver.start(Intent(RuntimeEnvironment.getApplication(), AccountActivity::class.java))
        val callback = LoginManager::class.java.getDeclaredField("callback").apply { isAccessible = true }
        // A non-null callback means this activity has registered for Facebook results.
        AppDriver.waitFor { callback.get(LoginManager.getInstance()) != null }
        return activity
    }

    fun storedUser(): User? = Repository.getInstance(RuntimeEnvironment.getApplication()).user

    fun type(activity: Activity, id: Int, text: String) {
        // Sets the text directly with no key events, though text-change listeners still fire.
        activity.findViewById<TextView>(id).text = text
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Lets the main-thread work posted by the click run before the caller checks.
        AppDriver.idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun startedClassName(activity: Activity): String? =
        shadowOf(activity).peekNextStartedActivity()?.component?.className

    fun currentDestination(activity: Activity): Int? {
        val host = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_account) as NavHostFragment
        return host.navController.currentDestination?.id
    }
}
