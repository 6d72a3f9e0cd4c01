/*
 * Creates InstallingBleFirmwarePurifier fragments whose argument Bundle holds a serialized
 * DeviceType, and restores that value into the fragment. Callers use
 * newInstallingBleFirmwarePurifier, or the constructor and then build. The fragment calls
 * injectArguments, which throws if the bundle or the deviceType key is missing and otherwise casts
 * the stored value back to DeviceType.
 */
package com.selmetix.app.screens.firmware_update.ble;

import android.os.Bundle;

import com.selmetix.app.model.device.DeviceType;

public final class InstallingBleFirmwarePurifierBuilder {
  private final Bundle mArguments = new Bundle();

  public InstallingBleFirmwarePurifierBuilder(DeviceType deviceType) {
    // DeviceType is stored through putSerializable, which needs it to be Serializable.
    // injectArguments reads it back with the matching getSerializable.
    this.mArguments.putSerializable("deviceType", deviceType);
  }

  public static InstallingBleFirmwarePurifier newInstallingBleFirmwarePurifier(
      DeviceType deviceType) {
    return new InstallingBleFirmwarePurifierBuilder(deviceType).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(InstallingBleFirmwarePurifier fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("deviceType")) {
      throw new IllegalStateException("required argument deviceType is not set");
    }
    // The cast succeeds as long as the value was stored by this builder's constructor. A null
    // deviceType passes the key check and is assigned as null.
    fragment.deviceType = (DeviceType) args.getSerializable("deviceType");
  }

  public InstallingBleFirmwarePurifier build() {
    InstallingBleFirmwarePurifier fragment = new InstallingBleFirmwarePurifier();
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
