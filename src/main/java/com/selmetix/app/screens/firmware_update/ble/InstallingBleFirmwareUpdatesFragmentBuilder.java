/*
 * Creates InstallingBleFirmwareUpdatesFragment instances that carry a serialized DeviceType in
 * their argument Bundle, and copies it back into the fragment.
 * newInstallingBleFirmwareUpdatesFragment wraps the constructor and build. The fragment calls
 * injectArguments, which rejects a missing bundle or key with IllegalStateException before casting
 * the stored value to DeviceType.
 */
package com.selmetix.app.screens.firmware_update.ble;

import android.os.Bundle;

import com.selmetix.app.model.device.DeviceType;

public final class InstallingBleFirmwareUpdatesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public InstallingBleFirmwareUpdatesFragmentBuilder(DeviceType deviceType) {
    // The value is kept as a Serializable entry under deviceType, the same key that
    // injectArguments checks and reads.
    this.mArguments.putSerializable("deviceType", deviceType);
  }

  public static InstallingBleFirmwareUpdatesFragment newInstallingBleFirmwareUpdatesFragment(
      DeviceType deviceType) {
    return new InstallingBleFirmwareUpdatesFragmentBuilder(deviceType).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(InstallingBleFirmwareUpdatesFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("deviceType")) {
      throw new IllegalStateException("required argument deviceType is not set");
    }
    // Any value under deviceType must be a DeviceType, or this cast throws ClassCastException. A
    // null stored by the constructor is assigned as null.
    fragment.deviceType = (DeviceType) args.getSerializable("deviceType");
  }

  public InstallingBleFirmwareUpdatesFragment build() {
    InstallingBleFirmwareUpdatesFragment fragment = new InstallingBleFirmwareUpdatesFragment();
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
