/*
 * Creates UnitsFragment instances with an empty argument Bundle, and checks at injection time that
 * some argument Bundle is present, though there are no arguments to read from it.
 */
package com.selmetix.app.screens.settings.units;

import android.os.Bundle;

public final class UnitsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public Bundle buildBundle() {
    // A copy is returned so that changes made by the caller do not reach the Bundle that build()
    // attaches.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(UnitsFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment made through build() always carries a Bundle, even an empty one, so a null here
    // means it was created some other way.
    if ( args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public UnitsFragment build() {
    UnitsFragment fragment = new UnitsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
