/*
 * Builds OptimizationShowcaseIndividualChangeFrament instances that carry a required
 * OptimizationShowcaseStep, and restores that step into them. The constructor saves the step in a
 * Bundle under "showcaseStep", and build sets that Bundle as the fragment's arguments.
 * injectArguments throws when either the Bundle or the key is absent, and otherwise casts the
 * stored value into the fragment's showcaseStep field.
 */
package com.selmetix.app.screens.showcase.optimizationscreen;

import android.os.Bundle;

import com.selmetix.app.screens.showcase.OptimizationShowcaseStep;

public final class OptimizationShowcaseIndividualChangeFramentBuilder {
  private final Bundle mArguments = new Bundle();

  public OptimizationShowcaseIndividualChangeFramentBuilder(OptimizationShowcaseStep showcaseStep) {
    // Passing null still records the key, so injectArguments later accepts it and sets the field
    // to null.
    mArguments.putSerializable("showcaseStep", showcaseStep);
  }

  /**
   * Static helper method, which creates a Builder and immediately
   * calls {@code build()}.
   */
  public static OptimizationShowcaseIndividualChangeFrament newOptimizationShowcaseIndividualChangeFrament(
      OptimizationShowcaseStep showcaseStep) {
    return new OptimizationShowcaseIndividualChangeFramentBuilder(showcaseStep).build();
  }
  public Bundle buildBundle() {
    // Returns a copy, so changes by the caller cannot reach the Bundle attached by build().
    return new Bundle(mArguments);
  }

  public static final void injectArguments(OptimizationShowcaseIndividualChangeFrament fragment) {
    Bundle args = fragment.getArguments();
    if ( args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Presence of the key is what is checked, so a step stored as null is treated as set.
    if (!args.containsKey("showcaseStep")) {
      throw new IllegalStateException("required argument showcaseStep is not set");
    }
    // If the value under this key is not an OptimizationShowcaseStep, a ClassCastException is
    // thrown here.
    fragment.showcaseStep = (OptimizationShowcaseStep) args.getSerializable("showcaseStep");
  }

  public OptimizationShowcaseIndividualChangeFrament build() {
    OptimizationShowcaseIndividualChangeFrament fragment = new OptimizationShowcaseIndividualChangeFrament();
    // Attaches the builder's own Bundle, so every fragment built by one builder shares it.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
