/*
 * Fills two fields of WyndBlePurifierDetailActivity, the fragment dispatching injector and the
 * view model factory. It stores a provider for each and, on each injectMembers call, takes one
 * value from each provider and passes it to the base activity's static injectors.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.WyndBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injection reads them again.
 */
public final class WyndBlePurifierDetailActivity_MembersInjector implements MembersInjector<WyndBlePurifierDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndBlePurifierDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that only wraps the two providers in a new injector.
   */
  public static MembersInjector<WyndBlePurifierDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndBlePurifierDetailActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Injects the dispatching injector first and then the view model factory; each get() returns
   * whatever the provider's own scope supplies.
   */
  @Override
  public void injectMembers(WyndBlePurifierDetailActivity instance) {
    WyndBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    WyndBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
