/*
 * Gives a TrackerResetFragment its view-model factory. One injector wraps one factory provider,
 * and injectMembers pushes a factory from it into each fragment through the base fragment's
 * injection method.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerResetFragment_MembersInjector implements MembersInjector<TrackerResetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrackerResetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrackerResetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TrackerResetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrackerResetFragment instance) {
    // get is called once for each injected instance, and the base-class method does the actual
    // assignment to the fragment.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
