/*
 * Carries a required room id into a SmartBottomSheetOptionSelector through its argument Bundle.
 * build attaches the Bundle, and injectArguments, run later by the sheet, copies the id into its
 * roomId field.
 */
package com.selmetix.app.screens.devices.optimization;

import android.os.Bundle;

public final class SmartBottomSheetOptionSelectorBuilder {
  private final Bundle mArguments = new Bundle();

  public SmartBottomSheetOptionSelectorBuilder(String roomId) {
    this.mArguments.putString("roomId", roomId);
  }

  public static SmartBottomSheetOptionSelector newSmartBottomSheetOptionSelector(
      String roomId) {
    return new SmartBottomSheetOptionSelectorBuilder(roomId).build();
  }

  public Bundle buildBundle() {
    return new Bundle(this.mArguments);
  }

  /**
   * Throws when the sheet has no arguments or no roomId key; a key stored with a null value still
   * passes and yields a null roomId.
   */
  public static final void injectArguments(SmartBottomSheetOptionSelector mFragment) {
    Bundle mArguments = mFragment.getArguments();
    if (mArguments == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!mArguments.containsKey("roomId")) {
      throw new IllegalStateException("required argument roomId is not set");
    }
    mFragment.roomId = mArguments.getString("roomId");
  }

  public SmartBottomSheetOptionSelector build() {
    SmartBottomSheetOptionSelector fragment = new SmartBottomSheetOptionSelector();
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
