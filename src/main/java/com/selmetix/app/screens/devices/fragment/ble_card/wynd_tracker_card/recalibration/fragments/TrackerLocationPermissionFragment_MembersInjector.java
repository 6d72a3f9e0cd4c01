/*
 * Injects the view model factory into TrackerLocationPermissionFragment. It hands one value from
 * the stored provider to the base fragment's static injector, and it keeps no state apart from
 * that provider.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerLocationPermissionFragment_MembersInjector implements MembersInjector<TrackerLocationPermissionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrackerLocationPermissionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrackerLocationPermissionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TrackerLocationPermissionFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * A fresh get() is taken on each injection, so each fragment instance is filled in separately
   * from the provider.
   */
  @Override
  public void injectMembers(TrackerLocationPermissionFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
