/*
 * Builds OptimizationShowcaseDevicesFragment instances that carry a required
 * OptimizationShowcaseStep, and reads that step back into the fragment. The constructor stores the
 * step in a Bundle under the key "showcaseStep", and build attaches that Bundle as the fragment's
 * arguments. Later, injectArguments checks that the Bundle and the key exist, then casts the
 * stored value into the fragment's showcaseStep field.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import android.os.Bundle;

import com.selmetix.app.screens.showcase.OptimizationShowcaseStep;

public final class OptimizationShowcaseDevicesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public OptimizationShowcaseDevicesFragmentBuilder(OptimizationShowcaseStep showcaseStep) {
    // A null step is still stored under the key, so the containsKey check passes and the field is
    // later set to null.
    mArguments.putSerializable("showcaseStep", showcaseStep);
  }

  /**
   * Static helper method, which creates a Builder and immediately
   * calls {@code build()}.
   */
  public static OptimizationShowcaseDevicesFragment newOptimizationShowcaseDevicesFragment(
      OptimizationShowcaseStep showcaseStep) {
    return new OptimizationShowcaseDevicesFragmentBuilder(showcaseStep).build();
  }
  public Bundle buildBundle() {
    // Returns a copy, so changes to it do not reach the Bundle used by build().
    return new Bundle(mArguments);
  }

  public static final void injectArguments(OptimizationShowcaseDevicesFragment fragment) {
    Bundle args = fragment.getArguments();
    if ( args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The key is checked, not the value, so a missing step fails here while a step stored as null
    // does not.
    if (!args.containsKey("showcaseStep")) {
      throw new IllegalStateException("required argument showcaseStep is not set");
    }
    // The cast requires an OptimizationShowcaseStep under this key; any other Serializable throws
    // ClassCastException.
    fragment.showcaseStep = (OptimizationShowcaseStep) args.getSerializable("showcaseStep");
  }

  public OptimizationShowcaseDevicesFragment build() {
    OptimizationShowcaseDevicesFragment fragment = new OptimizationShowcaseDevicesFragment();
    // The builder's own Bundle is attached, not a copy, so fragments built twice from one builder
    // share it.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
