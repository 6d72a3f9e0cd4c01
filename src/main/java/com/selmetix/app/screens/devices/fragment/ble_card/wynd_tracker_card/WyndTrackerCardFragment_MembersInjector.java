/*
 * Injects a view-model factory into a WyndTrackerCardFragment. The provider is stored at
 * construction and queried only inside injectMembers, whose result goes to
 * WyndBaseFragment_MembersInjector.injectViewModelFactory, so only the base-fragment member is
 * filled here.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WyndTrackerCardFragment_MembersInjector implements MembersInjector<WyndTrackerCardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndTrackerCardFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WyndTrackerCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndTrackerCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WyndTrackerCardFragment instance) {
    // get() runs on every injectMembers call, so each fragment receives whatever the provider
    // returns at that moment.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
