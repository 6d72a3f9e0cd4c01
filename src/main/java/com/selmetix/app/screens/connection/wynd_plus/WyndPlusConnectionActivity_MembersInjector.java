/*
 * Sets the fragment dispatching injector and the ViewModel factory on a WyndPlusConnectionActivity
 * by calling the two BaseActivity_MembersInjector helpers. Values are pulled from the stored
 * providers only when injectMembers runs, one get per provider per call. It repeats the Iot
 * activity's injector for a different activity type.
 */
package com.selmetix.app.screens.connection.wynd_plus;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WyndPlusConnectionActivity_MembersInjector implements MembersInjector<WyndPlusConnectionActivity> {
  /**
   * Kept for the lifetime of the injector and read only in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndPlusConnectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds a new injector on each call; unlike the view model factory, no shared instance is
   * cached.
   */
  public static MembersInjector<WyndPlusConnectionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndPlusConnectionActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WyndPlusConnectionActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
