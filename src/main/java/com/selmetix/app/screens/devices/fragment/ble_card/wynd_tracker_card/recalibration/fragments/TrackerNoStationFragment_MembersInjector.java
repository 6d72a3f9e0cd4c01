/*
 * Gives a TrackerNoStationFragment its view-model factory. A caller gets an injector from create,
 * passing one factory provider, and then calls injectMembers on each fragment instance. The
 * injector's only state is that provider, and it never changes.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerNoStationFragment_MembersInjector implements MembersInjector<TrackerNoStationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrackerNoStationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrackerNoStationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TrackerNoStationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrackerNoStationFragment instance) {
    // The provider is queried again on every call, so each injected fragment gets whatever factory
    // the provider returns at that moment. The base fragment's injector then stores that factory
    // on the instance.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
