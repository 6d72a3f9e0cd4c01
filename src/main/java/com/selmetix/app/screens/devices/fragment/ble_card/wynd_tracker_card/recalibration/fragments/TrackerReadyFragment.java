/*
 * Shows the confirmation card that comes before recalibration starts. The card offers Start and
 * Cancel buttons, and setupListeners forwards each one to its own view-model handler, so the
 * fragment itself keeps no state.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import com.selmetix.app.R;

public class TrackerReadyFragment extends BaseCalibrationFragment {

    public static TrackerReadyFragment build() {
        return new TrackerReadyFragment();
    }

    @Override
    protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_ready_to_recalibrate));
        getBinding().card.setDescriptionText(getString(R.string.calibration_make_sure));

        getBinding().card.setActionButtonText(getString(R.string.calibration_start));
        getBinding().card.setCancelButtonText(getString(R.string.cancel));
    }

    @Override
    protected void setupListeners() {
        // Start is the path into recalibration, while Cancel uses the same cancel handler as the
        // other calibration cards.
        getBinding().card.setActionButtonClickListener(view -> getViewModel().onStartRecalibrationClicked());
        getBinding().card.setCancelButtonClickListener(view -> getViewModel().onCancelClicked());
    }
}
