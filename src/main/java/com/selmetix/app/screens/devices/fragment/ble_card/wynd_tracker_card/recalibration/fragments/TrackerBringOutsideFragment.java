/*
 * Shows the step that asks the user to take the tracker outside. It has a confirm button and a
 * cancel button, and both report to the shared calibration view model.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import com.selmetix.app.R;

public class TrackerBringOutsideFragment extends BaseCalibrationFragment {
    public static TrackerBringOutsideFragment build() {
        return new TrackerBringOutsideFragment();
    }

    /**
     * Only header and button texts are set here; this card gets no description text.
     */
    @Override protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_bring_outside));
        getBinding().card.setActionButtonText(getString(R.string.calibration_im_outside));
        getBinding().card.setCancelButtonText(getString(R.string.cancel));
    }

    /**
     * Confirm goes to onImOutsideClicked, which leaves the choice of the next step to the view
     * model, while cancel takes the common cancel path.
     */
    @Override protected void setupListeners() {
        getBinding().card.setActionButtonClickListener(view -> getViewModel().onImOutsideClicked());
        getBinding().card.setCancelButtonClickListener(view -> getViewModel().onCancelClicked());
    }
}
