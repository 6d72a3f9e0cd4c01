/*
 * Copies the three extras from the source onto a NameLocationActivity by key, fetching each one
 * through the Dart finder. Fields are filled in the order id, type, name. If an extra is missing,
 * an IllegalStateException stops the injection, and any fields set before it stay set. The keys
 * must match those written by the intent builder.
 */
package com.selmetix.app.screens.devices.location.name

import com.f2prateek.dart.Dart
import com.selmetix.app.model.group.groupdata.LocationType

object `NameLocationActivity$$ExtraInjector` {
  @JvmStatic
  @SuppressWarnings("all")
  fun inject(finder: Dart.Finder, target: NameLocationActivity, source: Any) {
    var extra: Any? = null
    extra = finder.getExtra(source, "locationId")
    if (extra == null)
    {
      throw IllegalStateException("Required extra with key 'locationId' for field 'locationId' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    // This is an unchecked cast, so an extra stored under the right key with the wrong type throws
    // ClassCastException rather than IllegalStateException.
    target.locationId = extra as String
    extra = finder.getExtra(source, "locationType")
    if (extra == null)
    {
      throw IllegalStateException("Required extra with key 'locationType' for field 'locationType' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.locationType = extra as LocationType
    extra = finder.getExtra(source, "locationName")
    if (extra == null)
    {
      throw IllegalStateException("Required extra with key 'locationName' for field 'locationName' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.locationName = extra as String
  }
}
