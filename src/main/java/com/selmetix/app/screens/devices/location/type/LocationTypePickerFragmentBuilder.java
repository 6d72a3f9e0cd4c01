/*
 * Packs a device type and an optional device id into a Bundle, then unpacks them onto a
 * LocationTypePickerFragment. Callers create the builder through the constructor or
 * newLocationTypePickerFragment, may chain deviceId, and then call build. The fragment must then
 * call injectArguments to copy the values into its own state.
 */
package com.selmetix.app.screens.devices.location.type;

import android.os.Bundle;

import com.selmetix.app.model.device.DeviceType;

public final class LocationTypePickerFragmentBuilder {
  /**
   * Collects arguments under the keys that injectArguments reads back; build hands this same
   * instance to the fragment.
   */
  private final Bundle mArguments = new Bundle();

  public LocationTypePickerFragmentBuilder(DeviceType deviceType) {
    this.mArguments.putSerializable("deviceType", deviceType);
  }

  public static LocationTypePickerFragment newLocationTypePickerFragment(
      DeviceType deviceType) {
    return new LocationTypePickerFragmentBuilder(deviceType).build();
  }

  public LocationTypePickerFragmentBuilder deviceId(String deviceId) {
    if (deviceId != null) {
      this.mArguments.putString("deviceId", deviceId);
    }
    return this;
  }

  public Bundle buildBundle() {
    // Returns a copy, so later builder calls do not change it.
    return new Bundle(this.mArguments);
  }

  public static final void injectArguments(LocationTypePickerFragment mFragment) {
    Bundle mArguments = mFragment.getArguments();
    if (mArguments == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!mArguments.containsKey("deviceType")) {
      throw new IllegalStateException("required argument deviceType is not set");
    }
    mFragment.deviceType = (DeviceType) mArguments.getSerializable("deviceType");
    // A missing deviceId key is not an error; setDeviceId is simply not called.
    if (mArguments != null && mArguments.containsKey("deviceId")) {
      mFragment.setDeviceId(mArguments.getString("deviceId"));
    }
  }

  public LocationTypePickerFragment build() {
    LocationTypePickerFragment fragment = new LocationTypePickerFragment();
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
