/*
 * Injects a RecoverEmailFragment by taking a ViewModelProvider.Factory from the held provider and
 * passing it to the base fragment's injection helper; the fragment gets no other injected member.
 */
package com.selmetix.app.screens.recover_password.recover_email;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecoverEmailFragment_MembersInjector implements MembersInjector<RecoverEmailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecoverEmailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecoverEmailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RecoverEmailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecoverEmailFragment instance) {
    // The factory is fetched from the provider at each injection rather than once at construction,
    // so every fragment instance gets whatever the provider yields at that moment.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
