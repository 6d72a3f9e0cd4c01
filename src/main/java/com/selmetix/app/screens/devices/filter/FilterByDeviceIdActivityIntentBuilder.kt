/*
 * Builds an explicit Intent that opens FilterByDeviceIdActivity, copying the Bundler's contents
 * into its extras when build is called.
 */
package com.selmetix.app.screens.devices.filter

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `FilterByDeviceIdActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, FilterByDeviceIdActivity::class.java)

    /**
     * Returns the same Intent instance on every call.
     */
    fun build(): Intent {
        intent.putExtras(bundler.get())

        return intent
    }
}
