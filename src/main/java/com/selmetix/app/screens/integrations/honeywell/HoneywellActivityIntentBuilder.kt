/*
 * Builds the Intent that starts HoneywellActivity, copying the bundler's extras onto it at build
 * time; none are added here.
 */
package com.selmetix.app.screens.integrations.honeywell

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `HoneywellActivity$$IntentBuilder`(context: Context) {
    private val bundler = Bundler.create()
    private val intent = Intent(context, HoneywellActivity::class.java)
    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
