/*
 * Handles Firebase Cloud Messaging callbacks. A new device token is saved in the app's private
 * shared preferences. An incoming message becomes one status-bar notification. A data-only message
 * is passed to NotificationHelper with body and title read from its data map. A message with a
 * notification part is built here on a high-importance channel, and tapping it opens MainActivity.
 */
package com.telmero.ninthclass.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.NotificationPayload
import com.telmero.ninthclass.ui.activities.MainActivity

class FcmService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("NewToken", token)
        // The token goes under "device_token" in the "com.telmero.ninthclass" preferences file,
        // and apply() updates the in-memory copy at once while writing to disk in the background.
        getSharedPreferences("com.telmero.ninthclass", Context.MODE_PRIVATE).edit().putString("device_token", token).apply()

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Log.d("dataObj",data.toString())
        // Missing keys fall back to defaults: no "body" gives "New Notification" and no "title"
        // gives an empty string, and this payload is used only on the data-only path.
        val text = data["body"] ?: "New Notification"
        val title = data["title"] ?: ""
        val payload = NotificationPayload(text, title)
        val helper = NotificationHelper(applicationContext)
        // A data-only message is posted through the helper; a message with a notification part
        // gets the notification built below instead, so each message posts one.
        if (remoteMessage.notification == null) {
            helper.sendLocalNotification(payload)
            return
        }

        val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26, and creating a channel that already exists
        // keeps it, so running this on every message still leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("Pakistan Jobs Channel",
                "Pakistan Jobs Notification Notifications", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "Pakistan Jobs Channel for FCM test"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            // The values are milliseconds in off/on order: wait 0, vibrate 1000, pause 500, then
            // vibrate 1000.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)

        }

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_ONE_SHOT lets this intent be sent only once, and FLAG_IMMUTABLE supplies the
        // mutability flag that apps targeting API 31 or later must set.
        val pendingIntent = PendingIntent.getActivity(this,
            0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // This channel id must match the one created above, and below API 26 it is ignored.
        val notificationBuilder = NotificationCompat.Builder(this,
            "Pakistan Jobs Channel")
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setDefaults(Notification.DEFAULT_ALL or Notification.DEFAULT_VIBRATE)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.logo)
            .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.logo))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Because the id is fixed at 1, each notification built here replaces the previous one
        // instead of stacking.
        notificationManager.notify(1 /* ID of notification */, notificationBuilder.build())
    }
}
