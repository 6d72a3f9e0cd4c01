/*
 * Receives Firebase push messages, turns each message's data map into a ServiceNotification, and
 * shows it as a system notification. The data map is passed to JSON and back through Gson so that
 * its keys fill the matching fields. Tapping the notification opens MainActivity with the type and
 * device id as extras, or opens a browser when the message carries a non-blank link. A refreshed
 * push token is stored on App.context.
 */
package com.selmetix.app.services.notificationService

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.screens.main.MainActivity
import com.selmetix.app.utils.IntentUtils

class NotificationService : FirebaseMessagingService() {

    companion object {
        val WYND_NOTIFICATIONS_CHANNEL_ID = "WYND_NOTIFICATIONS_CHANNEL_ID"
        /**
         * Every notification is posted with this one id, so a new message replaces any earlier one
         * still on screen. The same value is also the PendingIntent request code.
         */
        val WYND_CUSTOM_NOTIF_ID = 1
        val WYND_NOTIFICATION_TYPE = "WYND_NOTIFICATION_TYPE"
        val WYND_NOTIFICATION_DEVICE_ID = "WYND_NOTIFICATION_DEVICE_ID"
    }

    override fun onNewToken(p0: String) {
        // Stores the new registration token on the application object for other code to read.
        App.context.notificationToken = p0
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Gson has no direct converter from a Map to the data class, so the map is serialized to
        // JSON first and then read back as ServiceNotification.
        val serviceNotification = App.context.gson.fromJson(App.context.gson.toJson(remoteMessage.data), ServiceNotification::class.java)
        val notification = createNotification(serviceNotification)
        notification?.let { NotificationManagerCompat.from(this).notify(WYND_CUSTOM_NOTIF_ID, it) }
    }

    private fun createNotification(serviceNotification: ServiceNotification): Notification? {
        // A null title or message becomes empty text. BigTextStyle lets a long message expand
        // beyond one line, and auto-cancel dismisses the notification when it is tapped.
        return NotificationCompat.Builder(this, WYND_NOTIFICATIONS_CHANNEL_ID)
            .setContentTitle(serviceNotification.title ?: "")
            .setContentText(serviceNotification.message ?: "")
            .setStyle(NotificationCompat.BigTextStyle().bigText(serviceNotification.message))
            .setSmallIcon(R.drawable.ic_logo_symbol)
            .setColor(ContextCompat.getColor(App.context, R.color.greeny_blue))
            .setContentIntent(getCorrectPendingIntentForNotification(serviceNotification))
            .setAutoCancel(true).build()
    }

    // Without a link the app is opened; otherwise the link is opened in a browser
    private fun getCorrectPendingIntentForNotification(serviceNotification: ServiceNotification): PendingIntent? {
        val intent = if (serviceNotification.link.isNullOrBlank()) {
            Intent(this, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and clears any
                // activities already in it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(WYND_NOTIFICATION_TYPE, serviceNotification.type)
                putExtra(WYND_NOTIFICATION_DEVICE_ID, serviceNotification.deviceId)
            }
        } else {
            // The link has already been checked as non-blank in this branch.
            IntentUtils.getBrowsableIntent(serviceNotification.link)
        }
        // The request code is fixed and FLAG_UPDATE_CURRENT is set, so each new message overwrites
        // the extras of the earlier pending intent. FLAG_IMMUTABLE stops other apps from changing
        // the intent.
        return PendingIntent.getActivity(this, WYND_CUSTOM_NOTIF_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

}
