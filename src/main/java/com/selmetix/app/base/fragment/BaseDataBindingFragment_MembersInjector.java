/*
 * Members injector for BaseDataBindingFragment. create wraps a provider of
 * ViewModelProvider.Factory, and injectMembers passes a factory from that provider to
 * BaseFragment_MembersInjector's injectViewModelFactory, which assigns it to the fragment.
 */
package com.selmetix.app.base.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDataBindingFragment_MembersInjector<T extends ViewDataBinding> implements MembersInjector<BaseDataBindingFragment<T>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseDataBindingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewDataBinding> MembersInjector<BaseDataBindingFragment<T>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseDataBindingFragment_MembersInjector<T>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDataBindingFragment<T> instance) {
    // get() is called on every injection, so whether instances share one factory depends on how
    // the provider was built.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
