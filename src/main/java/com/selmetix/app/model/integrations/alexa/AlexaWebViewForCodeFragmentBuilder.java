/*
 * Builds the fragment with an argument bundle that starts empty and gets no entries, and lets the
 * fragment check that some bundle was set.
 */
package com.selmetix.app.model.integrations.alexa;

import android.os.Bundle;

public final class AlexaWebViewForCodeFragmentBuilder {
  private final Bundle mArguments;

  public AlexaWebViewForCodeFragmentBuilder() {
    mArguments = new Bundle();
  }

  public Bundle buildBundle() {
    // Returns a copy, so changes to it do not reach the builder's own bundle.
    Bundle bundle = new Bundle(mArguments);

    return bundle;
  }

  /**
   * @param fragment Fragment to inject arguments
   */
  public static final void injectArguments(AlexaWebViewForCodeFragment fragment) {
    Bundle bundle = fragment.getArguments();
    if (bundle == null) {
      // Only the presence of a bundle is checked; a fragment made by build() always passes, since
      // it receives a non-null bundle.
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public AlexaWebViewForCodeFragment build() {
    AlexaWebViewForCodeFragment fragment = new AlexaWebViewForCodeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
