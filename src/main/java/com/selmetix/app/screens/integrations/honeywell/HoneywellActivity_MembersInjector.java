/*
 * Injects a HoneywellActivity through Dagger's MembersInjector contract. It holds a provider for
 * the fragment DispatchingAndroidInjector and one for the ViewModelProvider.Factory. On each
 * injectMembers call it takes one value from each provider and passes them, with the activity, to
 * the static WyndBaseActivity_MembersInjector helpers.
 */
package com.selmetix.app.screens.integrations.honeywell;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.WyndBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HoneywellActivity_MembersInjector implements MembersInjector<HoneywellActivity> {
  /**
   * get() runs on this provider for each injected activity, and its scope decides whether the
   * result is shared.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HoneywellActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to calling the constructor, but the result is typed as the interface.
   */
  public static MembersInjector<HoneywellActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HoneywellActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The constructor accepts null providers, so a null one only fails here with a
   * NullPointerException.
   */
  @Override
  public void injectMembers(HoneywellActivity instance) {
    WyndBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    WyndBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
