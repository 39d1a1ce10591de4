package com.telmero.ninthclass.info

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.telmero.ninthclass.data.Repository
import com.telmero.ninthclass.dataStructures.NotificationPayload
import com.telmero.ninthclass.ui.activities.MainPage_Activity
import com.telmero.ninthclass.utils.FcmService
import com.telmero.ninthclass.utils.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J31: a push message posts one notification that opens the main page with the payload; a new token is stored. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pushMessagePostsANotificationOpeningTheMainPage() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("title", "Result").addData("body", "Results are out").build())
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Result", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainPage_Activity::class.java.name, tap.component!!.className)
        assertEquals(NotificationPayload("Results are out", "Result"), tap.getSerializableExtra(NotificationHelper.EXTRA_PAYLOAD))
    }

    @Test
    fun newTokenIsWhatTheRepositoryGives() {
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("token-31")
        assertEquals("token-31", Repository.getInstance(context).getDeviceToken())
    }
}
