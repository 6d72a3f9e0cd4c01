/*
 * Builds OptimizationShowcaseMaxSettingFragment instances that carry a required
 * OptimizationShowcaseStep. The constructor stores the step in a Bundle under "showcaseStep", and
 * build hands that Bundle to the fragment as its arguments. injectArguments checks for the Bundle
 * and the key, throws if either is missing, and then casts the stored value into the fragment's
 * showcaseStep field.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import android.os.Bundle;

import com.selmetix.app.screens.showcase.OptimizationShowcaseStep;

public final class OptimizationShowcaseMaxSettingFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public OptimizationShowcaseMaxSettingFragmentBuilder(OptimizationShowcaseStep showcaseStep) {
    // A null step still adds the key, so the later check passes and the field receives null.
    mArguments.putSerializable("showcaseStep", showcaseStep);
  }

  /**
   * Static helper method, which creates a Builder and immediately
   * calls {@code build()}.
   */
  public static OptimizationShowcaseMaxSettingFragment newOptimizationShowcaseMaxSettingFragment(
      OptimizationShowcaseStep showcaseStep) {
    return new OptimizationShowcaseMaxSettingFragmentBuilder(showcaseStep).build();
  }
  public Bundle buildBundle() {
    // The copy keeps callers from changing the arguments that build() attaches.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(OptimizationShowcaseMaxSettingFragment fragment) {
    Bundle args = fragment.getArguments();
    if ( args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A Bundle set without this key, such as an empty one, fails here instead of leaving
    // showcaseStep unset.
    if (!args.containsKey("showcaseStep")) {
      throw new IllegalStateException("required argument showcaseStep is not set");
    }
    // The stored value must be an OptimizationShowcaseStep, or the cast throws ClassCastException.
    fragment.showcaseStep = (OptimizationShowcaseStep) args.getSerializable("showcaseStep");
  }

  public OptimizationShowcaseMaxSettingFragment build() {
    OptimizationShowcaseMaxSettingFragment fragment = new OptimizationShowcaseMaxSettingFragment();
    // Every fragment from one builder receives this same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
