/*
 * Creates NotificationSettingsFragment objects with an argument Bundle, and lets the fragment
 * check that it was given one.
 */
package com.selmetix.app.screens.settings.notifications;

import android.os.Bundle;

public final class NotificationSettingsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(NotificationSettingsFragment fragment) {
    // Only the presence of a Bundle is checked; no values are read from it.
    if (fragment.getArguments() == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public NotificationSettingsFragment build() {
    NotificationSettingsFragment fragment = new NotificationSettingsFragment();
    // The fragment gets the builder's own Bundle, while buildBundle hands out a copy, so changing
    // that copy leaves the builder unchanged.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
