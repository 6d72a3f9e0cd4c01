/*
 * Lets the user pick a device type and routes them to that device's connection screen, handling
 * permissions and returned results. The view model keeps the selected type in LiveData; the
 * activity observes it to slide the begin-pairing button in or out, and runs the actions the view
 * model posts back. Starting a connection first runs the location check, then for Plus, Essential
 * and tracker a Bluetooth request whose success replays the stored launch. Results then chain Plus
 * into tracker setup, open the main screen, verify purifier-tracker pairing, or finish, depending
 * on the close-after-connect flag.
 */
package com.selmetix.app.screens.select_device;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivitySelectDeviceBinding;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.ble_pairing.PurifierTrackerPairingActivity;
import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionActivity;
import com.selmetix.app.screens.connection.wynd_plus.WyndPlusConnectionActivity;
import com.selmetix.app.screens.connection.wynd_tracker.WyndTrackerConnectionActivity;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.utils.DeviceUtils;
import com.selmetix.app.utils.ObjectUtils;
import com.selmetix.app.utils.ViewUtils;
import com.selmetix.app.utils.extensions.MiscellaneousExtensionsKt;

import java.util.Collection;

import kotlin.Unit;

public class SelectDeviceActivity
        extends BaseViewModelActivity<SelectDeviceViewModel.SelectDeviceViewAction, SelectDeviceViewModel, ActivitySelectDeviceBinding>
        implements SelectDeviceViewModel.SelectDeviceViewAction {

    /**
     * Intent extra key; when true, a successful connection or a skip finishes this screen instead
     * of opening the main screen.
     */
    public static final String CLOSE_AFTER_CONNECT_EXTRA = "CLOSE_AFTER_CONNECT_EXTRA";

    private static final int REQUEST_CODE_BLUETOOTH_PERMISSIONS = 1001;
    /**
     * Pixel sizes cached in setupView and used to compute the begin-pairing button's on-screen and
     * off-screen Y targets.
     */
    private int btnHeight;
    private int btnMargin;
    private float screenHeight;
    /**
     * True until the first show or hide of the pairing button, so the initial placement jumps
     * there with zero duration instead of animating.
     */
    private boolean isFirstTime = true;
    /**
     * Launch to replay after the Bluetooth permission request succeeds; each show method
     * overwrites it, so only the most recent pending launch runs.
     */
    private Runnable onBlePermissionSuccess;
    private boolean shouldCloseAfterConnect;

    /**
     * Opens the screen with a shared-element scene transition from sharedView, matched by
     * transitionName; no close-after-connect extra is set, so it reads as false.
     */
    public static void launch(Activity activity,
                              View sharedView,
                              String transitionName) {

        Intent intent = new Intent(activity, SelectDeviceActivity.class);
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity,
                sharedView,
                transitionName);
        activity.startActivity(intent, activityOptions.toBundle());
    }

    public static void launch(Activity activity, boolean shouldCloseAfterConnect) {
        launch(activity, shouldCloseAfterConnect, false);
    }

    /**
     * With clearTask the new activity becomes the root of a fresh task, so its back button is
     * hidden and back presses are ignored.
     */
    public static void launch(Activity activity, boolean shouldCloseAfterConnect, boolean clearTask) {
        Intent intent = new Intent(activity, SelectDeviceActivity.class);
        intent.putExtra(CLOSE_AFTER_CONNECT_EXTRA, shouldCloseAfterConnect);
        if(clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Always clears the task and starts with a scene transition that has no shared elements; the
     * extra is absent, so a later connection opens the main screen.
     */
    public static void launchClearly(Activity activity) {
        Log.d("SELECT_DEVICE", "launchClearly: ");
        Intent intent = new Intent(activity, SelectDeviceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);

        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity);
        activity.startActivity(intent, activityOptions.toBundle());
    }

    @Override
    protected SelectDeviceViewModel createViewModel() {
        ViewModelProvider.Factory factory = new GenericViewModelFactory<SelectDeviceViewModel>() {
            @Override
            protected SelectDeviceViewModel createInstance() {
                return new SelectDeviceViewModel(getIntent());
            }
        };
        return new ViewModelProvider(this, factory).get(SelectDeviceViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTransitionAnimation();
        // Read once here; onActivityResult and skipPairing branch on it.
        shouldCloseAfterConnect = getIntent().getBooleanExtra(CLOSE_AFTER_CONNECT_EXTRA, false);

        // At the task root there is nothing to return to, matching onBackPressed, which ignores
        // back there.
        getBinding().onboardingBackButton.setVisibility(isTaskRoot() ? View.GONE : View.VISIBLE);
        // Registered in onCreate because result launchers must be registered before the activity
        // is started. An empty result map, as when the request is dismissed, counts as a denial
        // just like any false entry.
        requestBlePermissions = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), blePermissionsGranted -> {
            Collection<Boolean> values = blePermissionsGranted.values();
            if (values.size() != 0 && !values.contains(false)) {
                if (onBlePermissionSuccess != null) {
                    onBlePermissionSuccess.run();
                }
            } else {
                informUserOfRequirementForBleAfterDenial();
            }
        });
    }

    private void askRequiredBluetoothPermissions()
    {
        String[] requiredBluetoothPermissions;
        // From Android 12 (S) Bluetooth scanning and connecting have their own runtime
        // permissions; on older versions BLE scanning needs location permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredBluetoothPermissions = new String[2];
            requiredBluetoothPermissions[0] = Manifest.permission.BLUETOOTH_SCAN;
            requiredBluetoothPermissions[1] = Manifest.permission.BLUETOOTH_CONNECT;
        } else {
            requiredBluetoothPermissions = new String[2];
            requiredBluetoothPermissions[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
            requiredBluetoothPermissions[1] = Manifest.permission.ACCESS_FINE_LOCATION;
        }

        requestBlePermissions.launch(requiredBluetoothPermissions);
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Caches the sizes that showPairBtn and hidePairBtn use as animation targets.
        getViewMeasurement();
    }

    private void getViewMeasurement() {
        btnHeight = getResources().getDimensionPixelOffset(R.dimen.button_height);
        btnMargin = getResources().getDimensionPixelOffset(R.dimen.margin_xxxlarge);
        screenHeight = DeviceUtils.getScreenHeight(this);
    }

    private void showTransitionAnimation() {
        Explode explode = new Explode();
        explode.setDuration(400);

        getWindow().setEnterTransition(explode);
        getWindow().setReturnTransition(explode);
        getWindow().setExitTransition(explode);
    }

    @Override
    protected void setupObserverListener() {
        super.setupObserverListener();

        // Every selected-type change moves the pairing button, including the initial WyndUnknown
        // set in the view model's constructor.
        getViewModel().getSelectedType().observe(this, this::onSelectedTypeChanged);
    }

    /**
     * WyndUnknown means nothing is picked yet, so the button is moved away; any concrete type
     * brings it back.
     */
    private void onSelectedTypeChanged(DeviceType selectedType) {
        if (selectedType == DeviceType.WyndUnknown) {
            hidePairBtn();
        } else {
            showPairBtn();
        }
    }

    private void showPairBtn() {
        int duration = isFirstTime ? 0 : 300;
        isFirstTime = false;
        // Made visible before animating so the button is seen while it slides in.
        ViewUtils.show(getBinding().beignPairingBtn);
        // The target leaves the margin plus twice the button height above the screen bottom: with
        // screenHeight 2000, btnMargin 96 and btnHeight 56 it is 2000 − 96 − 112 = 1792 px.
        // Starting from the current Y lets a call that interrupts a slide continue from where the
        // button is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBinding().beignPairingBtn, View.Y,
                getBinding().beignPairingBtn.getY(), screenHeight - btnMargin - btnHeight * 2)
                .setDuration(duration);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
    }

    private void hidePairBtn() {
        int duration = isFirstTime ? 0 : 300;
        isFirstTime = false;

        // Moves the button below the bottom edge (2000 + 112 = 2112 px with the numbers above)
        // instead of changing its visibility, so it stays visible but off-screen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBinding().beignPairingBtn, View.Y,
                getBinding().beignPairingBtn.getY(), screenHeight + btnHeight * 2)
                .setDuration(duration);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
    }

    @Override
    public void showWyndPlusConnectionScreen() {
        // With Bluetooth permissions missing, the launch is stored and the request started; the
        // result callback runs it only when every requested permission is granted.
        if (!MiscellaneousExtensionsKt.bluetoothPermissionsAreOk(this)) {
            onBlePermissionSuccess = () -> WyndPlusConnectionActivity.Companion.launchForResult(this, DeviceType.WyndPlus);
            askRequiredBluetoothPermissions();
            return;
        }

        WyndPlusConnectionActivity.Companion.launchForResult(this, DeviceType.WyndPlus);
    }

    @Override
    public void showWyndEssentialConnectionScreen() {
        if (!MiscellaneousExtensionsKt.bluetoothPermissionsAreOk(this)) {
            // Essential uses the same connection screen as Plus, told apart by the device type
            // passed in.
            onBlePermissionSuccess = () -> WyndPlusConnectionActivity.Companion.launchForResult(this, DeviceType.WyndEssential);
            askRequiredBluetoothPermissions();
            return;
        }

        WyndPlusConnectionActivity.Companion.launchForResult(this, DeviceType.WyndEssential);
    }

    @Override
    public void showWyndTrackerConnectionScreen(boolean isAfterWyndPlus) {
        if (!MiscellaneousExtensionsKt.bluetoothPermissionsAreOk(this)) {
            onBlePermissionSuccess = () -> WyndTrackerConnectionActivity.Companion.launchForResult(this, isAfterWyndPlus);
            askRequiredBluetoothPermissions();
            return;
        }

        WyndTrackerConnectionActivity.Companion.launchForResult(this, isAfterWyndPlus);
    }

    @Override
    public void showWyndHaloConnectionScreen() {
        // Halo and Home Purifier launch directly, without the Bluetooth permission step used for
        // the other types.
        WyndIotConnectionActivity.launchForResult(this, DeviceType.WyndHalo);
    }

    @Override
    public void showWyndPurifierConnectionScreen() {
        WyndIotConnectionActivity.launchForResult(this, DeviceType.WyndHomePurifier);
    }

    @Override
    public void skipPairing() {
        // When opened for a single connection the screen just closes back to the caller; otherwise
        // the main screen replaces the task.
        if (shouldCloseAfterConnect) {
            finishScreen();
            return;
        } else {
            MainActivity.Companion.launchClearly(this);
        }
    }

    void onPermissionGranted() {
        SelectDeviceViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.onPermissionGranted();
        }
    }

    void onPermissionDenied() {
        SelectDeviceViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.onPermissionDenied();
        }
    }

    @Override
    public void checkPermissionBeforeStartConnecting() {
        // Both callbacks are installed before the check so either outcome reaches the view model;
        // they return Unit.INSTANCE because they implement Kotlin function types.
        setOnPermissionGranted(() -> {
            onPermissionGranted();
            return Unit.INSTANCE;
        });
        setOnPermissionDenied(() -> {
            onPermissionDenied();
            return Unit.INSTANCE;
        });

        checkLocationPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Order matters. The tracker's code with RESULT_OK always reaches checkPairingIfNeeded
        // through one branch or the other. The Essential, Halo and Home Purifier codes open the
        // main screen only when not closing after connect; otherwise they fall to the final branch
        // and finish. WyndIotConnectionActivity launches the Home Purifier with HALO_REQUEST_CODE
        // and the Halo with PURIFIER_REQUEST_CODE.
        if(requestCode == WyndTrackerConnectionActivity.TRACKER_REQUEST_CODE && resultCode == RESULT_OK && !shouldCloseAfterConnect) {
            checkPairingIfNeeded(data);
        } else if(requestCode == WyndPlusConnectionActivity.PLUS_REQUEST_CODE && resultCode == RESULT_OK) {
            // A successful Plus connection always continues into tracker setup marked as following
            // a Plus, whatever the close-after-connect flag.
            showWyndTrackerConnectionScreen(true);
        } else if(requestCode == WyndPlusConnectionActivity.ESSENTIAL_REQUEST_CODE && resultCode == RESULT_OK && !shouldCloseAfterConnect) {
            MainActivity.Companion.launchClearly(this);
        } else if (requestCode == WyndIotConnectionActivity.HALO_REQUEST_CODE && resultCode == RESULT_OK && !shouldCloseAfterConnect){
            MainActivity.Companion.launchClearly(this);
        } else if (requestCode == WyndIotConnectionActivity.PURIFIER_REQUEST_CODE && resultCode == RESULT_OK && !shouldCloseAfterConnect) {
            MainActivity.Companion.launchClearly(this);
        } else if(requestCode == WyndTrackerConnectionActivity.TRACKER_REQUEST_CODE && resultCode == RESULT_OK) {
            checkPairingIfNeeded(data);
        } else if (resultCode == RESULT_OK) {
            // Any other successful result finishes this screen; cancelled or failed results leave
            // the user here to choose again.
            finishScreen();
        }
    }

    private void checkPairingIfNeeded(@Nullable Intent data) {
        // Only a tracker set up right after a Plus checks pairing; a null result or a missing
        // extra just finishes the screen.
        if (data != null && data.getBooleanExtra("AFTER_WYND_PLUS_EXTRA", false)) {
            determinePairingStatus();
        } else {
            finishScreen();
        }
    }

    private void determinePairingStatus() {
        // When the purifier's stored tracker address equals the last connected tracker's, pairing
        // is confirmed and the main screen opens; otherwise the pairing screen is launched.
        if (ObjectUtils.equals(Preferences.getPurifierTrackerAddress(), Preferences.getLastConnectedTrackerAddress())) {
            showMessage(R.string.pairing_good_to_go);
            MainActivity.Companion.launchClearly(this);
        } else {
            showMessage(R.string.pairing_failed);
            PurifierTrackerPairingActivity.launch(this, true);
        }
    }

    @Override
    public void onBackPressed() {
        // At the task root back is swallowed, so the user leaves only by pairing or skipping.
        if (!isTaskRoot()) {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_device;
    }

    @Override
    protected SelectDeviceViewModel.SelectDeviceViewAction createViewActionHandler() {
        // The activity is its own action handler, so actions posted by the view model call the
        // methods above.
        return this;
    }
}
