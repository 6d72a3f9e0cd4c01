/*
 * Builds OptimizationShowcaseHaloSettingFragment instances that carry a required
 * OptimizationShowcaseStep. The constructor writes the step into a Bundle under "showcaseStep",
 * and build attaches that Bundle as the fragment's arguments. injectArguments reads it back: it
 * throws if the Bundle or the key is missing, and otherwise casts the stored value into the
 * fragment's showcaseStep field.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import android.os.Bundle;

import com.selmetix.app.screens.showcase.OptimizationShowcaseStep;

public final class OptimizationShowcaseHaloSettingFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public OptimizationShowcaseHaloSettingFragmentBuilder(OptimizationShowcaseStep showcaseStep) {
    // The key is created even for a null step, so a null step passes the later key check and lands
    // in the field as null.
    mArguments.putSerializable("showcaseStep", showcaseStep);
  }

  /**
   * Static helper method, which creates a Builder and immediately
   * calls {@code build()}.
   */
  public static OptimizationShowcaseHaloSettingFragment newOptimizationShowcaseHaloSettingFragment(
      OptimizationShowcaseStep showcaseStep) {
    return new OptimizationShowcaseHaloSettingFragmentBuilder(showcaseStep).build();
  }
  public Bundle buildBundle() {
    // Gives out a copy, so edits to it leave the builder's arguments unchanged.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(OptimizationShowcaseHaloSettingFragment fragment) {
    Bundle args = fragment.getArguments();
    if ( args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A Bundle without this key means the fragment was given arguments that did not come from this
    // builder's constructor.
    if (!args.containsKey("showcaseStep")) {
      throw new IllegalStateException("required argument showcaseStep is not set");
    }
    // The value must be an OptimizationShowcaseStep; a different Serializable under the same key
    // fails the cast.
    fragment.showcaseStep = (OptimizationShowcaseStep) args.getSerializable("showcaseStep");
  }

  public OptimizationShowcaseHaloSettingFragment build() {
    OptimizationShowcaseHaloSettingFragment fragment = new OptimizationShowcaseHaloSettingFragment();
    // The builder's Bundle is attached directly, so a second build() shares it with the first
    // fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
