/*
 * Gives an IntegrationLinkActivity its two dependencies through Dagger's MembersInjector contract.
 * Both providers are captured when the injector is built. Each injectMembers call pulls one value
 * from each provider and passes it, with the activity, to the WyndBaseActivity_MembersInjector
 * helpers.
 */
package com.selmetix.app.screens.integrations;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.WyndBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class IntegrationLinkActivity_MembersInjector implements MembersInjector<IntegrationLinkActivity> {
  /**
   * Read once per injectMembers call. Whether repeated calls get the same
   * DispatchingAndroidInjector depends on how this provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IntegrationLinkActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A static alternative to the constructor that returns the injector typed as the interface.
   */
  public static MembersInjector<IntegrationLinkActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IntegrationLinkActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The providers are not null-checked when stored, so a null one would only surface here as a
   * NullPointerException.
   */
  @Override
  public void injectMembers(IntegrationLinkActivity instance) {
    WyndBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    WyndBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
