/*
 * Shows a waiting step. Once the fragment is ready it asks for the required Bluetooth permissions
 * and reports a grant to the view model, and only the cancel button is clickable meanwhile.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import com.selmetix.app.R;

public class TrackerCheckingFragment extends BaseCalibrationFragment {
    public static TrackerCheckingFragment build() {
        return new TrackerCheckingFragment();
    }

    @Override protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_checking));
        getBinding().card.setActionButtonText(getString(R.string.calibration_please_wait));
        getBinding().card.setCancelButtonText(getString(R.string.cancel));
        // The action button only shows the wait text and is disabled, so setupListeners attaches
        // no click listener to it.
        getBinding().card.setEnabledActionButton(false);
    }

    @Override protected void setupListeners() {
        getBinding().card.setCancelButtonClickListener(view -> getViewModel().onCancelClicked());
    }

    @Override protected void onFragmentReady() {
        // The success callback is registered before the request is made, so the result finds it.
        // Its lambda returns Unit because the callback has a Kotlin function type, and a grant is
        // reported as onLocationPermissionGranted.
        setOnBlePermissionSuccess(() -> { getViewModel().onLocationPermissionGranted(); return kotlin.Unit.INSTANCE; });
        askRequiredBluetoothPermissions();
    }
}
