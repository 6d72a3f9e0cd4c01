/*
 * Shows the confirmation screen after a device finishes setup, choosing the device image and title
 * from the type string in the launch intent. Callers start it with launch or launchForResult,
 * which both put the type and device id extras, and each later decision re-reads the type extra
 * from the intent. Pressing OK finishes with RESULT_OK for Bluetooth types. For the other types it
 * first opens a location picker and finishes with RESULT_OK once that picker returns. Back is
 * honoured only for Bluetooth types.
 */
package com.selmetix.app.screens.common.connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseDataBindingActivity;
import com.selmetix.app.databinding.ActivityConnectedBinding;
import com.selmetix.app.di.Henson;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.utils.ViewUtils;

public class ConnectedActivity extends BaseDataBindingActivity<ActivityConnectedBinding> {

    /**
     * Values for the type extra. getCorrectDeviceType and isBluetoothDevice throw
     * IllegalStateException on any string not listed here, so a new type has to be added to both
     * switches as well as to setupView.
     */
    public static final String WYND_HALO_CONNECTED = "WYND_HALO_CONNECTED";
    public static final String WYND_ESSENTIAL_CONNECTED = "WYND_ESSENTIAL_CONNECTED";
    public static final String WYND_TRACKER_CONNECTED = "WYND_TRACKER_CONNECTED";
    public static final String WYND_TRACKER_AFTER_WIND_PLUS_CONNECTED = "WYND_TRACKER_AFTER_WIND_PLUS_CONNECTED";
    public static final String WYND_HOME_PURIFIER_CONNECTED = "WYND_HOME_PURIFIER_CONNECTED";
    public static final String WYND_PLUS_CONNECTED = "WYND_PLUS_CONNECTED";
    /**
     * Request code used by launchForResult, so the calling activity can match this screen's
     * RESULT_OK in its own onActivityResult.
     */
    public static final int CONNECTED_REQUEST_CODE = 8;
    private static final String EXTRA_DEVICE_TYPE = "EXTRA_DEVICE_TYPE";

    private static final String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";
    private static final int LOCATION_PICK_REQUEST_CODE = 9104;

    public static void launch(Context context, String type, String deviceId) {
        Log.d("CHECK_ACTIVITY", "launch: ");
        Intent intent = new Intent(context, ConnectedActivity.class);
        intent.putExtra(EXTRA_DEVICE_TYPE, type);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        // NO_HISTORY keeps this screen off the back stack once the user leaves it.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    public static void launchForResult(Activity context, String type, String deviceId) {
        Log.d("CHECK_ACTIVITY", "launchRESULT: ");
        Intent intent = new Intent(context, ConnectedActivity.class);
        intent.putExtra(EXTRA_DEVICE_TYPE, type);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        intent.setFlags(intent.getFlags());
        context.startActivityForResult(intent, CONNECTED_REQUEST_CODE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_connected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    private void setupView() {
        // All five device images are hidden first so that only the one matched below is visible; a
        // type with no case leaves every image hidden.
        ViewUtils.hide(getBinding().wyndPlusImage, getBinding().wyndTrackerImage, getBinding().wyndHaloImage, getBinding().wyndPurifierImage, getBinding().wyndEssentialImage);
        getBinding().okButton.setOnClickListener(view -> openRoomOrFinishScreen());
        // The type extra must be present, because a switch on a null String throws
        // NullPointerException. Halo and home purifier also hide the description and swap the
        // title to the setup-completed text. The tracker cases fall through to the default break.
        switch (getIntent().getStringExtra(EXTRA_DEVICE_TYPE)) {
            case WYND_HALO_CONNECTED:
                ViewUtils.show(getBinding().wyndHaloImage);
                getBinding().descriptionTv.setVisibility(View.GONE);
                getBinding().titleTv.setText(R.string.connected_screen_setup_completed);
                break;
            case WYND_ESSENTIAL_CONNECTED:
                ViewUtils.show(getBinding().wyndEssentialImage);
                break;
            case WYND_HOME_PURIFIER_CONNECTED:
                ViewUtils.show(getBinding().wyndPurifierImage);
                getBinding().descriptionTv.setVisibility(View.GONE);
                getBinding().titleTv.setText(R.string.connected_screen_setup_completed);
                break;
            case WYND_PLUS_CONNECTED:
                ViewUtils.show(getBinding().wyndPlusImage);
                break;
            case WYND_TRACKER_CONNECTED:
            case WYND_TRACKER_AFTER_WIND_PLUS_CONNECTED:
                ViewUtils.show(getBinding().wyndTrackerImage);
            default:
                break;
        }
    }

    private void openRoomOrFinishScreen() {
        // Non-Bluetooth devices go on to room selection with their id and mapped DeviceType; the
        // picker's result comes back in onActivityResult under LOCATION_PICK_REQUEST_CODE.
        if (!isBluetoothDevice()) {
            String deviceId = getIntent().getStringExtra(EXTRA_DEVICE_ID);
            startActivityForResult(Henson.with(this)
                    .gotoLocationPickActivity()
                    .deviceId(deviceId)
                    .deviceType(getCorrectDeviceType())
                    .build(), LOCATION_PICK_REQUEST_CODE);
        } else {
            finishScreen();
        }
    }

    private DeviceType getCorrectDeviceType() {
        // Maps the type extra to a DeviceType, folding both tracker strings into one value: for
        // example WYND_TRACKER_AFTER_WIND_PLUS_CONNECTED gives DeviceType.WyndTracker.
        switch (getIntent().getStringExtra(EXTRA_DEVICE_TYPE)) {
            case WYND_HALO_CONNECTED:
                return DeviceType.WyndHalo;
            case WYND_ESSENTIAL_CONNECTED:
                return DeviceType.WyndEssential;
            case WYND_HOME_PURIFIER_CONNECTED:
                return DeviceType.WyndHomePurifier;
            case WYND_PLUS_CONNECTED:
                return DeviceType.WyndPlus;
            case WYND_TRACKER_CONNECTED:
            case WYND_TRACKER_AFTER_WIND_PLUS_CONNECTED:
                return DeviceType.WyndTracker;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a call to super, back is ignored for halo and home purifier, so the user has to
        // go through OK and the location picker.
        if (isBluetoothDevice())
            finishScreen();
    }

    private void finishScreen() {
        Log.d("CHECK_ACTIVITY", "finishScreen: connected activity set result");
        // Callers started through launchForResult receive RESULT_OK with no data Intent.
        setResult(RESULT_OK);
        finish();
    }

    private boolean isBluetoothDevice() {
        // Essential, plus and both tracker types count as Bluetooth; halo and home purifier do
        // not.
        switch (getIntent().getStringExtra(EXTRA_DEVICE_TYPE)) {
            case WYND_ESSENTIAL_CONNECTED:
            case WYND_PLUS_CONNECTED:
            case WYND_TRACKER_CONNECTED:
            case WYND_TRACKER_AFTER_WIND_PLUS_CONNECTED:
                return true;
            case WYND_HOME_PURIFIER_CONNECTED:
            case WYND_HALO_CONNECTED:
                return false;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the location picker, a cancel included, finishes this screen with
        // RESULT_OK; other request codes go to the base class.
        if (requestCode == LOCATION_PICK_REQUEST_CODE) {
            finishScreen();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
