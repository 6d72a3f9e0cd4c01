/*
 * Holds the fields of a push message's data payload. The title defaults to the app name from
 * string resources, read through App.context, and every other field defaults to null.
 */
package com.selmetix.app.services.notificationService

import com.selmetix.app.R
import com.selmetix.app.application.App

data class ServiceNotification(
    val title: String? = App.context.getString(R.string.app_name),
    val link: String? = null,
    val message: String? = null,
    val type: ServiceNotificationType? = null,
    val deviceId: String? = null,
    val roomId: String? = null,
    val locationId: String? = null
)
