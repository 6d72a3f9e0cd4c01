/*
 * Shows one switch per notification setting, starting from the stored user's settings, and records
 * each toggle in the shared view model. It sends nothing itself. When the view is created it loads
 * the current settings, or defaults if there are none, and gives the view model an untouched
 * original and an editable copy. It then sets the switches and attaches listeners that write only
 * into the copy. The activity later compares the two and sends the copy.
 */
package com.selmetix.app.screens.settings.notifications

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentSettingsNotificationBinding
import com.selmetix.app.model.aws_mqtt_models.WantsNotifications

class NotificationSettingsFragment : WyndBaseFragment<FragmentSettingsNotificationBinding>() {
    override val layoutResId = R.layout.fragment_settings_notification

    lateinit var viewModel: NotificationSettingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the hosting activity, which sends the changes on back press
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(NotificationSettingsViewModel::class.java)

        // Falls back to a default WantsNotifications when the stored user has no setting for this
        // device.
        val currrentNotificationSettings = Preferences.getUser().userData.currentMobileDeviceWantsNotification ?: WantsNotifications()
        viewModel.initialNotifications = currrentNotificationSettings
        // A copy, so the listeners' writes leave initialNotifications intact for the comparison in
        // sendUpdateIfRequired. Each time the view is created, both are reset from Preferences and
        // any unsent toggles are dropped.
        viewModel.modifiedNotifications = currrentNotificationSettings.copy()

        // The checked states are set before any listener is attached, so these first assignments
        // do not write into modifiedNotifications.
        view.findViewById<SwitchCompat>(R.id.filterLife).isChecked = currrentNotificationSettings.filterLife
        view.findViewById<SwitchCompat>(R.id.airQuality).isChecked = currrentNotificationSettings.airQuality
        view.findViewById<SwitchCompat>(R.id.promotion).isChecked = currrentNotificationSettings.promotion

        // Each listener changes one field of the copy in place and saves nothing to Preferences.
        view.findViewById<SwitchCompat>(R.id.filterLife).setOnCheckedChangeListener { _, isChecked ->
            viewModel.modifiedNotifications.filterLife = isChecked
        }

        view.findViewById<SwitchCompat>(R.id.airQuality).setOnCheckedChangeListener { _, isChecked ->
            viewModel.modifiedNotifications.airQuality = isChecked
        }

        view.findViewById<SwitchCompat>(R.id.promotion).setOnCheckedChangeListener { _, isChecked ->
            viewModel.modifiedNotifications.promotion = isChecked
        }
    }

}
