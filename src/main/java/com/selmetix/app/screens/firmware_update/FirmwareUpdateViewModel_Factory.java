/*
 * Supplies FirmwareUpdateViewModel objects, which take no constructor arguments, through a Dagger
 * Factory. create always returns the one shared INSTANCE. get, provideInstance and
 * newFirmwareUpdateViewModel each build a new view model on every call.
 */
package com.selmetix.app.screens.firmware_update;

import dagger.internal.Factory;

public final class FirmwareUpdateViewModel_Factory implements Factory<FirmwareUpdateViewModel> {
  private static final FirmwareUpdateViewModel_Factory INSTANCE = new FirmwareUpdateViewModel_Factory();

  @Override
  public FirmwareUpdateViewModel get() {
    return provideInstance();
  }

  public static FirmwareUpdateViewModel provideInstance() {
    return new FirmwareUpdateViewModel();
  }

  public static FirmwareUpdateViewModel_Factory create() {
    return INSTANCE;
  }

  public static FirmwareUpdateViewModel newFirmwareUpdateViewModel() {
    return new FirmwareUpdateViewModel();
  }
}
