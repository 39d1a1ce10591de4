/*
 * Checks the push messaging service's two callbacks and the splash screen's handling of a launch
 * from a notification. Messages and tokens are handed straight to a FcmService built by
 * Robolectric, without any real delivery. The posted notification and its tap intent are read back
 * through the shadow NotificationManager. The new token is checked end to end: a login through
 * AccountsDriver must send it, and the device token is then read from the server's Store. Launch
 * extras are checked by the StaticData fields the splash copies them into.
 */
package com.telmero.ninthclass.info

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.telmero.ninthclass.AppDriver
import com.telmero.ninthclass.R
import com.telmero.ninthclass.accounts.AccountsDriver
import com.telmero.ninthclass.dataStructures.NotificationPayload
import com.telmero.ninthclass.dataStructures.StaticData
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.utils.FcmService
import com.telmero.ninthclass.utils.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.server.Store

/** A push message posts one notification that opens the main page with the payload; a new token is what the next login sends. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pushMessagePostsANotificationOpeningTheMainPage() {
        // buildService(...).create() runs the service's onCreate, so the callbacks below run on a
        // created service.
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("title", "Result").addData("body", "Results are out").build())
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() throws unless exactly one notification was posted, so a duplicate or missing
        // notification fails here.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Result", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // savedIntent is the intent wrapped inside the notification's contentIntent, that is, what
        // a tap would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainPage_Activity::class.java.name, tap.component!!.className)
        // The payload is compared with equals against one built from the body and then the title,
        // which is the NotificationPayload constructor's argument order.
        assertEquals(NotificationPayload("Results are out", "Result"), tap.getSerializableExtra(NotificationHelper.EXTRA_PAYLOAD))
    }

    @Test
    fun newTokenIsWhatTheNextLoginSends() {
        // Resets the accounts state first, so no earlier login or stored user affects which token
        // is sent.
        AccountsDriver.reset()
        // The token arrives before the login starts; the login must pick it up from wherever
        // onNewToken put it.
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("token-31")
        val login = AccountsDriver.openLogin()
        AccountsDriver.type(login, R.id.email, "sara@example.com")
        AccountsDriver.type(login, R.id.password, "sara12345")
        AccountsDriver.click(login, R.id.btn_login)
        // The login is asynchronous, so the test waits until a user is stored before asking the
        // server.
        assertTrue(AppDriver.waitFor { AccountsDriver.storedUser() != null })
        // The server's record for the email that logged in must hold the token handed to
        // onNewToken.
        assertEquals("token-31", Store.userByEmail("sara@example.com").deviceToken)
    }

    /** The splash reads a notification launch's option and extras (discussion2 also takes extra3). */
    @Test
    fun notificationLaunchExtrasAreReadBySplash() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra("option", "discussion2").putExtra("extra1", "https://www.telmero.com/discussion/12")
            .putExtra("extra2", "Chapter 3").putExtra("extra3", "77")
        AppDriver.start(launch)
        // The expected values line up with the notification option, URL, discussion title and
        // child comment id fields, in that order.
        assertEquals(listOf("discussion2", "https://www.telmero.com/discussion/12", "Chapter 3", "77"),
            listOf(StaticData.notificationOption, StaticData.extraUrl, StaticData.titleDiscussion, StaticData.childCommentId))
    }
}
