/*
 * Shows a card asking the user to confirm a factory reset. Okay goes to the view model's
 * reset-confirmation handler, and Cancel goes to its shared cancel handler, so the fragment only
 * fills in text and wires up clicks.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import com.selmetix.app.R;

public class TrackerResetFragment extends BaseCalibrationFragment {

    public static TrackerResetFragment build() {
        return new TrackerResetFragment();
    }

    @Override
    protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_reset_question));
        getBinding().card.setDescriptionText(getString(R.string.calibration_reset_confirmation));

        getBinding().card.setActionButtonText(getString(R.string.okay));
        getBinding().card.setCancelButtonText(getString(R.string.cancel));
    }

    @Override
    protected void setupListeners() {
        // Okay triggers the factory-reset confirmation, not the plain okay handler that the
        // no-station and success cards use.
        getBinding().card.setActionButtonClickListener(view -> getViewModel().onConfirmFactoryResetClicked());
        getBinding().card.setCancelButtonClickListener(view -> getViewModel().onCancelClicked());
    }
}
