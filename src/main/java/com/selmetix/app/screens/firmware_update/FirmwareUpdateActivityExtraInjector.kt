/*
 * Copies the required deviceId extra from source into the activity's field and throws
 * IllegalStateException when it is missing.
 */
package com.selmetix.app.screens.firmware_update

import com.f2prateek.dart.Dart

object `FirmwareUpdateActivity$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: FirmwareUpdateActivity, source: Any) {
    val extraValue1 = finder.getExtra(source, "deviceId")
        ?: throw IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.")
    // A non-String value fails here with ClassCastException.
    target.deviceId = extraValue1 as String
  }

}
