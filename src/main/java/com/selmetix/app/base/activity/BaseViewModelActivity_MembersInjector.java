/*
 * Injects a BaseViewModelActivity for any action, view model and binding types, where the view
 * model must be a BaseViewModel over the same action type. It delegates both assignments to
 * BaseActivity_MembersInjector. The activity therefore gets the Fragment
 * DispatchingAndroidInjector and the ViewModelProvider.Factory exactly as a BaseActivity would.
 */
package com.selmetix.app.base.activity;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseViewModelActivity_MembersInjector<ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding> implements MembersInjector<BaseViewModelActivity<ActionT, ViewModelT, DataBindingT>> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseViewModelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The three type arguments are inferred from the assignment target, so one method serves every
   * combination of action, view model and binding.
   */
  public static <ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding> MembersInjector<BaseViewModelActivity<ActionT, ViewModelT, DataBindingT>> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseViewModelActivity_MembersInjector<>(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each provider is read once per call, and the injector is assigned before the factory, matching
   * BaseActivity_MembersInjector.
   */
  @Override
  public void injectMembers(BaseViewModelActivity<ActionT, ViewModelT, DataBindingT> instance) {
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
