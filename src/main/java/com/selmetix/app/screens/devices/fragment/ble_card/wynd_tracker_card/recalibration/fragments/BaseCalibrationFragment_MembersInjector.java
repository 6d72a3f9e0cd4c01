/*
 * Injects the view model factory into a calibration step fragment. It holds the provider and reads
 * it only when injecting, passing the value to the base fragment's static injector.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCalibrationFragment_MembersInjector implements MembersInjector<BaseCalibrationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseCalibrationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseCalibrationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseCalibrationFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The provider is read again on each call, so whether two fragments share a factory depends only
   * on what the provider returns.
   */
  @Override
  public void injectMembers(BaseCalibrationFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
