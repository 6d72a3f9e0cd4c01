/*
 * Holds the original and edited notification settings, and sends the edited ones only when they
 * differ from the original. The fragment fills both fields and the activity calls
 * sendUpdateIfRequired on back press. The settings go out inside an MQTT login request. On success
 * the returned user is stored in Preferences. On failure, or on a RuntimeException while the
 * request is made, a toast is shown.
 */
package com.selmetix.app.screens.settings.notifications

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.amazonaws.mobile.client.AWSMobileClient
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.aws_mqtt_models.WantsNotifications
import com.selmetix.app.model.aws_mqtt_models.user.MqttLoginResponse
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import com.selmetix.app.utils.log.TestLog
import javax.inject.Inject

class NotificationSettingsViewModel @Inject constructor()
    : WyndBaseViewModel() {
    lateinit var initialNotifications: WantsNotifications
    lateinit var modifiedNotifications: WantsNotifications

    fun sendUpdateIfRequired() {
        // When the edited copy still equals the original, no request is made and nothing is shown.
        if (initialNotifications != modifiedNotifications) {
            try {
                // Besides the settings, the request carries the identity id, client id and
                // notification token.
                MQTTReqestHelper().login(
                    AWSMobileClient.getInstance().identityId,
                    Preferences.getClientId(),
                    modifiedNotifications,
                    App.context.notificationToken,
                    object : MQTTReqestHelper.Callback<MqttLoginResponse> {
                        override fun onSuccess(result: MqttLoginResponse?, commander: MQTTCommander<*>?) {
                            log("Update Settings Success")
                            // A null result or user leaves the stored user unchanged, so the
                            // fragment's next read still shows the old settings.
                            result?.user?.let {
                                Preferences.saveUser(it)
                            }
                            // Set on every success, even when no user came back.
                            Preferences.setNotificationsEnabledForFirstTime(true)
                        }

                        override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                            // Posted to the main looper so the toast is shown on the UI thread,
                            // whichever thread calls onError.
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(App.context, R.string.error_saving_notification_settings, Toast.LENGTH_LONG)
                                    .show()
                            }
                        }

                    })
            } catch (runtimeException: RuntimeException) {
                // Covers RuntimeExceptions thrown while the request is being made. This toast is
                // shown directly on the calling thread, which is the main thread when called from
                // onBackPressed.
                TestLog.write(" ERROR: ${runtimeException.message}", true)
                Toast.makeText(App.context, R.string.error_saving_notification_settings, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
