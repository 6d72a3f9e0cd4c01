/*
 * Builds DevicesFragment instances with an empty argument Bundle and checks that a fragment has
 * arguments set.
 */
package com.selmetix.app.screens.devices;

import android.os.Bundle;

public final class DevicesFragmentBuilder {
  private final Bundle mArguments;

  public DevicesFragmentBuilder() {
    mArguments = new Bundle();
  }

  /**
   * Create the Bundle that can be used as arguments for this Fragment.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(DevicesFragment fragment) {
    Bundle args = fragment.getArguments();
    // The arguments carry no values, so the only check is that some Bundle, even an empty one, is
    // present; a fragment made by build() passes.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public DevicesFragment build() {
    DevicesFragment fragment = new DevicesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
