/*
 * Supplies NotificationSettingsViewModel objects through one shared factory object returned by
 * create. get delegates to provideInstance, and both it and newNotificationSettingsViewModel call
 * the no-argument constructor, so every call yields a separate view model and nothing is held
 * between calls.
 */
package com.selmetix.app.screens.settings.notifications;

import dagger.internal.Factory;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private static final NotificationSettingsViewModel_Factory INSTANCE = new NotificationSettingsViewModel_Factory();

  @Override
  public NotificationSettingsViewModel get() {
    return provideInstance();
  }

  public static NotificationSettingsViewModel provideInstance() {
    return new NotificationSettingsViewModel();
  }

  public static NotificationSettingsViewModel_Factory create() {
    return INSTANCE;
  }

  public static NotificationSettingsViewModel newNotificationSettingsViewModel() {
    return new NotificationSettingsViewModel();
  }
}
