/*
 * Fills in the injectable fields of a WyndTrackerConnectionActivity instance from two providers
 * held since construction. Each injectMembers call pulls a fragment-dispatching injector and a
 * view-model factory and hands each one to the matching static setter in
 * BaseActivity_MembersInjector, the fragment injector first. Whether get() returns a fresh object
 * or a shared one is decided by the provider.
 */
package com.selmetix.app.screens.connection.wynd_tracker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WyndTrackerConnectionActivity_MembersInjector implements MembersInjector<WyndTrackerConnectionActivity> {
  /**
   * Source of the injector the activity uses to dispatch injection to its fragments; it is read on
   * every injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndTrackerConnectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WyndTrackerConnectionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndTrackerConnectionActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WyndTrackerConnectionActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
