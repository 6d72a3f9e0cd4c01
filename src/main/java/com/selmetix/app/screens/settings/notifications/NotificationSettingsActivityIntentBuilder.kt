/*
 * Builds an Intent that opens NotificationSettingsActivity. The bundler starts empty, so build
 * copies no extras, and it returns the same Intent instance on every call.
 */
package com.selmetix.app.screens.settings.notifications

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

open class `NotificationSettingsActivity$$IntentBuilder`(context: Context?) {
  private var intent: Intent = Intent(context, NotificationSettingsActivity::class.java)

  private var bundler: Bundler = Bundler.create()

  fun build(): Intent {
    intent.putExtras(bundler.get())
    return intent
  }
}
