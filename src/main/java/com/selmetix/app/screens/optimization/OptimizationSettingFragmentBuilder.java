/*
 * Builds an OptimizationSettingFragment that carries the builder's argument Bundle, and lets a
 * fragment check during setup that its arguments were set.
 */
package com.selmetix.app.screens.optimization;

import android.os.Bundle;

public final class OptimizationSettingFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public OptimizationSettingFragmentBuilder() {
  }

  /**
   * Returns a copy, so changes to the result do not reach the bundle that build() attaches to
   * fragments.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws for a fragment made with its constructor and never given arguments, since only build()
   * calls setArguments.
   */
  public static final void injectArguments(OptimizationSettingFragment fragment) {
    if (fragment.getArguments() == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public OptimizationSettingFragment build() {
    OptimizationSettingFragment fragment = new OptimizationSettingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
