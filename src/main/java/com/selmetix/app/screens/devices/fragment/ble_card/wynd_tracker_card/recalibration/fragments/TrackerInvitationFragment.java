/*
 * Shows the opening step of the flow. It offers recalibrate and cancel, plus a reset-to-factory
 * option whose text appears only when the tracker is not factory calibrated. Every click is
 * forwarded to the shared view model.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import android.util.Log;

import com.selmetix.app.R;

public class TrackerInvitationFragment extends BaseCalibrationFragment {
    public static TrackerInvitationFragment build() {
        return new TrackerInvitationFragment();
    }

    @Override protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_tracker_recalibration));
        getBinding().card.setDescriptionText(getString(R.string.calibration_would_you));
        getBinding().card.setActionButtonText(getString(R.string.calibration_recalibrate));
        getBinding().card.setCancelButtonText(getString(R.string.cancel));

        // This runs after the main texts are set, so the secondary button text is added on top of
        // them only in the not-factory-calibrated case.
        determineFactoryCalibration();
    }

    @Override protected void setupListeners() {
        getBinding().card.setActionButtonClickListener(view -> getViewModel().onRecalibrateClicked());
        getBinding().card.setCancelButtonClickListener(view -> getViewModel().onCancelClicked());
        // The secondary listener is attached in every case, even though the button text is only
        // set when the tracker is not factory calibrated.
        getBinding().card.setSecondaryActionButtonClickListener(view -> getViewModel().onFactoryRecalibrateClicked());
    }

    private void determineFactoryCalibration() {
        Log.d(TAG, "is factory calibrated: " + getViewModel().isFactoryCalibrated());
        // When the tracker is already factory calibrated, this branch is skipped and the secondary
        // button gets no text.
        if (!getViewModel().isFactoryCalibrated())
            getBinding().card.setSecondaryActionButtonText(getString(R.string.calibration_reset_to_factory));
    }

}
