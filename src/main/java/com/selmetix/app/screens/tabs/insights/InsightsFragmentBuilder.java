/*
 * Produces InsightsFragment objects with an arguments bundle attached. injectArguments throws
 * IllegalStateException for any fragment that has no bundle, such as one not made through build.
 */
package com.selmetix.app.screens.tabs.insights;

import android.os.Bundle;

public final class InsightsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  @SuppressWarnings({"unchecked", "DuplicateExceptions"})
  public static final void injectArguments(InsightsFragment fragment) {
    if (fragment.getArguments() == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public InsightsFragment build() {
    InsightsFragment fragment = new InsightsFragment();
    // The builder's bundle itself is attached here, not a copy like the one buildBundle returns.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
