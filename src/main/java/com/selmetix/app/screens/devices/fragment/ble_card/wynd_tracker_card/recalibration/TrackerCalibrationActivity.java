/*
 * Runs the tracker recalibration flow as one activity whose view model decides which step is
 * shown. The activity is its own view-action handler. The view model calls the show and close
 * methods below, and each show method swaps in a newly built step fragment with a right-to-left
 * animation. The tracker address arrives in the launch intent, and the view model is built from
 * that intent. When the view model yields an address, the activity watches that tracker and closes
 * the flow with a message once the tracker is null or disconnected.
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseActivityKt;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityTrackerCalibrationBinding;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerBringOutsideFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerCheckingFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerFactoryResetSuccess;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerInvitationFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerLocationPermissionFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerNoStationFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerProgressFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerReadyFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerResetFragment;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.TrackerSuccessFragment;
import com.selmetix.app.utils.IntentUtils;

public class TrackerCalibrationActivity extends BaseViewModelActivity<TrackerCalibrationViewModel.ITrackerCalibrationViewAction, TrackerCalibrationViewModel, ActivityTrackerCalibrationBinding> implements TrackerCalibrationViewModel.ITrackerCalibrationViewAction {
    /**
     * launch stores the tracker address under this key, and createViewModel hands the whole intent
     * to the view model, so any other launcher has to use the same key.
     */
    public static final String DEVICE_ADDRESS_EXTRA = "DEVICE_ADDRESS_EXTRA";

    @Override protected int getLayoutResId() {
        return R.layout.activity_tracker_calibration;
    }

    public static void launch(Context context, String trackerAddress) {
        var intent = new Intent(context, TrackerCalibrationActivity.class);
        intent.putExtra(DEVICE_ADDRESS_EXTRA, trackerAddress);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The invitation screen is shown only on first creation; after recreation the restored
        // step stays. The later steps pass true where this one passes false.
        if (savedInstanceState == null) {
            showFragment(TrackerInvitationFragment.build(), false);
        }

        // If the view model or its tracker address is null, no connection watch is set up, and the
        // flow then runs without the lost-connection close.
        if (getViewModel() != null) {
            var address = getViewModel().getTrackerAddress();
            if (address != null) {
                // The observer is bound to this activity's lifecycle. A null tracker and a
                // disconnected one both end the flow with the same lost-connection message,
                // whatever step is showing.
                getViewModel().observeTracker(address).observe(this, tracker -> {
                    if (tracker == null || !tracker.isConnected()) {
                        closeScreenWithMessage(getString(R.string.calibration_lost_connection));
                    }
                });
            }
        }
    }

    /**
     * ViewModelProvider runs createInstance only when this activity has no view model yet. After
     * recreation it returns the existing instance, which still holds the intent it was first built
     * from.
     */
    @Override protected TrackerCalibrationViewModel createViewModel() {
        return new ViewModelProvider(this, new GenericViewModelFactory<TrackerCalibrationViewModel>() {
            @Override protected TrackerCalibrationViewModel createInstance() {
                return new TrackerCalibrationViewModel(getIntent());
            }
        }).get(TrackerCalibrationViewModel.class);
    }

    /**
     * The activity implements the view-action interface itself, so the view model's navigation
     * calls land in the methods below.
     */
    @Override protected TrackerCalibrationViewModel.ITrackerCalibrationViewAction createViewActionHandler() {
        return this;
    }

    /**
     * Every show method builds a new fragment instance, so a step reached twice starts from a
     * freshly set-up card instead of an earlier one.
     */
    @Override public void showCheckingScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, TrackerCheckingFragment.build(), true);
    }

    @Override public void showReadyToRecalibrateScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, TrackerReadyFragment.build(), true);
    }

    @Override public void showCalibrationProgressScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, TrackerProgressFragment.build(), true);
    }

    @Override public void closeScreen() {
        finishScreen();
    }

    @Override public void showReadyToResetScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, TrackerResetFragment.build(), true);
    }

    @Override public void showFactoryResetSuccessScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, TrackerFactoryResetSuccess.build(), true);
    }

    @Override public void showCalibrationSuccessScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, TrackerSuccessFragment.build(), true);
    }

    @Override public void showBringOutsideScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, TrackerBringOutsideFragment.build(), true);
    }

    /**
     * This is called by the view model and also by the connection observer in onCreate.
     */
    @Override public void closeScreenWithMessage(String message) {
        showMessage(message);
        finishScreen();
    }

    /**
     * The activity finishes right after opening the app's settings, so coming back from settings
     * does not resume this flow; the user has to launch it again.
     */
    @Override public void openSettingsClosingScreen() {
        IntentUtils.openAppSettings(this);
        finishScreen();
    }

    @Override public void showLocationPermissionDeniedScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, TrackerLocationPermissionFragment.build(), true);
    }

    @Override public void showNoStationsNearbyScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, TrackerNoStationFragment.build(), true);
    }

    /**
     * Back finishes the whole flow from any step, and super.onBackPressed is not called, so no
     * default back handling runs.
     */
    @Override public void onBackPressed() {
        finishScreen();
    }
}
