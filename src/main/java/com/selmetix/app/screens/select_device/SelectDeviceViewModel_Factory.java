/*
 * Supplies SelectDeviceViewModel instances through the no-argument constructor; the factory holds
 * no state, so create returns one shared INSTANCE while get and the static methods each build a
 * new view model.
 */
package com.selmetix.app.screens.select_device;

import dagger.internal.Factory;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectDeviceViewModel_Factory implements Factory<SelectDeviceViewModel> {
  private static final SelectDeviceViewModel_Factory INSTANCE = new SelectDeviceViewModel_Factory();

  @Override
  public SelectDeviceViewModel get() {
    return provideInstance();
  }

  public static SelectDeviceViewModel provideInstance() {
    return new SelectDeviceViewModel();
  }

  public static SelectDeviceViewModel_Factory create() {
    return INSTANCE;
  }

  public static SelectDeviceViewModel newSelectDeviceViewModel() {
    return new SelectDeviceViewModel();
  }
}
