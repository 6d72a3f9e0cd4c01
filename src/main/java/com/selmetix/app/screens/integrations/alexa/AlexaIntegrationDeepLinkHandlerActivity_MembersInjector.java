/*
 * Injects an AlexaIntegrationDeepLinkHandlerActivity through Dagger's MembersInjector contract.
 * The constructor stores a provider for the fragment DispatchingAndroidInjector and one for the
 * ViewModelProvider.Factory. Each injectMembers call takes one value from each provider and gives
 * them, with the activity, to the static WyndBaseActivity_MembersInjector helpers.
 */
package com.selmetix.app.screens.integrations.alexa;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.WyndBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AlexaIntegrationDeepLinkHandlerActivity_MembersInjector implements
    MembersInjector<AlexaIntegrationDeepLinkHandlerActivity> {
  /**
   * Read with get() on every injectMembers call. Repeated calls return the same object only if the
   * provider is scoped to do so.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlexaIntegrationDeepLinkHandlerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A static route to the same object the constructor builds, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<AlexaIntegrationDeepLinkHandlerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlexaIntegrationDeepLinkHandlerActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The providers are stored without null checks, so a null one only shows up when injection runs
   * here.
   */
  @Override
  public void injectMembers(AlexaIntegrationDeepLinkHandlerActivity instance) {
    WyndBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    WyndBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
