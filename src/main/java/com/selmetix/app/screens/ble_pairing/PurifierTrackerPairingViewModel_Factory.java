/*
 * Dagger factory for PurifierTrackerPairingViewModel. It uses only the injected no-argument
 * constructor, so view models it builds never read an Intent or touch Bluetooth.
 */
package com.selmetix.app.screens.ble_pairing;

import dagger.internal.Factory;

public final class PurifierTrackerPairingViewModel_Factory implements Factory<PurifierTrackerPairingViewModel> {
  /**
   * The factory is stateless, so this single instance is what create() returns.
   */
  private static final PurifierTrackerPairingViewModel_Factory INSTANCE = new PurifierTrackerPairingViewModel_Factory();

  @Override
  public PurifierTrackerPairingViewModel get() {
    return provideInstance();
  }

  public static PurifierTrackerPairingViewModel provideInstance() {
    return new PurifierTrackerPairingViewModel();
  }

  public static PurifierTrackerPairingViewModel_Factory create() {
    return INSTANCE;
  }

  public static PurifierTrackerPairingViewModel newPurifierTrackerPairingViewModel() {
    return new PurifierTrackerPairingViewModel();
  }
}
