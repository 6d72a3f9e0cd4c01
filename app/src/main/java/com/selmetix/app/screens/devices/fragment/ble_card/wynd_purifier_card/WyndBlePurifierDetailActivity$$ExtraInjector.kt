package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card

import com.f2prateek.dart.Dart
import com.selmetix.app.model.device.DeviceType

object `WyndBlePurifierDetailActivity$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: WyndBlePurifierDetailActivity, source: Any) {
    // Both extras are required; a missing one throws instead of leaving the lateinit field unset.
    val extra = finder.getExtra(source, "deviceId")
    if (extra == null) {
      throw IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.deviceId = extra as String
    val extra1 = finder.getExtra(source, "deviceType")
    if (extra1 == null) {
      throw IllegalStateException("Required extra with key 'deviceType' for field 'deviceType' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    // The intent builder stores the enum as a Serializable.
    target.deviceType = extra1 as DeviceType
  }
}
