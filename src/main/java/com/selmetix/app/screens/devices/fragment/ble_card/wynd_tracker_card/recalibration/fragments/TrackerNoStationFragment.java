/*
 * Shows the calibration card for when no air-quality station is available. setupCard fills the
 * header, the description and a single action button, and setupListeners sends that button's click
 * to the view model's okay handler.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import com.selmetix.app.R;

public class TrackerNoStationFragment extends BaseCalibrationFragment {

    public static TrackerNoStationFragment build() {
        return new TrackerNoStationFragment();
    }

    @Override
    protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_no_air_quality));
        getBinding().card.setDescriptionText(getString(R.string.calibration_sorry_no_stations));

        getBinding().card.setActionButtonText(getString(R.string.okay));
    }

    @Override
    protected void setupListeners() {
        // No cancel button is set up here, so okay is the only way this card passes control back
        // to the view model.
        getBinding().card.setActionButtonClickListener(view -> getViewModel().onOkayClicked());
    }
}
