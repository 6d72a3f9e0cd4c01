/*
 * Injects an IntegrationsActivity through Dagger's MembersInjector contract. It keeps a provider
 * for the fragment DispatchingAndroidInjector and one for the ViewModelProvider.Factory. On each
 * injectMembers call it takes a value from both and forwards them, with the activity, to the
 * static WyndBaseActivity_MembersInjector helpers.
 */
package com.selmetix.app.screens.integrations;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.WyndBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class IntegrationsActivity_MembersInjector implements
    MembersInjector<IntegrationsActivity> {
  /**
   * get() is called on this provider for every injected activity. Sharing or recreating the result
   * is up to the provider's scope.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IntegrationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the public constructor, but the result is typed as MembersInjector.
   */
  public static MembersInjector<IntegrationsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IntegrationsActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Fails with a NullPointerException if either stored provider is null, because the constructor
   * does not check them.
   */
  @Override
  public void injectMembers(IntegrationsActivity instance) {
    WyndBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    WyndBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
