/*
 * Builds the Intent that launches NameLocationActivity. Each setter returns the next step's type,
 * which forces the calls into the order id, name, type before build is reachable. Every step
 * writes into one shared Bundler, and build copies its bundle into one shared Intent.
 */
package com.selmetix.app.screens.devices.location.name

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.selmetix.app.model.group.groupdata.LocationType

public class `NameLocationActivity$$IntentBuilder`(context: Context) {
  private val bundler: Bundler = Bundler.create()

  /**
   * The Intent is created once per builder, so calling build twice returns the same instance.
   */
  private val intent: Intent = Intent(context, NameLocationActivity::class.java)

  public fun locationId(locationId: String): AfterSettingLocationId {
    bundler.put("locationId", locationId)
    return AfterSettingLocationId()
  }

  public inner class AfterSettingLocationId {
    public fun locationName(locationName: String): AfterSettingLocationName {
      bundler.put("locationName", locationName)
      return AfterSettingLocationName()
    }
  }

  public inner class AfterSettingLocationName {
    public fun locationType(locationType: LocationType): AllSet {
      bundler.put("locationType", locationType)
      return AllSet()
    }
  }

  public inner class AllSet {
    public fun build(): Intent {
      // The values take effect only when build copies the collected bundle into the Intent.
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
