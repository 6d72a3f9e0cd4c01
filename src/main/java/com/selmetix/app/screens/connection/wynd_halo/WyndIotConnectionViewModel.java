/*
 * Drives a step-by-step setup flow that puts a Wynd device onto the phone's home Wi-Fi. A stack of
 * WyndHaloViewState records the screens; its top is the current screen, and each push or pop posts
 * an animateForward or animateBackwards action to the view. Wi-Fi scans fill wifiScanResults,
 * which supplies the home network's security type and frequency, and the device's own access
 * point. Once the phone joins that access point, IOTInteractor provisions the device and reports
 * progress by broadcast to the registered receiver. The constructor that takes an Intent must be
 * used, since only it sets up the Wi-Fi manager, the timers and the receiver.
 */
package com.selmetix.app.screens.connection.wynd_halo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.connection.help.HelpActivity;
import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.services.iot.IOTInteractor;
import com.selmetix.app.utils.DeviceUtils;
import com.selmetix.app.utils.HandlerManager;
import com.selmetix.app.utils.wifi.AccessPointState;
import com.selmetix.app.utils.wifi.IOTDeviceConnector;
import com.selmetix.app.utils.wifi.WifiConnector;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class WyndIotConnectionViewModel extends BaseViewModel<WyndIotConnectionViewModel.WyndHaloConnectionViewAction> {

    public static final String PLUG_YOUR_DEVICE_SCREEN = "PLUG_YOUR_DEVICE_SCREEN";
    public static final String DEVICE_TUTORIAL_SCREEN = "DEVICE_TUTORIAL_SCREEN";
    public static final String NO_WIFI_SCREEN = "NO_WIFI_SCREEN";
    public static final String ENTER_WIFI_PASSWORD_SCREEN = "ENTER_WIFI_PASSWORD_SCREEN";
    public static final String CONFIRM_WIFI_SCREEN = "CONFIRM_WIFI_SCREEN";
    public static final String SELECT_DEVICE_WIFI_SCREEN = "SELECT_DEVICE_WIFI_SCREEN";
    public static final String LEAVE_FLAG = "LEAVE_FLAG";
    public static final String FIRST_HELP = "FIRST_HELP";
    public static final String LIGHTS_HELP = "LIGHTS_HELP";
    public static final String FACTORY_RESET_SCREEN = "FACTORY_RESET_SCREEN";
    public static final String FIRST_PROBLEM_SCREEN = "FIRST_PROBLEM_SCREEN";
    public static final String WIFI_TROUBLESHOOTING = "WIFI_TROUBLESHOOTING";

    /**
     * Maps a screen to the help page reopened from the factory-reset screen; only these three
     * screens have one.
     */
    private static final HashMap<String, String> screenToHelpMap = new HashMap<String, String>() {{
        put(PLUG_YOUR_DEVICE_SCREEN, LIGHTS_HELP);
        put(DEVICE_TUTORIAL_SCREEN, FIRST_HELP);
        put(SELECT_DEVICE_WIFI_SCREEN, WIFI_TROUBLESHOOTING);
    }};

    /**
     * Frequencies are in MHz, so 2.4 GHz channels such as 2437 pass, while 5 GHz channels such as
     * 5180 are at or above the bound and trigger the frequency warnings.
     */
    public static final int WIFI_FREQUENCY_TOP_BOUND = 3000;
    /**
     * Delay in milliseconds for both the rescan timer and the security lookup timeout.
     */
    private static final int SCAN_DELAY = 10000;
    private static final int MAX_SCAN_TRY_COUNT = 3;
    private static final int MAX_EMPTY_SCANS_IN_A_ROW = 10;

    private MutableLiveData<String> currentSSID = new MutableLiveData<>();
    private MutableLiveData<String> deviceSSID = new MutableLiveData<>();
    /**
     * Evaluated during field initialisation, before either constructor body runs.
     */
    private MutableLiveData<String> wifiPassword = new MutableLiveData<>(getWifiPassInitialValue());
    private MutableLiveData<Boolean> enableLocationDialogShowing = new MutableLiveData<>();
    /**
     * Screens are added with push, so peek returns the current screen and iteration runs from the
     * newest entry to the oldest.
     */
    private ArrayDeque<WyndHaloViewState> stateStack = new ArrayDeque<>();

    // SSID the phone was connected to when the Wi-Fi screen was chosen
    private MutableLiveData<String> currentConnectedSSID = new MutableLiveData<>();
    // Frequency of the last network matched in the scan results
    private int wifiFrequency = 0;
    private MutableLiveData<ArrayList<ScanResult>> wifiScanResults = new MutableLiveData<>();

    private MutableLiveData<String> wifiSecurity = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSearching = new MutableLiveData<>();
    /**
     * Set when a device access point is chosen; the connection callback only starts provisioning
     * while it is true.
     */
    private Boolean shouldGoToRoomScreen = false;
    /**
     * True while the confirm step waits for a scan result that holds the connected network's
     * security.
     */
    private Boolean shouldGoFromConfirmScreen = false;

    private WifiManager wifiManager;
    private WifiConnector wifiConnector;
    private IOTInteractor wifiInteractor;
    public DeviceType deviceType;
    /**
     * Overwritten by each status broadcast.
     */
    private IOTDeviceConnector.Status status;

    private BroadcastReceiver connectionStateReceiver;
    /**
     * Counts timer firings since the last manual refresh and caps the automatic rescans.
     */
    private int tryCount = 0;
    /**
     * Counts refresh taps and wraps back to zero after the fourth.
     */
    private int refreshBtnClicked = 0;
    /**
     * Limits back-to-back rescans triggered by empty results.
     */
    private int emptyScansInARow = 0;
    private HandlerManager scanResultHandlerManager = new HandlerManager();
    private HandlerManager wifiSecurityHandlerManager = new HandlerManager();

    /**
     * Set by the view to get past the frequency warning; the confirm step reads it once and clears
     * it.
     */
    public boolean moveOnDisregardingFrequency = false;


    @Inject
    WyndIotConnectionViewModel() {
        // Runs first for both constructors, because the Intent constructor calls this().
        isSearching.setValue(false);
    }

    public WyndIotConnectionViewModel(Intent extras) {
        this();

        // Fires SCAN_DELAY after each scan. After a refresh resets tryCount to 0, firings 1 and 2
        // rescan, and firing 3 stops the spinner, so three scans run in all. A rescan also needs
        // the confirm screen to still be current.
        scanResultHandlerManager.setRunnable(() -> {
            tryCount++;
            log("Runnable triggered with count: " + tryCount);
            if (tryCount < MAX_SCAN_TRY_COUNT && getCurrentScreenState() != null &&  getCurrentScreenState().equals(CONFIRM_WIFI_SCREEN)) {
                startScan();
            } else {
                isSearching.postValue(false);
            }
        });

        // Timeout for a confirm step left waiting for security info: if the user is still on the
        // confirm screen, the negative action moves them to the manual network list.
        wifiSecurityHandlerManager.setRunnable(() -> {
            if (getCurrentScreenState().equals(CONFIRM_WIFI_SCREEN)) {
                hideLoading();
                onButtonNegativeClicked();
            }
        });

        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiConnector = new WifiConnector();

        // The extra must name a DeviceType constant; a missing or unknown value makes valueOf
        // throw.
        deviceType = DeviceType.valueOf(extras.getStringExtra("CONNECT_TO_DEVICE_TYPE_EXTRA"));
        wifiInteractor = new IOTInteractor(deviceType);

        registerReceiver();

        setupStartView();
    }

    /**
     * A stored password only counts while a user is present and the value is non-empty; otherwise
     * the field starts as an empty string.
     */
    private String getWifiPassInitialValue() {
        if (Preferences.getUser() != null) {
            String hardcodedPass = Preferences.getHardcodedPassIfExist();
            if (hardcodedPass != null && !hardcodedPass.isEmpty()) {
                return hardcodedPass;
            }
        }
        return "";
    }

    private void registerReceiver() {
        // Reads status, error state and device id from each broadcast and passes them to
        // onConnectionStateChanged, which runs the state machine.
        connectionStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                status = (IOTDeviceConnector.Status) intent.getSerializableExtra("EXTRA_STATUS");
                IOTDeviceConnector.DeviceErrorState errorState =
                        (IOTDeviceConnector.DeviceErrorState) intent.getSerializableExtra("EXTRA_ERROR_STATUS");

                String deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
                onConnectionStateChanged(status, errorState, deviceId);
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_HALO_STATUS_CHANGED");
        // From Android 13 on, a receiver registered at runtime must declare whether it is
        // exported; NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(connectionStateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(connectionStateReceiver, intentFilter);
        }
    }

    /**
     * Maps each provisioning status to the loading text or the outcome shown. Intermediate states
     * only swap the message. SETUP_COMPLETED records the device, opens the connected screen and
     * then stops listening.
     */
    private void onConnectionStateChanged(IOTDeviceConnector.Status status, IOTDeviceConnector.DeviceErrorState errorState, String deviceId) {
        switch (status) {
            case DISCONNECTED:
                hideLoading();
                showMessage(getString(R.string.device_connection_disconnected));
                break;
            case ERROR:
                handleError(errorState);
                break;
            case CONNECTED:
                showConnectionLoading(getString(R.string.halo_connection_screen_device_connected));
                break;
            case SEARCHING:
                showConnectionLoading(getString(R.string.halo_connection_screen_searching_for_device));
                break;
            case CONNECTING:
                showConnectionLoading(getString(R.string.halo_connection_screen_connection_to_device));
                break;
            case COMMAND_PROCESSING:
                showConnectionLoading(getString(R.string.halo_connection_screen_device_wifi_setup));
                break;
            case AMAZON_CONNECTION:
                showConnectionLoading(getString(R.string.halo_connection_screen_amazon_waiting));
                break;
            case AMAZON_WAITING_DEVICE:
                showConnectionLoading(getString(R.string.halo_connection_screen_amazon_waiting_device));
                break;
            case SETUP_COMPLETED:
                hideLoading();
                // The device is marked connected before the view is told, so the next screen sees
                // the stored state.
                DeviceStorage.Companion.getInstance().handleConnectionStateChange(true, deviceId);
                postAction(action -> action.showConnectedScreen(deviceType, deviceId));
                // The receiver may already be gone, for example when notifyDeviceIsConnected
                // completes setup after a broadcast did, so the exception is ignored.
                try {
                    getContext().unregisterReceiver(connectionStateReceiver);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Completes setup from outside the broadcast path. Provisioning is stopped first so that no
     * later status broadcast contradicts the finished state.
     */
    public void notifyDeviceIsConnected(String deviceId) {
        wifiInteractor.stopConnecting();
        onConnectionStateChanged(IOTDeviceConnector.Status.SETUP_COMPLETED, null, deviceId);
    }

    /**
     * Passes stopConnection to showLoading as its callback, so provisioning can be halted from the
     * loading state.
     */
    private void showConnectionLoading(String message) {
        showLoading(message, this::stopConnection);
    }

    /**
     * Removes the saved device network before stopping, so the phone does not keep the device's
     * access point configured.
     */
    private void stopConnection() {
        forgetSelectedHalo();
        wifiInteractor.stopConnecting();
    }

    /**
     * Every error clears the loading state and the saved device network, then shows a message for
     * that error type. The frequency check runs after the switch, so a 5 GHz home network adds the
     * frequency error on top of the message.
     */
    private void handleError(IOTDeviceConnector.DeviceErrorState errorState) {
        hideLoading();
        forgetSelectedHalo();
        switch (errorState) {
            case TIMEOUT:
                log("Device connection timed out");
                handleDeviceTimeoutError();
                break;
            case TRY_LIMIT_EXCEEDED:
                showMessage(String.format(getContext().getString(R.string.device_connection_pairing_failed_format), deviceSSID.getValue()));
                break;
            case AMAZON_CONNECTION_FAILED:
                showMessage(String.format(getContext().getString(R.string.device_connection_pairing_failed_amazon), deviceSSID.getValue()));
                break;
        }

        if (wifiFrequency >= WIFI_FREQUENCY_TOP_BOUND) {
            postAction(WyndHaloConnectionViewAction::showFrequencyError);
        }
    }

    private void handleDeviceTimeoutError() {
        postAction(action -> action.showWifiSettingsDialogDueToTimeout(deviceSSID.getValue()));
    }

    private void setupStartView() {
        stateStack.push(new WyndHaloViewState(PLUG_YOUR_DEVICE_SCREEN));
    }

    /**
     * Drops empty SSIDs and duplicate BSSIDs from the cached results. On an empty list it rescans,
     * up to ten times in a row, and shows the placeholder. A non-empty list resets the counter and
     * is passed on.
     */
    public void notifyScanResultsAvailable() {
        List<ScanResult> mScanResults = clearBadScanResult(wifiManager.getScanResults());
        if (mScanResults.size() == 0) {
            log("Wifi scan results available: empty. Start scan again. Emptiness in a row: " + emptyScansInARow + "/" + MAX_EMPTY_SCANS_IN_A_ROW);
            // Because startScan calls back into this method synchronously, empty results can nest
            // up to ten scans. After that the counter stays at ten until a non-empty list resets
            // it, so later empty lists only show the placeholder.
            if (emptyScansInARow < MAX_EMPTY_SCANS_IN_A_ROW) {
                emptyScansInARow++;
                startScan();
            }
            postAction(WyndHaloConnectionViewAction::showWifiListPlaceholder);
        } else {
            emptyScansInARow = 0;
            log("Wifi scan results available: Update viewModel");
            onWifiScanResultsReceived(new ArrayList<>(mScanResults));
        }
    }

    /**
     * The BSSID set keeps only the first entry per access point, and nameless (hidden) networks
     * are dropped.
     */
    private List<ScanResult> clearBadScanResult(List<ScanResult> mScanResults) {
        Set<String> macs = new HashSet<>();
        ArrayList<ScanResult> correctResults = new ArrayList<>();
        for (ScanResult s : mScanResults) {
            if (!TextUtils.isEmpty(s.SSID) && !macs.contains(s.BSSID)) {
                macs.add(s.BSSID);
                correctResults.add(s);
            }
        }
        return correctResults;
    }

    public void notifyWifiStateChanged(int state) {
        if (state == WifiManager.WIFI_STATE_ENABLED) {
            log("Wifi enabled");
            startScan();
            postAction(WyndHaloConnectionViewAction::hideWifiNotEnabledDialog);
        } else if (state == WifiManager.WIFI_STATE_DISABLED) {
            log("Wifi disabled");
            postAction(WyndHaloConnectionViewAction::showWifiNotEnabledDialog);
        }
    }

    /**
     * Scanning needs location services enabled, so without them only the enable-location dialog is
     * requested. Otherwise the cached results are processed right away instead of waiting for the
     * new scan, and the rescan timer is armed.
     */
    private void startScan() {
        log("Start scan");
        if (!DeviceUtils.isLocationServiceEnabled(getContext())) {
            showEnableLocationDialog();
        } else {
            wifiManager.startScan();
            isSearching.postValue(true);
            notifyScanResultsAvailable();
            scanResultHandlerManager.startDelayed(SCAN_DELAY);
        }
    }

    private void showEnableLocationDialog() {
        enableLocationDialogShowing.postValue(true);
    }

    public void hideEnableLocationDialog(){
        enableLocationDialogShowing.postValue(false);
    }

    /**
     * A tap while the timer is pending only counts toward the settings dialog. Otherwise tryCount
     * is reset, so the timer allows its full three scans again.
     */
    public void onRefreshBtnClicked() {
        refreshBtnClicked++;
        if (!scanResultHandlerManager.isScheduled()) {
            tryCount = 0;
            startScan();
        } else {
            log("Refresh is already scheduled");
        }

        // Taps 1 to 3 do nothing extra; the fourth opens the Wi-Fi settings dialog and restarts
        // the count.
        if (refreshBtnClicked > 3) {
            refreshBtnClicked = 0;
            postAction(WyndHaloConnectionViewAction::showWifiSettingsDialog);
        }
    }

    /**
     * A phone already on Wi-Fi is asked to confirm that network; otherwise the user picks one from
     * the list.
     */
    private void switchScreenDependingOnWifi() {
        if (isWifiConnected()) {
            pushToStackWithAnimation(new WyndHaloViewState(CONFIRM_WIFI_SCREEN));
        } else {
            pushToStackWithAnimation(new WyndHaloViewState(NO_WIFI_SCREEN));
        }
    }

    /**
     * Picks the walkthrough link for the device type and for Android before or after version 10
     * (Q). Other device types leave id at 0, and nothing opens.
     */
    public void onVideoWalkthroughClicked() {
        int id = 0;
        boolean isPreAndroid10 = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;

        switch (this.deviceType) {
            case WyndHalo:
                if (isPreAndroid10) {
                    id = R.string.halo_tutorial_pre_android_10;
                } else {
                    id = R.string.halo_tutorial_post_android_10;
                }
                break;
            case WyndHomePurifier:
                if (isPreAndroid10) {
                    id = R.string.max_purifier_tutorial_pre_android_10;
                } else {
                    id = R.string.max_purifier_tutorial_post_android_10;
                }
                break;
        }
        if (id != 0) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setData(Uri.parse(App.getContext().getString(id)));
            App.getContext().startActivity(browserIntent);
        }
    }

    /**
     * Advances the flow from the current screen. Each case pushes the next screen, shows an error,
     * or changes the stack according to device type.
     */
    public void onButtonPositiveClicked() {
        switch (getCurrentScreenState()) {
            case PLUG_YOUR_DEVICE_SCREEN:
                pushToStackWithAnimation(new WyndHaloViewState(DEVICE_TUTORIAL_SCREEN));
                break;
            case NO_WIFI_SCREEN:
                // Only an explicit open-network match skips the password; a null security value
                // also leads to the password screen.
                if (AccessPointState.OPEN.getConstant().equals(wifiSecurity.getValue())) {
                    pushToStackWithAnimation(new WyndHaloViewState(SELECT_DEVICE_WIFI_SCREEN));
                } else {
                    pushToStackWithAnimation(new WyndHaloViewState(ENTER_WIFI_PASSWORD_SCREEN));
                }
                break;
            case ENTER_WIFI_PASSWORD_SCREEN:
                // Eight characters is the WPA passphrase minimum, so "abc1234" (7) shows the
                // length error and "abc12345" (8) moves on.
                if (wifiPassword.getValue() != null && wifiPassword.getValue().length() >= 8) {
                    pushToStackWithAnimation(new WyndHaloViewState(SELECT_DEVICE_WIFI_SCREEN));
                } else {
                    showMessage(getContext().getString(R.string.halo_connection_password_length_error));
                }
                break;
            case CONFIRM_WIFI_SCREEN:
                String wifiName = currentConnectedSSID.getValue();
                // This lookup also sets wifiFrequency from the matching scan result, and the check
                // below relies on it.
                String security = getSecurityForNetworkSetFrequency(wifiScanResults.getValue(), wifiName);
                if (wifiFrequency >= WIFI_FREQUENCY_TOP_BOUND && !moveOnDisregardingFrequency) {
                    postAction(WyndHaloConnectionViewAction::showFrequencyNotSupportedWarning);
                } else {
                    moveOnDisregardingFrequency = false;
                    log("Confirm wifi screen for: " + wifiName + " " + security);
                    // A null result means the connected network is not yet in the scan results.
                    // The flow then waits: onWifiScanResultsReceived calls back into this case
                    // when a match arrives, or the security timer gives up after SCAN_DELAY.
                    if (security == null) {
                        shouldGoFromConfirmScreen = true;
                        showLoading();
                        wifiSecurityHandlerManager.startDelayed(SCAN_DELAY);
                        log("Unable to get security about current network: " + wifiName + "Waiting for scan result");
                    } else {
                        if (security.equals(AccessPointState.OPEN.getConstant())) {
                            log("Go to select device screen");
                            wifiSecurity.setValue(security);
                            pushToStackWithAnimation(new WyndHaloViewState(SELECT_DEVICE_WIFI_SCREEN));
                        } else {
                            log("Go to enter password screen");
                            wifiSecurity.setValue(security);
                            pushToStackWithAnimation(new WyndHaloViewState(ENTER_WIFI_PASSWORD_SCREEN));
                        }
                    }
                    // Runs on every non-blocked path, including the waiting one, so the chosen
                    // home SSID is published even before the next screen appears.
                    currentSSID.postValue(currentConnectedSSID.getValue());
                }
                break;
            case DEVICE_TUTORIAL_SCREEN:
                switchScreenDependingOnWifi();
                break;
            case FACTORY_RESET_SCREEN:
                // The Halo returns to the tutorial already in the stack; the purifier starts the
                // flow over with a fresh stack.
                if (deviceType == DeviceType.WyndHalo) {
                    popStackUntil(DEVICE_TUTORIAL_SCREEN);
                } else if (deviceType == DeviceType.WyndHomePurifier) {
                    clearStackAndPush(new WyndHaloViewState(PLUG_YOUR_DEVICE_SCREEN));
                }
                break;
            case FIRST_PROBLEM_SCREEN:
                if (deviceType == DeviceType.WyndHalo) {
                    popFromStackWithAnimation();
                } else if (deviceType == DeviceType.WyndHomePurifier) {
                    pushToStackWithAnimation(new WyndHaloViewState(CONFIRM_WIFI_SCREEN));
                }
                break;
        }
    }

    /**
     * A new WifiConnector only reads the SSID here. postValue publishes it asynchronously, and the
     * confirm step reads it later.
     */
    private boolean isWifiConnected() {
        String ssid = new WifiConnector().getCurrentSSID();
        currentConnectedSSID.postValue(ssid);
        return ssid != null;
    }

    private void pushToStackWithAnimation(WyndHaloViewState model) {
        Log.d(TAG, "pushToStackWithAnimation " + model);
        // Pushing the screen that is already on top does nothing, so repeated taps do not stack
        // duplicates or replay the animation.
        if (getCurrentScreenState().equals(model.getScreenState())) {
            return;
        }
        String leave = getCurrentScreenState();
        stateStack.push(model);
        String enter = model.getScreenState();
        postAction(action -> action.animateForward(leave, enter));
    }

    /**
     * LEAVE_FLAG as the entering screen tells the view to leave the flow. For example, with only
     * PLUG_YOUR_DEVICE_SCREEN on the stack, back pops it and posts (PLUG_YOUR_DEVICE_SCREEN,
     * LEAVE_FLAG).
     */
    private void popFromStackWithAnimation() {
        if (stateStack.isEmpty()) {
            postAction(action -> action.animateBackwards("", LEAVE_FLAG));
        } else {
            WyndHaloViewState model = stateStack.pop();
            Log.d(TAG, "popFromStackWithAnimation " + model);
            String leave = model.getScreenState();
            if (stateStack.isEmpty()) {
                postAction(action -> action.animateBackwards(leave, LEAVE_FLAG));
            } else {
                String enter = getCurrentScreenState();
                postAction(action -> action.animateBackwards(leave, enter));
            }
        }
    }

    private void clearStackAndPush(WyndHaloViewState model) {
        // The leaving screen is read before clear, because the stack is empty right after.
        String leave = getCurrentScreenState();
        stateStack.clear();
        stateStack.push(model);
        String enter = model.getScreenState();
        postAction(action -> action.animateForward(leave, enter));
    }

    /**
     * Pops until the named screen is on top and then animates forward to it. If the name is not on
     * the stack, every entry is popped and enter becomes null.
     */
    private void popStackUntil(String screenName) {
        String leave = getCurrentScreenState();
        while (stateStack.peek() != null) {
            if (!stateStack.peek().getScreenState().equals(screenName)) {
                stateStack.pop();
            } else {
                break;
            }
        }
        String enter = getCurrentScreenState();
        postAction(action -> action.animateForward(leave, enter));
    }

    /**
     * Screens without a case here ignore the negative button.
     */
    public void onButtonNegativeClicked() {
        switch (getCurrentScreenState()) {
            case PLUG_YOUR_DEVICE_SCREEN:
                postAction(action -> action.showHelpScreen(LIGHTS_HELP));
                break;
            case SELECT_DEVICE_WIFI_SCREEN:
                postAction(action -> action.showHelpScreen(WIFI_TROUBLESHOOTING));
                break;
            case CONFIRM_WIFI_SCREEN:
                pushToStackWithAnimation(new WyndHaloViewState(NO_WIFI_SCREEN));
                break;
            case DEVICE_TUTORIAL_SCREEN:
                pushToStackWithAnimation(new WyndHaloViewState(FACTORY_RESET_SCREEN));
                break;
            case FACTORY_RESET_SCREEN:
                handleBackAndNoButtonForFactoryReset();
                break;
            case FIRST_PROBLEM_SCREEN:
                postAction(action -> action.showHelpScreen(FIRST_HELP));
                break;
        }
    }

    /**
     * Only these four help outcomes lead to the factory-reset screen; any other help result leaves
     * the stack unchanged.
     */
    public void onHelpResultFrom(HelpActivity.HelpType helpType) {
        switch (helpType) {
            case HP_LIGHTS_WONT_TURN:
            case HP_WIFI_TROUBLESHOOTING:
            case HP_LIGHT_DOESNT_FLASH:
            case HALO_WIFI_TROUBLESHOOTING:
                pushToStackWithAnimation(new WyndHaloViewState(FACTORY_RESET_SCREEN));
                break;
        }
    }

    public void onHelpCancelled() {
        if (getCurrentScreenState().equals(FACTORY_RESET_SCREEN)) {
            popFromStackWithAnimation();
        }
    }

    /**
     * Reopens the help page for the nearest earlier screen. With the stack [FACTORY_RESET_SCREEN,
     * DEVICE_TUTORIAL_SCREEN, PLUG_YOUR_DEVICE_SCREEN] from top down, DEVICE_TUTORIAL_SCREEN is
     * found first, and FIRST_HELP is shown.
     */
    private void handleBackAndNoButtonForFactoryReset() {
        String helpScreen = findClosestHelpScreen();
        if (helpScreen != null && screenToHelpMap.containsKey(helpScreen)) {
            postAction(action -> action.showHelpScreen(screenToHelpMap.get(helpScreen)));
        }
    }

    /**
     * Walks from the top of the stack down, so the most recently visited mapped screen wins; null
     * means none is on the stack.
     */
    private String findClosestHelpScreen() {
        for (WyndHaloViewState state : stateStack) {
            String screenName = state.getScreenState();
            if (screenToHelpMap.containsKey(screenName)) {
                return screenName;
            }
        }
        return null;
    }

    /**
     * Null only when the stack is empty, which happens after backing out past the first screen.
     */
    public String getCurrentScreenState() {
        WyndHaloViewState currentState = stateStack.peek();
        if (currentState != null) {
            return currentState.getScreenState();
        }
        return null;
    }

    /**
     * Saved configurations store SSIDs wrapped in quotes, so the quotes are stripped before
     * comparing. A network is removed only if it matches the selected device SSID, and that SSID
     * must contain "+ halo" in any case; at most one is removed.
     */
    public void forgetSelectedHalo() {
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        String ssid = deviceSSID.getValue();
        for (WifiConfiguration i : list) {
            boolean validHalo = i.SSID.replaceAll("\"", "").equals(ssid) && ssid.toLowerCase().contains("+ halo");
            if (validHalo) {
                wifiManager.removeNetwork(i.networkId);
                break;
            }
        }
    }

    /**
     * Uses the same device-network match as forgetSelectedHalo, but skips a saved network named
     * exceptSSID, so the network the user just picked is never removed here.
     */
    public void forgetAnyHaloExcept(String exceptSSID) {
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        String ssid = deviceSSID.getValue();
        for (WifiConfiguration i : list) {
            boolean validHalo = i.SSID.replaceAll("\"", "").equals(ssid) && ssid.toLowerCase().contains("+ halo");

            boolean isNeededToBeKept = i.SSID.replaceAll("\"", "").equals(exceptSSID);

            if (validHalo && !isNeededToBeKept) {
                wifiManager.removeNetwork(i.networkId);
                break;
            }
        }
    }

    /**
     * On the manual network list, the choice becomes the home network and goes through the same
     * routing as the positive button. On the device list it starts joining the device's access
     * point.
     */
    public void onWifiSelected(String ssid, int frequency) {
        switch (getCurrentScreenState()) {
            case NO_WIFI_SCREEN:
                log("NO WIFI SCREEN frequency!: " + frequency);
                currentSSID.setValue(ssid);
                forgetAnyHaloExcept(ssid);
                // Also records the network's frequency, which later steps compare against the 5
                // GHz bound.
                String security = getSecurityForNetworkSetFrequency(wifiScanResults.getValue(), ssid);
                wifiSecurity.setValue(security);
                onButtonPositiveClicked();
                break;
            case SELECT_DEVICE_WIFI_SCREEN:
                log("SELECT_DEVICE_WIFI_SCREEN frequency!: " + frequency);
                deviceSSID.setValue(ssid);
                shouldGoToRoomScreen = true;


                log("Try connect to: " + ssid);
                // The callback clears the loading state for every status and shows it again for
                // SEARCHING and CONNECTING, so only active states keep a spinner.
                wifiConnector.tryConnectToNetwork(ssid, (status, data) -> {
                    hideLoading();
                    switch (status) {
                        case NOT_SUPPORTED:
                            showMessage(getContext().getString(R.string.device_connection_no_wifi_connectivity));
                            break;
                        case SEARCHING:
                            showLoading();
                            break;
                        case CONNECTING:
                            showLoading();
                            break;
                        case CONNECTED:
                            hideLoading();
                            if (shouldGoToRoomScreen) {
                                log("Wifi connected");
                                // Provisioning starts only once the phone has actually joined the
                                // device's access point.
                                startDeviceConnect();
                            }
                            break;
                        case CONNECTION_TIMEOUT:
                            log("Wifi connection to device timed out");
                            hideLoading();
                            handleDeviceTimeoutError();
                            break;
                    }
                });
                break;
        }
        Log.d("SSID", "onWifiSelected: " + currentSSID);
    }


    /**
     * Passes the home network name, security and password, plus the device SSID, to the
     * interactor; progress then comes back through the status broadcast receiver.
     */
    private void startDeviceConnect() {
        showLoading();
        log("OnFinishClick deviceType: " + deviceType + " wifi: " + currentSSID.getValue() + " deviceSSID: " + deviceSSID.getValue());
        wifiInteractor.startConnecting(deviceType, currentSSID.getValue(), wifiSecurity.getValue(), wifiPassword.getValue(), deviceSSID.getValue());
    }

    /**
     * Cleans the list, sorts it, removes duplicate names, then publishes it. If the confirm step
     * is waiting for security info, it retries that lookup and, on a match, stops the timeout and
     * resumes onButtonPositiveClicked.
     */
    public void onWifiScanResultsReceived(ArrayList<ScanResult> mScanResults) {
        mScanResults = removeNullSSID(mScanResults);
        mScanResults = sortScanResult(mScanResults);
        // Must run after sorting, because it only compares neighbouring entries.
        removeSameResults(mScanResults);

        logScanResultLevels(mScanResults);

        wifiScanResults.setValue(mScanResults);

        String currentScreen = getCurrentScreenState();

        if (currentScreen != null && currentScreen.equals(CONFIRM_WIFI_SCREEN) && shouldGoFromConfirmScreen) {
            String wifiName = currentConnectedSSID.getValue();
            String security = getSecurityForNetworkSetFrequency(mScanResults, wifiName);
            log("Resulted in: " + wifiName + " " + security);
            // Leaves the waiting state in place, so a later scan or the timeout settles it.
            if (security == null) {
                logError("Failed to get security from scan results for: " + wifiName);
            } else {
                hideLoading();
                wifiSecurityHandlerManager.stop();
                onButtonPositiveClicked();
                log("Hide loading");
                shouldGoFromConfirmScreen = false;
            }
        }
    }

    private void logScanResultLevels(ArrayList<ScanResult> mScanResults) {
        StringBuilder result = new StringBuilder();
        for (ScanResult s : mScanResults) {
            result.append("[").append(s.SSID).append(" ").append(wifiConnector.calculateSignalLevel(s.level)).append("]");
        }
        log("Scanned networks with levels: " + result.toString());
    }

    /**
     * Swaps each "+"-prefixed entry into the next front slot. For [A, +x, B, +y], i=1 swaps slots
     * 0 and 1 to give [+x, A, B, +y], then i=3 swaps slots 1 and 3 to give [+x, +y, B, A]; the
     * order of other entries may change.
     */
    private void setDeviceFirst(ArrayList<ScanResult> result) {
        int pointer = 0;
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).SSID.startsWith("+")) {
                ScanResult s = result.get(pointer);
                result.set(pointer, result.get(i));
                result.set(i, s);
                pointer++;
            }
        }
    }

    /**
     * Keeps the first entry of each run of names that match ignoring case. For [Home, home,
     * Office] it gives [Home, Office]. The index only advances when an entry is kept, so no entry
     * is skipped after a removal.
     */
    private void removeSameResults(ArrayList<ScanResult> result) {
        String prevSSID = "";
        for (int i = 0; i < result.size(); ) {
            if (result.get(i).SSID.toLowerCase().equals(prevSSID.toLowerCase())) {
                result.remove(i);
            } else {
                prevSSID = result.get(i).SSID;
                i++;
            }
        }
    }

    /**
     * Removes null and empty SSIDs in place. The index stays put after a removal because the next
     * entry shifts into it.
     */
    private ArrayList<ScanResult> removeNullSSID(ArrayList<ScanResult> mScanResults) {
        for (int i = 0; i < mScanResults.size(); ) {
            if (TextUtils.isEmpty(mScanResults.get(i).SSID)) {
                mScanResults.remove(i);
            } else {
                i++;
            }
        }
        return mScanResults;
    }

    /**
     * Device access points, whose names start with "+", sort first, then names sort without regard
     * to case. For [cafe, + Halo 1, Attic] the result is [+ Halo 1, Attic, cafe].
     */
    private ArrayList<ScanResult> sortScanResult(ArrayList<ScanResult> mScanResults) {
        Collections.sort(mScanResults, (o1, o2) -> {
            boolean plus1 = o1.SSID != null && o1.SSID.startsWith("+");
            boolean plus2 = o2.SSID != null && o2.SSID.startsWith("+");
            if (plus1 != plus2) {
                return plus1 ? -1 : 1;
            } else if (o1.SSID == null) {
                return -1;
            } else if (o2.SSID == null) {
                return 1;
            }
            return o1.SSID.toLowerCase().compareTo(o2.SSID.toLowerCase());
        });
        return mScanResults;
    }

    public void onWifiStateUpdated(Intent intent) {
        wifiConnector.onWifiStateUpdated(intent);
    }

    /**
     * Returns the security of the first scan result whose normalised name matches and stores that
     * result's frequency in wifiFrequency. When nothing matches, it returns null and wifiFrequency
     * keeps its previous value.
     */
    private String getSecurityForNetworkSetFrequency(ArrayList<ScanResult> scanResults, String ssid) {
        if (scanResults == null || ssid == null)
            return null;
        String name = WifiConnector.getSSIDNameWithTags(ssid);
        for (ScanResult rs : scanResults) {
            if (WifiConnector.getSSIDNameWithTags(rs.SSID).equals(name)) {
                wifiFrequency = rs.frequency;
                return AccessPointState.getScanResultSecurity(rs);
            }
        }

        return null;
    }

    @Override
    public void onBackBtnClicked() {
        popFromStackWithAnimation();
    }

    public MutableLiveData<String> getCurrentConnectedSSID() {
        return currentConnectedSSID;
    }

    public MutableLiveData<String> getWifiPassword() {
        return wifiPassword;
    }

    public MutableLiveData<ArrayList<ScanResult>> getWifiScanResults() {
        return wifiScanResults;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public MutableLiveData<Boolean> getEnableLocationDialogShowing() {
        return enableLocationDialogShowing;
    }

    /**
     * Stops both timers so no pending callback runs after clearing. Unregistering throws
     * IllegalArgumentException if SETUP_COMPLETED already removed the receiver, so that exception
     * is ignored.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        scanResultHandlerManager.stop();
        wifiSecurityHandlerManager.stop();
        try {
            getContext().unregisterReceiver(connectionStateReceiver);
        } catch (IllegalArgumentException e) {
            
        }
    }

    public MutableLiveData<Boolean> getIsSearching() {
        return isSearching;
    }

    /**
     * Callbacks the hosting screen implements. The animate methods receive the leaving and
     * entering screen names, and LEAVE_FLAG as the entering name means exit the flow.
     */
    public interface WyndHaloConnectionViewAction extends IBaseViewAction {
        void showErrorAndFinishScreen(String description);

        void showConnectedScreen(DeviceType deviceType, String deviceId);

        void showFrequencyError();

        void showWifiSettingsDialog();

        void showWifiSettingsDialogDueToTimeout(String deviceName);

        void showFrequencyNotSupportedWarning();

        void showWifiNotEnabledDialog();

        void hideWifiNotEnabledDialog();

        void showWifiListPlaceholder();

        void showHelpScreen(String lightsHelp);

        void animateForward(String leave, String enter);

        void animateBackwards(String leave, String enter);
    }
}
