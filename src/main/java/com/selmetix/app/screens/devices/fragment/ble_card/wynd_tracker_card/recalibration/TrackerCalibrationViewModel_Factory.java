/*
 * Builds TrackerCalibrationViewModel through its no-argument constructor, using a single shared
 * factory instance.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration;

import dagger.internal.Factory;

public final class TrackerCalibrationViewModel_Factory implements Factory<TrackerCalibrationViewModel> {
  /**
   * The factory holds no state, so one shared instance serves every create() call.
   */
  private static final TrackerCalibrationViewModel_Factory INSTANCE = new TrackerCalibrationViewModel_Factory();

  @Override
  public TrackerCalibrationViewModel get() {
    return provideInstance();
  }

  public static TrackerCalibrationViewModel provideInstance() {
    return new TrackerCalibrationViewModel();
  }

  public static TrackerCalibrationViewModel_Factory create() {
    return INSTANCE;
  }

  /**
   * Like provideInstance, this builds a new view model on each call. The activity's
   * createViewModel uses the constructor that takes the intent instead.
   */
  public static TrackerCalibrationViewModel newTrackerCalibrationViewModel() {
    return new TrackerCalibrationViewModel();
  }
}
