/*
 * Gives a NotificationSettingsFragment its view-model factory. The provider is kept from
 * construction, and each injectMembers call passes one factory from it to the Wynd base fragment's
 * static helper.
 */
package com.selmetix.app.screens.settings.notifications;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  /**
   * Not read until injectMembers, so building this injector does not yet create a factory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // Uses the Wynd base fragment's helper, so the field set is the one declared in that base
    // class.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
