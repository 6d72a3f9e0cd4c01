/*
 * Supplies SettingsViewModel objects through one shared factory object. get, provideInstance and
 * newSettingsViewModel each build a new view model with the no-argument constructor, so nothing is
 * cached between calls.
 */
package com.selmetix.app.screens.settings;

import dagger.internal.Factory;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private static final SettingsViewModel_Factory INSTANCE = new SettingsViewModel_Factory();

  @Override
  public SettingsViewModel get() {
    return provideInstance();
  }

  public static SettingsViewModel provideInstance() {
    return new SettingsViewModel();
  }

  public static SettingsViewModel_Factory create() {
    return INSTANCE;
  }

  public static SettingsViewModel newSettingsViewModel() {
    return new SettingsViewModel();
  }
}
