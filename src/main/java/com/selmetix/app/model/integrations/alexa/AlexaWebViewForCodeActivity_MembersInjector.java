/*
 * Implements Dagger's MembersInjector for the activity. It holds a provider for the fragment
 * dispatching injector and a provider for the ViewModel factory. On each injectMembers call it
 * takes a value from each provider and passes it to the base-activity injector's static setters.
 * create is a static factory that does the same as the constructor.
 */
package com.selmetix.app.model.integrations.alexa;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.WyndBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AlexaWebViewForCodeActivity_MembersInjector implements MembersInjector<AlexaWebViewForCodeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlexaWebViewForCodeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlexaWebViewForCodeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlexaWebViewForCodeActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlexaWebViewForCodeActivity instance) {
    // Values are fetched on every injection, so the providers decide whether instances are shared
    // or created anew.
    WyndBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    WyndBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
