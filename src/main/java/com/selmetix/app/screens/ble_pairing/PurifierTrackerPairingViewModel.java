/*
 * Drives the purifier tracker pairing screen. Built from an Intent, it reads whether to open the
 * main screen afterwards and switches Bluetooth off. When the user confirms the device glowed
 * green, it checks Bluetooth permissions and leaves at once if the adapter is on; otherwise it
 * enables the adapter, shows loading and waits. The wait is tracked in isWaitingToExit until
 * onBluetoothStateChanged fires. Skip and back take the same exit path.
 */
package com.selmetix.app.screens.ble_pairing;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.screens.main.MainActivity;

import javax.inject.Inject;

public class PurifierTrackerPairingViewModel extends BaseViewModel<PurifierTrackerPairingViewModel.IPurifierTrackerPairingViewAction> {
    /**
     * Taken from the SHOULD_GO_TO_MAIN extra. It is false when the extra is absent or when the
     * injected constructor is used.
     */
    private boolean shouldGoToMain = false;

    /**
     * Set only when initExit had to enable Bluetooth itself.
     */
    private boolean isWaitingToExit = false;

    /**
     * The injected constructor leaves both flags false and does not touch Bluetooth.
     */
    @Inject
    PurifierTrackerPairingViewModel() {
    }

    public PurifierTrackerPairingViewModel(Intent intent) {
        this.shouldGoToMain = intent.getBooleanExtra("SHOULD_GO_TO_MAIN", false);
        disableBluetooth();
    }

    public void onBluetoothStateChanged(boolean enabled) {
        // The enabled argument is ignored, so any state callback that arrives while waiting
        // triggers the exit.
        if (isWaitingToExit)
            exitOrGoToMain();
    }

    private void disableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.isEnabled()) adapter.disable();
    }

    private void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) adapter.enable();
    }

    public void onGlowedGreenClicked() {
        if (App.context.areBTPermissionsOk()) {
            initExit();
        } else {
            // From Android 12 (S) on, the hint names the nearby devices permission; older versions
            // name the location permission.
            int resID = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? R.string.alert_title_prompt_nearby_devices_permission : R.string.title_permission_location);
            Toast.makeText(App.context, App.context.getString(resID), Toast.LENGTH_LONG).show();
        }
    }

    private void initExit() {
        // Bluetooth is already on, so the screen leaves without waiting.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            exitOrGoToMain();
            return;
        }
        enableBluetooth();
        showLoading();
        isWaitingToExit = true;
    }

    private void exitOrGoToMain() {
        if (shouldGoToMain) MainActivity.Companion.launchClearly(getContext());
        else super.onBackBtnClicked();
    }


    /**
     * Listeners
     */
    public void onSkipPairingClicked() {
        exitOrGoToMain();
    }

    @Override
    public void onBackBtnClicked() {
        exitOrGoToMain();
    }

    public interface IPurifierTrackerPairingViewAction extends IBaseViewAction {
    }
}
