/*
 * Injects the view model factory into any BaseRoomFragment, whatever its action, view model and
 * binding type parameters. It fetches a factory from the held provider on each injectMembers call
 * and passes it to BaseFragment_MembersInjector.
 */
package com.selmetix.app.screens.select_room.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRoomFragment_MembersInjector<ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding>
    implements MembersInjector<BaseRoomFragment<ActionT, ViewModelT, DataBindingT>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseRoomFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The generic static create lets callers get an injector typed to their concrete parameters
   * without naming them, since the diamond infers them from the return type.
   */
  public static <ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding> MembersInjector<BaseRoomFragment<ActionT, ViewModelT, DataBindingT>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseRoomFragment_MembersInjector<>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseRoomFragment<ActionT, ViewModelT, DataBindingT> instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
