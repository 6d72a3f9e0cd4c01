/*
 * Shows the step for denied location permission. The action button reports goToSettingsClicked to
 * the view model, and the "maybe later" button takes the common cancel path.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import com.selmetix.app.R;

public class TrackerLocationPermissionFragment extends BaseCalibrationFragment {
    public static TrackerLocationPermissionFragment build() {
        return new TrackerLocationPermissionFragment();
    }

    @Override protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_location_not_allowed));
        getBinding().card.setDescriptionText(getString(R.string.calibration_to_see_air_quality));
        getBinding().card.setActionButtonText(getString(R.string.calibration_go_to_settings));
        getBinding().card.setCancelButtonText(getString(R.string.calibration_maybe_later));
    }

    /**
     * This fragment opens nothing itself; both buttons only notify the view model, which decides
     * what happens next.
     */
    @Override protected void setupListeners() {
        getBinding().card.setActionButtonClickListener(view -> getViewModel().goToSettingsClicked());
        getBinding().card.setCancelButtonClickListener(view -> getViewModel().onCancelClicked());
    }
}
