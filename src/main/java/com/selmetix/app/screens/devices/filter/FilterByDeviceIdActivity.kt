/*
 * Screen whose title starts as the filter_devices_by_id string and whose fragment comes from
 * FilterByDeviceIdFragmentBuilder, built without arguments.
 */
package com.selmetix.app.screens.devices.filter

import androidx.fragment.app.Fragment

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.WyndBaseActivity

class FilterByDeviceIdActivity : WyndBaseActivity() {

    /**
     * Resolved through App.context when the activity is constructed; getTitle_2 and setTitle_2
     * read and overwrite this same property.
     */
    override var title: String = App.context.getString(R.string.filter_devices_by_id)
    fun getTitle_2(): String = title
    fun setTitle_2(title: String) {
        this.title = title
    }

    override fun createFragment(): Fragment {
        return FilterByDeviceIdFragmentBuilder().build()
    }
}
