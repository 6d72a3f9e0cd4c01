/*
 * Hosts the notification settings fragment and, on back press, has the view model send any changed
 * notification choices. onCreate gets the view model with the activity as owner. The fragment asks
 * with the same owner and class, so both hold one instance, and the edits the fragment records are
 * the ones sent here.
 */
package com.selmetix.app.screens.settings.notifications

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.WyndBaseActivity

class NotificationSettingsActivity : WyndBaseActivity() {
    lateinit var viewModel: NotificationSettingsViewModel
    /**
     * Resolved once from the application context when the activity object is constructed.
     */
    override var title: String = App.context.getString(R.string.notifications)

    override fun createFragment(): Fragment {
        return NotificationSettingsFragmentBuilder().build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(
            NotificationSettingsViewModel::class.java
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Needs the fragment to have already set both settings fields on the shared view model.
        viewModel.sendUpdateIfRequired()
    }
}
