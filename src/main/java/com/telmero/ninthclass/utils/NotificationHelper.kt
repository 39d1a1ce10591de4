/*
 * Posts a local notification built from a NotificationPayload; tapping it opens MainPage_Activity
 * with the payload attached as a serializable extra. sendLocalNotification builds the tap
 * PendingIntent first, then the notification, and on Android O and later registers the channel
 * before notifying. Every notification uses one fixed id, so a new one replaces whichever is still
 * shown.
 */
package com.telmero.ninthclass.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.telmero.ninthclass.R
import com.telmero.ninthclass.dataStructures.NotificationPayload
import com.telmero.ninthclass.ui.activities.MainPage_Activity

class NotificationHelper(val context: Context) {

    companion object {
        private const val CHANNEL_ID = "channel_com.mcat"
        private const val CHANNEL_NAME = "mcat"
        /**
         * Being fixed, this id makes each notify call overwrite the previous notification instead
         * of stacking another.
         */
        private const val NOTIFICATION_ID = 2021

        /**
         * MainPage_Activity must read the payload back under this same key.
         */
        const val EXTRA_PAYLOAD = "notification_payload"
    }

    fun sendLocalNotification(payload: NotificationPayload) {
        // getActivity returns null only when FLAG_NO_CREATE is passed, which it is not here.
        val pendingIntent = buildPendingIntentFromNavigation(payload)!!
        val notification = buildNotification(payload, pendingIntent)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; re-creating an existing channel does not change its
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)

            notificationManager.createNotificationChannel(notificationChannel)
        }

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * The priority applies only below Android O; from O on, the channel's importance governs.
     */
    private fun buildNotification(payload: NotificationPayload, pendingIntent: PendingIntent) =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(payload.title)
            .setContentText(payload.body)
            .setSmallIcon(R.drawable.logo)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(Notification.DEFAULT_ALL)
            .build()

    private fun buildPendingIntentFromNavigation(payload: NotificationPayload): PendingIntent? {
        val bundle = Bundle().apply {
            putSerializable(EXTRA_PAYLOAD, payload)
        }
        val intent = Intent(this.context, MainPage_Activity::class.java).apply {
            // If MainPage_Activity is already in the task, the activities above it are finished.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtras(bundle)
        }
        // Request code 0: every call reuses the same PendingIntent, its extras replaced by this one's.
        return PendingIntent.getActivity(
            this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }


}
