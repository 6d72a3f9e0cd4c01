package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Holds the optional "address" argument for WyndTrackerAirFragment; no argument is required here.
 */
public final class WyndTrackerAirFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Set the value of the "address" argument
   * @param address
   */
  public WyndTrackerAirFragmentBuilder address(@Nullable String address) {
    // A null address is dropped rather than stored, so the key stays absent and injectArguments
    // skips setAddress.
    if (address != null) {
      mArguments.putString("address", address);
    }
    return this;
  }

  /**
   * @return The {@link Bundle} of arguments constructed by this builder.
   */
  public Bundle buildBundle() {
    // Returns a copy, so later address() calls leave Bundles already returned unchanged.
    return new Bundle(mArguments);
  }

  /**
   * Reads the values specifed in the Bundle arguments and populates the fields
   * of the {@code target} {@link WyndTrackerAirFragment} instance.
   * @param target The fragment instance to inject arguments into
   */
  public static final void injectArguments(WyndTrackerAirFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (bundle != null && bundle.containsKey("address")) {
      String argAddress = bundle.getString("address");
      target.setAddress(argAddress);
    }
  }

  public WyndTrackerAirFragment build() {
    WyndTrackerAirFragment fragment = new WyndTrackerAirFragment();
    // Unlike buildBundle, the fragment receives this builder's own Bundle rather than a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
