/*
 * Injects the fragment injector and the ViewModel factory that each ConnectionActivity inherits
 * from its base activity, for any pairing of action and ViewModel type parameters. The providers
 * passed to the constructor or to create are kept. Each injectMembers call pulls one value from
 * each provider and passes it to BaseActivity_MembersInjector's static setters. The type
 * parameters only carry the activity's generics, and the injection steps do not depend on them.
 */
package com.selmetix.app.screens.common.connection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConnectionActivity_MembersInjector<ActionT extends ConnectionViewModel.ConnectionViewAction, ViewModelT extends ConnectionViewModel<ActionT>> implements MembersInjector<ConnectionActivity<ActionT, ViewModelT>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ConnectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Generic factory, so a caller gets an injector typed to specific action and ViewModel
   * parameters without naming the class's generics on the constructor.
   */
  public static <ActionT extends ConnectionViewModel.ConnectionViewAction,ViewModelT extends ConnectionViewModel<ActionT>> MembersInjector<ConnectionActivity<ActionT,ViewModelT>> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ConnectionActivity_MembersInjector<ActionT,ViewModelT>(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConnectionActivity<ActionT,ViewModelT> instance) {
    // Same order as the concrete activity injector: fragment injector first, then ViewModel
    // factory.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
