/*
 * Fills in the injectable fields of a FilterByDeviceIdActivity from two providers stored at
 * construction. On each injectMembers call it takes a fragment-dispatching injector, then a
 * view-model factory, and passes them to the static setters in WyndBaseActivity_MembersInjector
 * rather than those in BaseActivity_MembersInjector.
 */
package com.selmetix.app.screens.devices.filter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.WyndBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FilterByDeviceIdActivity_MembersInjector implements MembersInjector<FilterByDeviceIdActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterByDeviceIdActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterByDeviceIdActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterByDeviceIdActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterByDeviceIdActivity instance) {
    WyndBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // Runs after the fragment injector is set; this get() call may yield a new or a shared
    // factory, depending on the provider's scope.
    WyndBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
