/*
 * Creates FirmwareUpdatePowercycleFragment instances that carry a deviceId string in their
 * argument Bundle, and restores that id into the fragment. newFirmwareUpdatePowercycleFragment is
 * shorthand for the constructor followed by build. The fragment calls injectArguments to copy the
 * stored id into its deviceId field, which fails fast if the bundle or key is absent.
 */
package com.selmetix.app.screens.firmware_update;

import android.os.Bundle;

public final class FirmwareUpdatePowercycleFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FirmwareUpdatePowercycleFragmentBuilder(String deviceId) {
    mArguments.putString("deviceId", deviceId);
  }

  public static FirmwareUpdatePowercycleFragment newFirmwareUpdatePowercycleFragment(
      String deviceId) {
    return new FirmwareUpdatePowercycleFragmentBuilder(deviceId).build();
  }

  public Bundle buildBundle() {
    // This returns a copy, so callers can add extra entries without changing what build attaches.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(FirmwareUpdatePowercycleFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The check only tests that the key is present. A deviceId passed in as null passes the check
    // and is assigned as null.
    if (!args.containsKey("deviceId")) {
      throw new IllegalStateException("required argument deviceId is not set");
    }
    fragment.deviceId = args.getString("deviceId");
  }

  public FirmwareUpdatePowercycleFragment build() {
    FirmwareUpdatePowercycleFragment fragment = new FirmwareUpdatePowercycleFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
