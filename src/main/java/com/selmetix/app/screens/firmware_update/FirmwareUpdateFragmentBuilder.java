/*
 * Creates FirmwareUpdateFragment instances that carry a deviceId string in their argument Bundle,
 * and copies that string back into the fragment. A caller uses either newFirmwareUpdateFragment or
 * the constructor followed by build. The fragment later calls injectArguments to move the stored
 * id into its deviceId field.
 */
package com.selmetix.app.screens.firmware_update;

import android.os.Bundle;

public final class FirmwareUpdateFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FirmwareUpdateFragmentBuilder(String deviceId) {
    mArguments.putString("deviceId", deviceId);
  }

  public static FirmwareUpdateFragment newFirmwareUpdateFragment(String deviceId) {
    return new FirmwareUpdateFragmentBuilder(deviceId).build();
  }

  public Bundle buildBundle() {
    // The result is a new Bundle holding the same entries, so adding keys to it leaves the
    // builder's own bundle unchanged.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(FirmwareUpdateFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A null deviceId still passes this check, because putString records the key even when the
    // value is null.
    if (!args.containsKey("deviceId")) {
      throw new IllegalStateException("required argument deviceId is not set");
    }
    fragment.deviceId = args.getString("deviceId");
  }

  public FirmwareUpdateFragment build() {
    FirmwareUpdateFragment fragment = new FirmwareUpdateFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
