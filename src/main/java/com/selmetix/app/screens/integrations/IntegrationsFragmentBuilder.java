package com.selmetix.app.screens.integrations;

import android.os.Bundle;

@SuppressWarnings("ALL")
public final class IntegrationsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Creates a Bundle with all the arguments set on this builder.
   */
  public Bundle buildBundle() {
    // Returns a copy, so putting values into the result leaves this builder's arguments untouched.
    return new Bundle(mArguments);
  }

  /**
   * Checks that the given `target` has its arguments set.
   *
   * @param target Fragment whose arguments are checked
   * @throws IllegalStateException if no arguments are set.
   */
  public static final void injectArguments(IntegrationsFragment target) {
    Bundle arguments = target.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public IntegrationsFragment build() {
    IntegrationsFragment fragment = new IntegrationsFragment();
    // The fragment gets the builder's own Bundle, not a copy. An empty Bundle still passes
    // injectArguments, which rejects only null.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
