/*
 * Puts the arguments of a WyndHomePurifierDetailFragment into a Bundle and restores them onto the
 * fragment later. The constructor records the required deviceId and hasHalos. initialRoom and
 * scrollToFilterLife add optional entries, and build attaches the bundle to a new fragment.
 * injectArguments reads the bundle back: it throws when the bundle is absent or a required key is
 * missing, and it sets optional values only when they were stored.
 */
package com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.selmetix.app.model.group.groupdata.Room;

public final class WyndHomePurifierDetailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  private static final ParcelerArgsBundler initialRoomBundler = new ParcelerArgsBundler();

  public WyndHomePurifierDetailFragmentBuilder(String deviceId, boolean hasHalos) {
    mArguments.putString("deviceId", deviceId);
    mArguments.putBoolean("hasHalos", hasHalos);
  }

  public static WyndHomePurifierDetailFragment newWyndHomePurifierDetailFragment(String deviceId,
      boolean hasHalos) {
    return new WyndHomePurifierDetailFragmentBuilder(deviceId, hasHalos)
    .build();
  }

  public WyndHomePurifierDetailFragmentBuilder initialRoom(Room initialRoom) {
    if (initialRoom != null) {
      // This flag is what injectArguments tests before it reads the room. A null room stores
      // neither the flag nor the room.
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.initialRoom", true);
      initialRoomBundler.put("initialRoom", initialRoom, mArguments);
    }

    return this;
  }

  public WyndHomePurifierDetailFragmentBuilder scrollToFilterLife(boolean scrollToFilterLife) {
    // The key is written even when the value is false. If this method is never called, the key is
    // missing and injectArguments does not call the setter.
    mArguments.putBoolean("scrollToFilterLife", scrollToFilterLife);
    return this;
  }

  /**
   * Return Android {@link Bundle} object with all the arguments. Useful for tools like {@link Intent}s, bundle.putExtra(...), or passing arguments through instance state.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(WyndHomePurifierDetailFragment fragment) {
    Bundle bundle = fragment.getArguments();
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (bundle.containsKey("hasHalos")) {
      fragment.setHasHalos(bundle.getBoolean("hasHalos"));
    } else {
      throw new IllegalStateException("required argument hasHalos is not set");
    }

    if (bundle != null && bundle.containsKey("scrollToFilterLife")) {
      fragment.setScrollToFilterLife(bundle.getBoolean("scrollToFilterLife"));
    }

    // A missing flag reads as false, so no Room cast happens for bundles built without one.
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.initialRoom")) {
      fragment.setInitialRoom((Room) initialRoomBundler.get("initialRoom", bundle));
    }

    // A null deviceId from the constructor still occupies this key, so null is assigned instead of
    // an exception being thrown.
    if (bundle.containsKey("deviceId")) {
      fragment.deviceId = bundle.getString("deviceId");
    } else {
      throw new IllegalStateException("required argument deviceId is not set");
    }
  }

  /**
   * Create a new Fragment instance from the arguments set on this builder.
   */
  public WyndHomePurifierDetailFragment build() {
    WyndHomePurifierDetailFragment fragment = new WyndHomePurifierDetailFragment();
    // Unlike buildBundle, which returns a copy, this passes the builder's own bundle to the
    // fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
