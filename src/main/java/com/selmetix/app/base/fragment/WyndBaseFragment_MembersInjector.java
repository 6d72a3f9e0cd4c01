/*
 * Members injector for WyndBaseFragment. It holds a provider of ViewModelProvider.Factory, and
 * injectMembers takes a factory from that provider and writes it straight into the fragment's
 * viewModelFactory field.
 */
package com.selmetix.app.base.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WyndBaseFragment_MembersInjector<T extends ViewDataBinding> implements MembersInjector<WyndBaseFragment<T>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndBaseFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewDataBinding> MembersInjector<WyndBaseFragment<T>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndBaseFragment_MembersInjector<T>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WyndBaseFragment<T> instance) {
    // Takes a fresh value from the provider on each injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It assigns the field directly, so
   * the field must be visible from this package.
   */
  public static <T extends ViewDataBinding> void injectViewModelFactory(
      WyndBaseFragment<T> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
