/*
 * Produces HomeFragment objects with an arguments bundle attached, so that injectArguments, which
 * only checks that a bundle is present, does not throw IllegalStateException for them.
 */
package com.selmetix.app.screens.tabs.home;

import android.os.Bundle;

public final class HomeFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public Bundle buildBundle() {
    // Returns a copy, so callers cannot change the builder's own bundle through it.
    return new Bundle(mArguments);
  }

  @SuppressWarnings({"unchecked", "DuplicateExceptions"})
  public static final void injectArguments(HomeFragment fragment) {
    if (fragment.getArguments() == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public HomeFragment build() {
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
