/*
 * Fills in the two fields that the activity's base class declares: the fragment dispatching
 * injector and the view model factory. Both values pass through the base class's static injector
 * methods, so this class holds no state beyond the two providers.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TrackerCalibrationActivity_MembersInjector implements MembersInjector<TrackerCalibrationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrackerCalibrationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * This static factory does the same as the constructor and keeps the same two providers.
   */
  public static MembersInjector<TrackerCalibrationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TrackerCalibrationActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each call takes a fresh get() from both providers, and the two injections do not depend on
   * each other, so their order does not matter.
   */
  @Override
  public void injectMembers(TrackerCalibrationActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
