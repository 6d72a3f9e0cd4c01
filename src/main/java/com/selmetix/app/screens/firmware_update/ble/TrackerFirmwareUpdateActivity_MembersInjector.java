/*
 * Sets the two injected fields of TrackerFirmwareUpdateActivity from Dagger providers. The
 * constructor or create keeps a provider for the fragment-dispatching injector and one for the
 * ViewModel factory. injectMembers obtains a value from each and passes it to
 * BaseActivity_MembersInjector, which writes the corresponding fields declared in the activity's
 * base class.
 */
package com.selmetix.app.screens.firmware_update.ble;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TrackerFirmwareUpdateActivity_MembersInjector implements MembersInjector<TrackerFirmwareUpdateActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrackerFirmwareUpdateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrackerFirmwareUpdateActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TrackerFirmwareUpdateActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrackerFirmwareUpdateActivity instance) {
    // Both providers are read on every injectMembers call, the dispatcher before the ViewModel
    // factory, and this injector keeps neither result.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
