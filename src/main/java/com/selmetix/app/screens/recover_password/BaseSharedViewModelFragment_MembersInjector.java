/*
 * Generic Dagger members injector that serves every BaseSharedViewModelFragment, whatever its
 * action, view-model and binding types. It holds a single provider of ViewModelProvider.Factory.
 * On each injectMembers call it takes a factory from that provider and sets it through the base
 * fragment's injector.
 */
package com.selmetix.app.screens.recover_password;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSharedViewModelFragment_MembersInjector<ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding> implements MembersInjector<BaseSharedViewModelFragment<ActionT, ViewModelT, DataBindingT>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseSharedViewModelFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The type parameters only shape the type of the returned injector; the same code serves every
   * subclass.
   */
  public static <ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding> MembersInjector<BaseSharedViewModelFragment<ActionT, ViewModelT, DataBindingT>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseSharedViewModelFragment_MembersInjector<ActionT, ViewModelT, DataBindingT>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseSharedViewModelFragment<ActionT, ViewModelT, DataBindingT> instance) {
    // Only the factory is injected; the shared view model is not, and fragments fetch it
    // themselves through retrieveSharedViewModel.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
