package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card;

import android.os.Bundle;

/**
 * The "deviceId" key written here must match the one read in injectArguments.
 */
public final class WyndPurifierCardFragmentBuilder {
  private final Bundle mArguments;

  /**
   * Initializes a Builder for a new {@link WyndPurifierCardFragment} with specified
   * mandatory arguments.
   */
  public WyndPurifierCardFragmentBuilder(String deviceId) {
    mArguments = new Bundle();
    mArguments.putString("deviceId", deviceId);
  }

  /**
   * Creates a WyndPurifierCardFragment using the arguments set in this builder.
   */
  public static WyndPurifierCardFragment newWyndPurifierCardFragment(String deviceId) {
    return new WyndPurifierCardFragmentBuilder(deviceId).build();
  }

  /**
   * Returns a bundle with arguments set in this builder.
   */
  public Bundle buildBundle() {
    // Returns a copy, so changes to the result leave this builder's arguments untouched.
    return new Bundle(mArguments);
  }

  /**
   * Injects the arguments from the fragment's bundle into the supplied {@link WyndPurifierCardFragment}.
   */
  public static final void injectArguments(WyndPurifierCardFragment fragment) {
    Bundle args = fragment.getArguments();
    // Fails fast when the fragment was created without arguments from this builder.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A key present with a null value passes this check and leaves deviceId null.
    if (!args.containsKey("deviceId")) {
      throw new IllegalStateException("required argument deviceId is not set");
    }
    fragment.deviceId = args.getString("deviceId");
  }

  /**
   * Creates a WyndPurifierCardFragment using the arguments set in this builder.
   */
  public WyndPurifierCardFragment build() {
    WyndPurifierCardFragment fragment = new WyndPurifierCardFragment();
    // The fragment receives this builder's own bundle, not a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
