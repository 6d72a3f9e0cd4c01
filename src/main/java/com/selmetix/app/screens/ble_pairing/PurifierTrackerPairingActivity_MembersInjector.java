/*
 * Supplies PurifierTrackerPairingActivity with a fragment injector and a
 * ViewModelProvider.Factory. It keeps providers for both and resolves them only when injectMembers
 * is called. The fields are assigned through the static helpers of BaseActivity_MembersInjector,
 * so the activity receives exactly what its base activity needs and nothing of its own.
 */
package com.selmetix.app.screens.ble_pairing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PurifierTrackerPairingActivity_MembersInjector implements MembersInjector<PurifierTrackerPairingActivity> {
  /**
   * The Provider is stored rather than the resolved value, so the lookup happens at each
   * injection, not at construction.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PurifierTrackerPairingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PurifierTrackerPairingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PurifierTrackerPairingActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PurifierTrackerPairingActivity instance) {
    // The fragment injector is assigned first, then the view model factory, both through the base
    // injector's helpers.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
