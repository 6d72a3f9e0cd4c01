package com.selmetix.app.screens.devices.fragment.wynd_halo_card;

import android.os.Bundle;

/**
 * Collects fragment arguments under the keys that injectArguments reads back.
 */
public final class WyndHaloAirFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * A null id is skipped and the key stays absent, so injectArguments never calls setDeviceId and
   * the fragment keeps its own default.
   */
  public WyndHaloAirFragmentBuilder deviceId(String deviceId) {
    if (deviceId != null) {
      mArguments.putString("deviceId", deviceId);
    }

    return this;
  }

  /**
   * Return Android {@link Bundle} object with all the arguments. Useful for tools like {@link Intent}s, bundle.putExtra(...), or passing arguments through instance state.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws only when the fragment has no arguments at all. build() always sets a bundle, even an
   * empty one.
   */
  public static final void injectArguments(WyndHaloAirFragment fragment) {
    Bundle bundle = fragment.getArguments();
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (bundle != null && bundle.containsKey("deviceId")) {
      fragment.setDeviceId(bundle.getString("deviceId"));
    }
  }

  /**
   * Create a new Fragment instance from the arguments set on this builder.
   */
  public WyndHaloAirFragment build() {
    WyndHaloAirFragment fragment = new WyndHaloAirFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
