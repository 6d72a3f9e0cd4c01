package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.selmetix.app.model.device.DeviceType

/**
 * The steps run in a fixed order, deviceId then deviceType, so build() is reachable only once both
 * required extras are set.
 */
class `WyndBlePurifierDetailActivity$$IntentBuilder`(context: Context) {
  private val intent = Intent(context, WyndBlePurifierDetailActivity::class.java)

  private val bundler = Bundler.create()

  fun deviceId(deviceId: String?): AfterSettingDeviceId {
    bundler.put("deviceId", deviceId)
    return AfterSettingDeviceId()
  }

  inner class AfterSettingDeviceId {
    fun deviceType(deviceType: DeviceType): AllSet {
      bundler.put("deviceType", deviceType)
      return AllSet()
    }
  }

  inner class AllSet {
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
