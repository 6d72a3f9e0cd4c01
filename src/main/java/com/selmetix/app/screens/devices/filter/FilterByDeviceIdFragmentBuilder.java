/*
 * Builds FilterByDeviceIdFragment instances with an empty argument Bundle and checks that a
 * fragment already has arguments.
 */
package com.selmetix.app.screens.devices.filter;

import android.os.Bundle;

public final class FilterByDeviceIdFragmentBuilder {
  private final Bundle mArguments;

  public FilterByDeviceIdFragmentBuilder() {
    mArguments = new Bundle();
  }

  /**
   * Create the Bundle that can be used as arguments for this Fragment.
   */
  public Bundle buildBundle() {
    // Returns a copy, so changes made by the caller do not reach the builder's own Bundle.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(FilterByDeviceIdFragment fragment) {
    Bundle args = fragment.getArguments();
    // Throws only when the Bundle is missing; an empty Bundle, such as the one build() attaches,
    // passes.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public FilterByDeviceIdFragment build() {
    FilterByDeviceIdFragment fragment = new FilterByDeviceIdFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
