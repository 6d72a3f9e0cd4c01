/*
 * Shows the recalibration card while recalibration is running. The action button is disabled and
 * serves only as a label for the counter, while Cancel goes to the view model. When the fragment
 * is ready it tells the view model, and each value the view model publishes on its points counter
 * is written into the button text.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments;

import android.util.Log;

import com.selmetix.app.R;

public class TrackerProgressFragment extends BaseCalibrationFragment {

    private final long timerDuration = 150000; // 2m 30s
    private final long tickDuration = 1000;   // 1s


    public static TrackerProgressFragment build() {
        return new TrackerProgressFragment();
    }

    private String formatLeftTime(long time) {
        return String.format(getString(R.string.calibration_time_left_format), time / 1000);
    }

    private void setupPleaseWaitText(int counter) {
        Log.d(TAG, "counter tick: " + counter);
        // The counter value goes into the time-left format as a whole number. For example, 90
        // fills the format's single argument with 90.
        getBinding().card.setActionButtonText(formatLeftTimeWithCounter(counter));
    }

    private String formatLeftTimeWithCounter(int counter) {
        return String.format(getString(R.string.calibration_time_left_format), counter);
    }

    @Override
    protected void setupCard() {
        getBinding().card.setHeaderText(getString(R.string.calibration_recalibrating));
        getBinding().card.setDescriptionText(getString(R.string.calibration_be_patient));

        getBinding().card.setCancelButtonText(getString(R.string.cancel));
        // The button stays disabled so that its text shows the counter without reacting to taps.
        getBinding().card.setEnabledActionButton(false);
    }


    @Override
    protected void setupListeners() {
        getBinding().card.setCancelButtonClickListener(view -> getViewModel().onCancelClicked());
    }

    @Override
    protected void setupObservers() {
        // The observer is tied to this fragment's lifecycle, so counter updates stop reaching the
        // card once the fragment is destroyed.
        getViewModel().getPointsCounter().observe(this, this::setupPleaseWaitText);
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();

        // The view model is told only after the base class has finished its own ready handling.
        getViewModel().onProgressFragmentReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
