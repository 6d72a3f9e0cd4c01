/*
 * Provides a TrackerSuccessFragment with its view-model factory. create stores a single factory
 * provider, and each call to injectMembers takes a factory from it and stores it on the given
 * fragment through the base fragment's injection method.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerSuccessFragment_MembersInjector implements MembersInjector<TrackerSuccessFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrackerSuccessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrackerSuccessFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TrackerSuccessFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrackerSuccessFragment instance) {
    // Because the provider is queried for each instance, two fragments injected at different times
    // may get different factories if the provider returns new ones.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
