/*
 * Members injector for BaseViewModelFragment. It keeps a provider of ViewModelProvider.Factory,
 * and on each injectMembers call it takes a factory from that provider and sets it on the fragment
 * through BaseFragment_MembersInjector's static injectViewModelFactory.
 */
package com.selmetix.app.base.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameters only mirror those of BaseViewModelFragment so the injector matches its
 * target type; the injection itself uses none of them.
 */
public final class BaseViewModelFragment_MembersInjector<ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding> implements MembersInjector<BaseViewModelFragment<ActionT, ViewModelT, DataBindingT>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseViewModelFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding> MembersInjector<BaseViewModelFragment<ActionT, ViewModelT, DataBindingT>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseViewModelFragment_MembersInjector<ActionT, ViewModelT, DataBindingT>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModelFragment<ActionT, ViewModelT, DataBindingT> instance) {
    // Uses the same static setter as the BaseDataBindingFragment injector, so both fragment kinds
    // get their factory in the same way.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
