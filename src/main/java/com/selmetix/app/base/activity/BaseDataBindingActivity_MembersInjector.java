/*
 * Injects a BaseDataBindingActivity of any binding type by reusing BaseActivity_MembersInjector's
 * static setters. The activity therefore receives the same two values a BaseActivity gets: the
 * Fragment DispatchingAndroidInjector and the ViewModelProvider.Factory. The type parameter only
 * carries the binding type and does not change what is injected.
 */
package com.selmetix.app.base.activity;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseDataBindingActivity_MembersInjector<T extends ViewDataBinding> implements MembersInjector<BaseDataBindingActivity<T>> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseDataBindingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewDataBinding> MembersInjector<BaseDataBindingActivity<T>> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseDataBindingActivity_MembersInjector<>(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * This class has no static setters of its own, so both assignments go through
   * BaseActivity_MembersInjector and any change there applies here as well.
   */
  @Override
  public void injectMembers(BaseDataBindingActivity<T> instance) {
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


}
