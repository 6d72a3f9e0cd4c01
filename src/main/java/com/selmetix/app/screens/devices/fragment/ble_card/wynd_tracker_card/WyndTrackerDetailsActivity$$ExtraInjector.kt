/*
 * Copies the required deviceId extra from a source into a WyndTrackerDetailsActivity, throwing
 * IllegalStateException when it is absent.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card

import com.f2prateek.dart.Dart

class `WyndTrackerDetailsActivity$$ExtraInjector` {
  companion object {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: WyndTrackerDetailsActivity, source: Any) {
      var value: Any? = null
      value = finder.getExtra(source, "deviceId")
      if (value == null) {
        throw IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.")
      }
      // The cast throws if the extra is not a String.
      target.deviceId = value as String
    }
  }
}
