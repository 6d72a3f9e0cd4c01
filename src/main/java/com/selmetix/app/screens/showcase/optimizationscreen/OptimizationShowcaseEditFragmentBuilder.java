/*
 * Builds OptimizationShowcaseEditFragment instances that carry a required
 * OptimizationShowcaseStep. The step is put into a Bundle under "showcaseStep" by the constructor,
 * and build sets that Bundle as the fragment's arguments. injectArguments later reads the step
 * back: it rejects a missing Bundle or key, then casts the value into the fragment's showcaseStep
 * field.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import android.os.Bundle;

import com.selmetix.app.screens.showcase.OptimizationShowcaseStep;

public final class OptimizationShowcaseEditFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public OptimizationShowcaseEditFragmentBuilder(OptimizationShowcaseStep showcaseStep) {
    // Storing a null step still creates the key, so injectArguments accepts it and assigns null.
    mArguments.putSerializable("showcaseStep", showcaseStep);
  }

  /**
   * Static helper method, which creates a Builder and immediately
   * calls {@code build()}.
   */
  public static OptimizationShowcaseEditFragment newOptimizationShowcaseEditFragment(
      OptimizationShowcaseStep showcaseStep) {
    return new OptimizationShowcaseEditFragmentBuilder(showcaseStep).build();
  }
  public Bundle buildBundle() {
    // A copy is returned so callers cannot alter the arguments that build() attaches.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(OptimizationShowcaseEditFragment fragment) {
    Bundle args = fragment.getArguments();
    if ( args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // This catches a Bundle that exists but lacks the key, for example one built from an empty
    // Bundle.
    if (!args.containsKey("showcaseStep")) {
      throw new IllegalStateException("required argument showcaseStep is not set");
    }
    // Any value under this key that is not an OptimizationShowcaseStep causes a ClassCastException
    // here.
    fragment.showcaseStep = (OptimizationShowcaseStep) args.getSerializable("showcaseStep");
  }

  public OptimizationShowcaseEditFragment build() {
    OptimizationShowcaseEditFragment fragment = new OptimizationShowcaseEditFragment();
    // The same Bundle instance is passed on every build() call from this builder.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
