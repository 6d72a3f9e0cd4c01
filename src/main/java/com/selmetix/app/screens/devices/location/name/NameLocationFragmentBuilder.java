/*
 * Carries up to five optional values for a NameLocationFragment through a Bundle: device id and
 * type, plus location id, name and type. Each chained setter writes its key only for a non-null
 * value, and build attaches the Bundle to a new fragment. injectArguments later copies each key
 * that is present onto the fragment through its setters. A missing Bundle throws, while missing
 * keys are simply skipped.
 */
package com.selmetix.app.screens.devices.location.name;

import android.os.Bundle;

import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.group.groupdata.LocationType;

public final class NameLocationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public NameLocationFragmentBuilder deviceId(String deviceId) {
    if (deviceId != null) {
      mArguments.putString("deviceId", deviceId);
    }
    return this;
  }

  public NameLocationFragmentBuilder deviceType(DeviceType deviceType) {
    if (deviceType != null) {
      mArguments.putSerializable("deviceType", deviceType);
    }
    return this;
  }

  public NameLocationFragmentBuilder locationId(String locationId) {
    if (locationId != null) {
      mArguments.putString("locationId", locationId);
    }
    return this;
  }

  public NameLocationFragmentBuilder locationName(String locationName) {
    // Only null is filtered out. Calling this twice with non-null names overwrites the key, so the
    // last name given wins.
    if (locationName != null) {
      mArguments.putString("locationName", locationName);
    }
    return this;
  }

  public NameLocationFragmentBuilder locationType(LocationType locationType) {
    if (locationType != null) {
      mArguments.putSerializable("locationType", locationType);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(NameLocationFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      // Thrown when the fragment was built without build or without setArguments. Individual keys
      // are never required.
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("deviceType")) {
      target.setDeviceType((DeviceType) args.getSerializable("deviceType"));
    }
    if (args != null && args.containsKey("locationName")) {
      target.setLocationName(args.getString("locationName"));
    }
    if (args != null && args.containsKey("locationId")) {
      target.setLocationId(args.getString("locationId"));
    }
    if (args != null && args.containsKey("locationType")) {
      // The stored Serializable is cast back to LocationType, so a value of another type under
      // this key would throw ClassCastException here.
      target.setLocationType((LocationType) args.getSerializable("locationType"));
    }
    if (args != null && args.containsKey("deviceId")) {
      target.setDeviceId(args.getString("deviceId"));
    }
  }

  public NameLocationFragment build() {
    NameLocationFragment fragment = new NameLocationFragment();
    // This passes the builder's own Bundle rather than a copy, so reusing one builder for two
    // fragments makes them share the same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
