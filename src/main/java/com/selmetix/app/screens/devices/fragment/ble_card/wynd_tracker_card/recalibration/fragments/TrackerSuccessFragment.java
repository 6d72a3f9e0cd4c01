/*
 * Shows the card reporting that recalibration succeeded. setupCard sets the header, the
 * description and one action button, and setupListeners passes that button's click to the view
 * model's okay handler, the same handler the no-station card uses.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import com.selmetix.app.R;

public class TrackerSuccessFragment extends BaseCalibrationFragment {

    public static TrackerSuccessFragment build() {
        return new TrackerSuccessFragment();
    }

    @Override
    protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_success));
        getBinding().card.setDescriptionText(getString(R.string.calibration_updated_successfully));


        getBinding().card.setActionButtonText(getString(R.string.okay));
    }

    @Override
    protected void setupListeners() {
        // With no cancel button on this card, the okay click is its only exit to the view model.
        getBinding().card.setActionButtonClickListener(view -> getViewModel().onOkayClicked());
    }
}
