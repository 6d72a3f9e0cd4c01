/*
 * Builds the Intent for IntegrationLinkActivity; integrationOption is the only step and returns
 * AllSet, so build cannot be reached without the extra the injector requires.
 */
package com.selmetix.app.screens.integrations

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `IntegrationLinkActivity$$IntentBuilder`(context: Context) {
    private val intent = Intent(context, IntegrationLinkActivity::class.java)

    private val bundler = Bundler.create()

    fun integrationOption(integrationOption: IntegrationOption): AllSet {
        // This key must match the one the injector reads.
        bundler.put("integrationOption", integrationOption)
        return AllSet()
    }

    inner class AllSet {
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
