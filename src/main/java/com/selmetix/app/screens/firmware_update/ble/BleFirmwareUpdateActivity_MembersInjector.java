/*
 * Sets the two injected fields of BleFirmwareUpdateActivity from Dagger providers. The constructor
 * or create keeps a provider for the fragment-dispatching injector and one for the ViewModel
 * factory. injectMembers reads both and passes them to the BaseActivity_MembersInjector setters,
 * which fill the fields the activity inherits.
 */
package com.selmetix.app.screens.firmware_update.ble;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BleFirmwareUpdateActivity_MembersInjector implements MembersInjector<BleFirmwareUpdateActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BleFirmwareUpdateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BleFirmwareUpdateActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BleFirmwareUpdateActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BleFirmwareUpdateActivity instance) {
    // The dispatcher is set before the ViewModel factory. Both values are pulled fresh from their
    // providers on each injection, and this class does not cache them.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
