/*
 * Sets the view model factory on an EmailSentFragment by passing it to the base fragment's
 * injector, which is the only member this injector sets.
 */
package com.selmetix.app.screens.recover_password.email_sent;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSentFragment_MembersInjector implements MembersInjector<EmailSentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EmailSentFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmailSentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EmailSentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmailSentFragment instance) {
    // The provider is queried on each injection, so whether every fragment gets the same factory
    // depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
