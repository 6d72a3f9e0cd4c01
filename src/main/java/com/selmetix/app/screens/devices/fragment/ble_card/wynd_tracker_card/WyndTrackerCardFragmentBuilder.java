package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * deviceId is mandatory, so it is taken by the constructor and has no optional setter.
 */
public final class WyndTrackerCardFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public WyndTrackerCardFragmentBuilder(@NonNull String deviceId) {
    mArguments.putString("deviceId", deviceId);
  }

  public static WyndTrackerCardFragment newWyndTrackerCardFragment(
      @NonNull String deviceId) {

    return new WyndTrackerCardFragmentBuilder(deviceId)
        .build();
  }

  /**
   * @return The {@link Bundle} of arguments constructed by this builder.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Reads the values specifed in the Bundle arguments and populates the fields
   * of the {@code target} {@link WyndTrackerCardFragment} instance.
   * @param target The fragment instance to inject arguments into
   */
  public static final void injectArguments(WyndTrackerCardFragment target) {
    Bundle bundle = target.getArguments();
    // Fails when the fragment has no arguments Bundle at all; a missing deviceId is reported
    // separately below.
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only key presence is checked, so a stored null deviceId passes and is assigned as null.
    if (!bundle.containsKey("deviceId")) {
      throw new IllegalStateException("required argument deviceId is not set");
    }
    target.deviceId = bundle.getString("deviceId");
  }

  public WyndTrackerCardFragment build() {
    WyndTrackerCardFragment fragment = new WyndTrackerCardFragment();
    // The fragment receives this builder's own Bundle; buildBundle returns a copy instead.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
