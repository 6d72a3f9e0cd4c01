/*
 * Shows the confirmation after a factory reset, with a single okay button that reports to the view
 * model.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import com.selmetix.app.R;

public class TrackerFactoryResetSuccess extends BaseCalibrationFragment {
    public static TrackerFactoryResetSuccess build() {
        return new TrackerFactoryResetSuccess();
    }

    /**
     * No cancel text or cancel listener is set, which leaves okay as the only wired action.
     */
    @Override protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_factory_success));
        getBinding().card.setDescriptionText(getString(R.string.calibration_factory_success_desc));
        getBinding().card.setActionButtonText(getString(R.string.okay));
    }

    @Override protected void setupListeners() {
        getBinding().card.setActionButtonClickListener(view -> getViewModel().onOkayClicked());
    }
}
