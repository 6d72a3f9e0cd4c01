/*
 * Builds the Intent that opens IntegrationsActivity; nothing is put into the Bundler, so build
 * adds no extras.
 */
package com.selmetix.app.screens.integrations

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `IntegrationsActivity$$IntentBuilder`(context: Context) {
    private val intent = Intent(context, IntegrationsActivity::class.java)

    private val bundler = Bundler.create()

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
