/*
 * Creates OptimizationShowcaseFragment instances with an empty argument Bundle. At injection, it
 * checks only that an argument Bundle exists, since there are no arguments to copy into the
 * fragment.
 */
package com.selmetix.app.screens.showcase;

import android.os.Bundle;

public final class OptimizationShowcaseFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public Bundle buildBundle() {
    // Returns a copy so that callers can change it without touching the Bundle given to fragments
    // by build().
    return new Bundle(mArguments);
  }

  public static final void injectArguments(OptimizationShowcaseFragment fragment) {
    Bundle args = fragment.getArguments();
    // build() always attaches a Bundle, so null arguments mean the fragment was not made through
    // this builder.
    if ( args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public OptimizationShowcaseFragment build() {
    OptimizationShowcaseFragment fragment = new OptimizationShowcaseFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
