/*
 * Builds the Intent for WyndTrackerDetailsActivity: deviceId stores its extra in a Bundler, then
 * AllSet.build copies the extras into the Intent.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `WyndTrackerDetailsActivity$$IntentBuilder`(context: Context) {
  private var intent: Intent

  private var bundler: Bundler

  inner class AllSet {
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }

  init {
    intent = Intent(context, WyndTrackerDetailsActivity::class.java)
    bundler = Bundler.create()
  }

  fun deviceId(deviceId: String?): AllSet {
    // A null deviceId is stored here, yet the injector throws on a null extra.
    bundler.put("deviceId", deviceId)
    return AllSet()
  }
}
