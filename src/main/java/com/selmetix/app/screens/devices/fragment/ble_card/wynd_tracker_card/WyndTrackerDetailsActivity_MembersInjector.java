/*
 * Fills two base-activity members of a WyndTrackerDetailsActivity: a DispatchingAndroidInjector
 * keyed on Fragment and a ViewModelProvider.Factory. Both providers are captured by the
 * constructor or create and are queried only inside injectMembers, each value being passed to a
 * static helper on WyndBaseActivity_MembersInjector.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.activity.WyndBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WyndTrackerDetailsActivity_MembersInjector implements MembersInjector<WyndTrackerDetailsActivity> {
  /**
   * Fetched lazily; get() is deferred until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WyndTrackerDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WyndTrackerDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WyndTrackerDetailsActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WyndTrackerDetailsActivity instance) {
    // Each provider's get() runs once per injectMembers call, the dispatching injector first and
    // the view-model factory second, so both values reflect the providers at injection time rather
    // than at construction.
    WyndBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    WyndBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
