/*
 * Writes the arguments of a WyndHaloDetailsFragment into a Bundle and later copies them back into
 * the fragment. The constructor stores the required deviceId and hasPurifiers. initialRoom
 * optionally adds a Room through a Parceler bundler, and build attaches the bundle to a new
 * fragment. injectArguments reads the bundle back and throws if it is absent or if a required key
 * is missing.
 */
package com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.selmetix.app.model.group.groupdata.Room;

public final class WyndHaloDetailsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  private static final ParcelerArgsBundler initialRoomBundler = new ParcelerArgsBundler();

  public WyndHaloDetailsFragmentBuilder(String deviceId, boolean hasPurifiers) {
    mArguments.putString("deviceId", deviceId);
    mArguments.putBoolean("hasPurifiers", hasPurifiers);
  }

  public static WyndHaloDetailsFragment newWyndHaloDetailsFragment(String deviceId, boolean hasPurifiers) {
    return new WyndHaloDetailsFragmentBuilder(deviceId, hasPurifiers)
    .build();
  }

  public WyndHaloDetailsFragmentBuilder initialRoom(Room initialRoom) {
    if (initialRoom != null) {
      // The flag under this key tells injectArguments that a room was stored. A null room writes
      // neither the flag nor a value.
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.initialRoom", true);
      initialRoomBundler.put("initialRoom", initialRoom, mArguments);
    }

    return this;
  }

  /**
   * Return Android {@link Bundle} object with all the arguments. Useful for tools like {@link Intent}s, bundle.putExtra(...), or passing arguments through instance state.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(WyndHaloDetailsFragment fragment) {
    Bundle bundle = fragment.getArguments();
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (bundle.containsKey("hasPurifiers")) {
      fragment.setHasPurifiers(bundle.getBoolean("hasPurifiers"));
    } else {
      throw new IllegalStateException("required argument hasPurifiers is not set");
    }

    // getBoolean gives false when the flag key is missing, so a bundle built without a room skips
    // this cast.
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.initialRoom")) {
      fragment.setInitialRoom((Room) initialRoomBundler.get("initialRoom", bundle));
    }

    // A null deviceId passed to the constructor is still stored under its key, so this check
    // passes and null reaches the fragment.
    if (bundle.containsKey("deviceId")) {
      fragment.deviceId = bundle.getString("deviceId");
    } else {
      throw new IllegalStateException("required argument deviceId is not set");
    }
  }

  /**
   * Create a new Fragment instance from the arguments set on this builder.
   */
  public WyndHaloDetailsFragment build() {
    WyndHaloDetailsFragment fragment = new WyndHaloDetailsFragment();
    // buildBundle returns a copy, but here the builder's own bundle is handed to the fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
