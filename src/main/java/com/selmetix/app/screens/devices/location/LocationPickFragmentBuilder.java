/*
 * Collects optional arguments for a LocationPickFragment in a Bundle through chained setters, and
 * restores them onto the fragment through injectArguments. A null input is skipped, so its key is
 * never written. On reading, each key is applied only if present, which leaves the fragment's own
 * default for any key that is absent. Only a fragment with no Bundle at all is treated as an
 * error.
 */
package com.selmetix.app.screens.devices.location;

import android.os.Bundle;

import com.selmetix.app.model.device.DeviceType;

public final class LocationPickFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public LocationPickFragmentBuilder deviceId(String deviceId) {
    // Leaving the key out means injectArguments skips setDeviceId, so the fragment keeps its
    // current value. Calling this again with a non-null id overwrites the earlier one.
    if (deviceId != null) {
      mArguments.putString("deviceId", deviceId);
    }
    return this;
  }

  public LocationPickFragmentBuilder deviceType(DeviceType deviceType) {
    if (deviceType != null) {
      mArguments.putSerializable("deviceType", deviceType);
    }
    return this;
  }

  public LocationPickFragmentBuilder locationId(String locationId) {
    if (locationId != null) {
      mArguments.putString("locationId", locationId);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(LocationPickFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("deviceType")) {
      target.setDeviceType((DeviceType) args.getSerializable("deviceType"));
    }
    if (args != null && args.containsKey("locationId")) {
      target.setLocationId(args.getString("locationId"));
    }
    if (args != null && args.containsKey("deviceId")) {
      target.setDeviceId(args.getString("deviceId"));
    }
  }

  public LocationPickFragment build() {
    LocationPickFragment fragment = new LocationPickFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
