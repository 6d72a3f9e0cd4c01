/*
 * Supplies WyndIotConnectionViewModel instances, which need no dependencies. create always returns
 * one shared factory, and each get builds a fresh view model.
 */
package com.selmetix.app.screens.connection.wynd_halo;

import dagger.internal.Factory;

public final class WyndIotConnectionViewModel_Factory implements Factory<WyndIotConnectionViewModel> {
  /**
   * The factory holds no state, so one shared instance is enough.
   */
  private static final WyndIotConnectionViewModel_Factory INSTANCE = new WyndIotConnectionViewModel_Factory();

  @Override
  public WyndIotConnectionViewModel get() {
    return provideInstance();
  }

  public static WyndIotConnectionViewModel provideInstance() {
    return new WyndIotConnectionViewModel();
  }

  public static WyndIotConnectionViewModel_Factory create() {
    return INSTANCE;
  }

  /**
   * Does the same as provideInstance.
   */
  public static WyndIotConnectionViewModel newWyndIotConnectionViewModel() {
    return new WyndIotConnectionViewModel();
  }
}
