package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card;

import android.os.Bundle;

import com.selmetix.app.model.device.DeviceType;

public final class WyndBlePurifierDetailFragmentBuilder {
  /**
   * The "deviceId" and "deviceType" keys written here must match those read in injectArguments.
   */
  private final Bundle mArguments;

  /**
   * Initializes a Builder for a new {@link WyndBlePurifierDetailFragment} with specified
   * mandatory arguments.
   */
  public WyndBlePurifierDetailFragmentBuilder(String deviceId, DeviceType deviceType) {
    mArguments = new Bundle();
    mArguments.putString("deviceId", deviceId);
    // Stored as Serializable and read back with getSerializable and a cast to DeviceType.
    mArguments.putSerializable("deviceType", deviceType);
  }

  /**
   * Creates a WyndBlePurifierDetailFragment using the arguments set in this builder.
   */
  public static WyndBlePurifierDetailFragment newWyndBlePurifierDetailFragment(String deviceId,
      DeviceType deviceType) {
    return new WyndBlePurifierDetailFragmentBuilder(deviceId, deviceType).build();
  }

  /**
   * Returns a bundle with arguments set in this builder.
   */
  public Bundle buildBundle() {
    // Returns a copy, so changes to the result do not alter this builder's arguments.
    return new Bundle(mArguments);
  }

  /**
   * Injects the arguments from the fragment's bundle into the supplied {@link WyndBlePurifierDetailFragment}.
   */
  public static final void injectArguments(WyndBlePurifierDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    // Fails fast when the fragment was created without arguments from this builder.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey only checks presence; a key stored with a null value passes and leaves the field
    // null.
    if (!args.containsKey("deviceType")) {
      throw new IllegalStateException("required argument deviceType is not set");
    }
    fragment.deviceType = (DeviceType) args.getSerializable("deviceType");
    if (!args.containsKey("deviceId")) {
      throw new IllegalStateException("required argument deviceId is not set");
    }
    fragment.deviceId = args.getString("deviceId");
  }

  /**
   * Creates a WyndBlePurifierDetailFragment using the arguments set in this builder.
   */
  public WyndBlePurifierDetailFragment build() {
    WyndBlePurifierDetailFragment fragment = new WyndBlePurifierDetailFragment();
    // The fragment receives this builder's own bundle, unlike buildBundle, which copies it.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
