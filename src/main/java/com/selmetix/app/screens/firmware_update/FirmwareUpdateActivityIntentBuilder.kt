/*
 * Builds an Intent for FirmwareUpdateActivity. Only the AllSet returned by deviceId exposes build,
 * so the device id must be supplied before an intent can be built.
 */
package com.selmetix.app.screens.firmware_update

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

public class `FirmwareUpdateActivity$$IntentBuilder`(context: Context) {
  private val bundler: Bundler = Bundler.create()

  private val intent: Intent = Intent(context, FirmwareUpdateActivity::class.java)

  public fun deviceId(deviceId: String): AllSet {
    bundler.put("deviceId", deviceId)
    return AllSet()
  }

  public inner class AllSet {
    public fun build(): Intent {
      // Copies the bundled extras into the intent.
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
