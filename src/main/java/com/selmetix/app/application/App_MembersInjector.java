/*
 * Fills two fields on App through Dagger's MembersInjector. injectMembers asks each provider for a
 * value and assigns it straight onto the instance, first the Activity-level
 * DispatchingAndroidInjector and then the MainStore. The static inject methods set one field each
 * and can be called on their own.
 */
package com.selmetix.app.application;

import android.app.Activity;

import com.selmetix.app.repository.MainStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<MainStore> mainStoreProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<MainStore> mainStoreProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mainStoreProvider = mainStoreProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<MainStore> mainStoreProvider) {
    return new App_MembersInjector(dispatchingAndroidInjectorProvider, mainStoreProvider);
  }

  /**
   * Providers are read here at injection time, not when the injector is built, so each
   * injectMembers call takes one value from each provider.
   */
  @Override
  public void injectMembers(App instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMainStore(instance, mainStoreProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
      App instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectMainStore(App instance, MainStore mainStore) {
    instance.mainStore = mainStore;
  }
}
