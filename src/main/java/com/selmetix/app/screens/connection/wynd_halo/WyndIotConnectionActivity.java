/*
 * Runs a step-by-step pairing screen for two device types. The view model owns the flow and this
 * activity draws it. The view model is built from the launching intent and calls back through the
 * view-action interface to slide one step's layout out and the next one in. The header and the
 * looping tutorial video are then refreshed from the view model's current state string. Wi-Fi
 * broadcasts (registered from onStart to onStop), list taps, picker results and dialog buttons are
 * all passed to the view model. Results from the help and connected screens come back through
 * onActivityResult, and a connected result finishes this screen with RESULT_OK.
 */
package com.selmetix.app.screens.connection.wynd_halo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.adapter.BaseAdapter;
import com.selmetix.app.base.adapter.holder.RecyclerViewHolder;
import com.selmetix.app.base.fragment.SimpleDialogFragment;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityHaloConnectionBinding;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.screens.common.connection.ConnectedActivity;
import com.selmetix.app.screens.connection.help.HelpActivity;
import com.selmetix.app.utils.DeviceUtils;
import com.selmetix.app.utils.ObjectUtils;
import com.selmetix.app.utils.log.TestLog;
import com.selmetix.app.widget.dialog.MessageDialog;

/**
 * The activity is its own view-action handler, as createViewActionHandler returns this, so the
 * view model drives the UI by calling the overridden methods below.
 */
public class WyndIotConnectionActivity extends BaseViewModelActivity<WyndIotConnectionViewModel.WyndHaloConnectionViewAction, WyndIotConnectionViewModel, ActivityHaloConnectionBinding>
        implements WyndIotConnectionViewModel.WyndHaloConnectionViewAction {

    /**
     * The intent extra holds the DeviceType enum name, written by the launch helpers; the whole
     * intent is handed to the view model.
     */
    public static final String CONNECT_TO_DEVICE_TYPE_EXTRA = "CONNECT_TO_DEVICE_TYPE_EXTRA";
    /**
     * Length in milliseconds of each slide between step layouts, used for both the outgoing and
     * the incoming view.
     */
    public static final int ANIMATION_DURATION = 300;
    /**
     * Length in milliseconds of the content-layout height animation in setMainLayoutHeight.
     */
    private static final int MAIN_LAYOUT_ANIMATION_DURATION = 400;
    /**
     * Together with VIDEO_HEIGHT this gives the 480/854 aspect ratio that calculateVideoViewHeight
     * uses as a decimal constant.
     */
    private static final int VIDEO_WIDTH = 854;
    private static final int VIDEO_HEIGHT = 480;
    /**
     * These two codes are used only by launchForResult; the caller's onActivityResult receives
     * whichever one was chosen for the device type.
     */
    public static final int HALO_REQUEST_CODE = 37;
    public static final int PURIFIER_REQUEST_CODE = 38;
    /**
     * Request code for both Wi-Fi pickers (the system panel and the full settings screen), so
     * onActivityResult handles both results the same way.
     */
    public static final int REQUEST_WIFI = 4456;
    /**
     * Screen size in pixels, set once in initData; the slide animations use screenWidth as the
     * off-screen offset.
     */
    private float screenWidth;
    private float screenHeight;
    /**
     * Pixel heights worked out once in initData. They depend on screen size and dimension
     * resources, and after that they change only when the activity is recreated.
     */
    private int videoHeight;
    private int defaultMainLayoutHeight;
    private int withWifiMainLayoutHeight;
    /**
     * One adapter is shared by both Wi-Fi lists, so new scan results fill both at once.
     */
    private BaseAdapter deviceAdapter;
    /**
     * Removed and cleared by removeConnectivityLiveDataObservers; nothing in this file assigns
     * them, so that method is a no-op unless they are set elsewhere.
     */
    MutableLiveData<String> deviceNameMutableLiveData;
    MutableLiveData<Boolean> isConnectedLiveData;

    /**
     * Built lazily on first show and reused later, so repeated show and hide calls work on the
     * same dialog.
     */
    private AlertDialog enableLocationDialog;
    /**
     * Replaced by a new dialog each time showWifiNotEnabledDialog runs; hideWifiNotEnabledDialog
     * dismisses only the latest one.
     */
    private AlertDialog wifiAlertDialog;

/**
 * Receives connectivity-change broadcasts and passes the whole intent to the view model. It is
 * registered and unregistered together with the two receivers below.
 */
protected BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
        log("Wifi connectivity action");
        getViewModel().onWifiStateUpdated(intent);
    }
};



    /**
     * Starts the screen with the device type stored as its enum name, so the view model can read
     * it back from the intent.
     */
    public static void launch(Context context, DeviceType deviceType) {
        Intent intent = new Intent(context, WyndIotConnectionActivity.class);
        intent.putExtra(CONNECT_TO_DEVICE_TYPE_EXTRA, deviceType.name());
        intent.setFlags(intent.getFlags());
        context.startActivity(intent);
    }

    /**
     * Same as launch, but with FLAG_ACTIVITY_NO_HISTORY, so the system drops this activity from
     * the back stack once the user leaves it.
     */
    public static void launchNoHistory(Context context, DeviceType deviceType) {
        final Intent intent = new Intent(context, WyndIotConnectionActivity.class);
        intent.putExtra(CONNECT_TO_DEVICE_TYPE_EXTRA, deviceType.name());
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    /**
     * Starts for a result with a request code chosen by device type; for any device type other
     * than the two checked here, nothing is started.
     */
    public static void launchForResult(Activity context, DeviceType deviceType) {
        final Intent intent = new Intent(context, WyndIotConnectionActivity.class);
        intent.putExtra(CONNECT_TO_DEVICE_TYPE_EXTRA, deviceType.name());
        intent.setFlags(intent.getFlags());

        if (deviceType.equals(DeviceType.WyndHomePurifier)) {
            context.startActivityForResult(intent, HALO_REQUEST_CODE);
        } else if (deviceType.equals(DeviceType.WyndHalo)) {
            context.startActivityForResult(intent, PURIFIER_REQUEST_CODE);
        }
    }

    /**
     * ViewModelProvider reuses an existing view model across configuration changes. The factory,
     * and so the read of getIntent, runs only when no instance exists yet.
     */
    @Override
    protected WyndIotConnectionViewModel createViewModel() {
        return new ViewModelProvider(this, new GenericViewModelFactory<WyndIotConnectionViewModel>() {
            @Override
            protected WyndIotConnectionViewModel createInstance() {
                return new WyndIotConnectionViewModel(getIntent());
            }
        }).get(WyndIotConnectionViewModel.class);
    }

    /**
     * initData must run before setupAdapter and before any layout sizing, because updateVideoView,
     * called from onStart, relies on the heights it computes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();

        setupAdapter();

        // The device Wi-Fi picker buttons are only set up on Android Q and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getBinding().selectDeviceWifi.setText(App.context.getString(R.string.tap_to_select_device_wifi, getViewModel().deviceType.getDeviceTypeWifiContainedName()));
            getBinding().alreadySelectedDeviceWifi.setText(App.context.getString(R.string.i_already_slected_device_wifi, getViewModel().deviceType.getDeviceTypeWifiContainedName()));
            getBinding().selectDeviceWifiFromSettings.setText(App.context.getString(R.string.select_device_wifi_from_settings, getViewModel().deviceType.getDeviceTypeWifiContainedName()));
            getBinding().smallDescriptionText.setText(App.context.getString(R.string.v2_onboarding_pairing_halo_50_connect_device_subtitle10, getViewModel().deviceType.getFriendlyName()));

            // The settings-screen button opens the full Wi-Fi settings. The button below opens
            // Settings.Panel.ACTION_WIFI, an API 29 panel, which is why both sit inside the Q
            // check. Both report back under REQUEST_WIFI.
            getBinding().selectDeviceWifiFromSettings.setOnClickListener(v -> {
                Intent panelIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivityForResult(panelIntent, REQUEST_WIFI);
            });
            getBinding().selectDeviceWifi.setVisibility(View.VISIBLE);
            getBinding().smallDescriptionText.setVisibility(View.VISIBLE);

            getBinding().selectDeviceWifi.setOnClickListener(v -> {
                Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                startActivityForResult(panelIntent, REQUEST_WIFI);
            });

            // Uses whatever network the phone is on now, without the name check done in
            // onActivityResult, so the view model receives the SSID and frequency exactly as
            // WifiManager reports them.
            getBinding().alreadySelectedDeviceWifi.setOnClickListener(view -> {
                WifiManager wifiManager = (WifiManager) App.context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo PromiscuousWifiInfo = wifiManager.getConnectionInfo();
                    String Promiscuoussid = PromiscuousWifiInfo.getSSID();
                    getViewModel().onWifiSelected(Promiscuoussid, PromiscuousWifiInfo.getFrequency());
                } else {
                    log("WIFI MANAGER IS NULL!!");

                }
            });
        }

    }

    /**
     * Sizes are worked out before the views are laid out, from the screen size and dimension
     * resources only. The default height lets the content overlap the video by margin_xxlarge. The
     * with-Wi-Fi height fills the screen minus two medium margins, the xxlarge margin and the
     * status bar.
     */
    private void initData() {
        screenHeight = DeviceUtils.getScreenHeight(this);
        screenWidth = DeviceUtils.getScreenWidth(this);
        videoHeight = calculateVideoViewHeight();
        defaultMainLayoutHeight = (int) (screenHeight - videoHeight + getResources().getDimensionPixelOffset(R.dimen.margin_xxlarge));
        withWifiMainLayoutHeight = (int) (screenHeight - getResources().getDimensionPixelOffset(R.dimen.margin_medium) * 2 - getResources().getDimensionPixelOffset(R.dimen.margin_xxlarge) - getResources().getDimensionPixelOffset(R.dimen.status_bar_height));
    }

    /**
     * Keeps the 854x480 video aspect ratio across the full screen width. For example, a width of
     * 1080 gives 1080 × 0.562060889 = 607.03, which is truncated to 607 pixels.
     */
    private int calculateVideoViewHeight() {
        return (int) (screenWidth * 0.562060889f);
    }

    /**
     * Sets the texts for the device type once. Any type other than the two checked here leaves the
     * layout's default texts in place.
     */
    @Override
    protected void setupView() {
        DeviceType type = getViewModel().getDeviceType();
        if (type.equals(DeviceType.WyndHalo)) {
            setupHaloLayout();
        } else if (type.equals(DeviceType.WyndHomePurifier)) {
            setupPurifierLayout();
        }
    }

    /**
     * Hides the second problem button, which the purifier layout shows; getTutorialLayout hides it
     * again for the halo.
     */
    private void setupHaloLayout() {
        getBinding().plugInTv.setText(R.string.halo_connection_plug_in_text);
        getBinding().headerTutorialTv.setText(R.string.halo_connection_tutorial);
        getBinding().confirmWifiTv.setText(R.string.halo_connection_is_this_the_wifi);
        getBinding().enterWifiTv.setText(R.string.halo_connection_we_will_only_use);
        getBinding().selectHaloTv.setText(R.string.halo_connection_select_halo);
        getBinding().actionBarTitle.setText(R.string.halo_connection_wynd_halo_setup);
        getBinding().actionBarLayout.setVisibility(View.GONE);

        getBinding().noBtnProblem2.setVisibility(View.GONE);
        getBinding().headerProblemTv.setText(R.string.halo_to_reset);
        getBinding().activeBtnProblem.setText(R.string.halo_factory_reset_success);
        getBinding().noBtnProblem.setText(R.string.device_its_not_working_help);

        getBinding().factoryResetHeaderTv.setText(R.string.help_halo_to_reset);
        getBinding().factoryResetActiveButton.setText(R.string.halo_reset_success);
        getBinding().factoryResetNoButton.setText(R.string.device_its_not_working_help);
    }

    private void setupPurifierLayout() {
        getBinding().plugInTv.setText(R.string.purifier_connection_plug_in_text);
        getBinding().headerTutorialTv.setText(R.string.purifier_connection_tutorial);
        getBinding().confirmWifiTv.setText(R.string.purifier_connection_is_this_the_wifi);
        getBinding().enterWifiTv.setText(R.string.purifier_connection_we_will_only_use);
        getBinding().selectHaloTv.setText(R.string.purifier_connection_select_purifier);

        getBinding().actionBarLayout.setVisibility(View.GONE);
        getBinding().headerProblemTv.setText(R.string.purifier_hold_down_power);
        getBinding().activeBtnProblem.setText(R.string.purifier_connection_i_have_done);
        getBinding().noBtnProblem2.setVisibility(View.VISIBLE);
        getBinding().noBtnProblem.setText(R.string.device_its_not_working_help);

        getBinding().factoryResetHeaderTv.setText(R.string.hp_factory_reset);
        getBinding().factoryResetActiveButton.setText(R.string.hp_reset_successfully);
        getBinding().factoryResetNoButton.setText(R.string.device_its_not_working_help);
    }

    /**
     * The three observers tie view-model LiveData to the UI: scan results fill the shared adapter
     * and reveal the lists, the location flag shows or hides the dialog, and the searching flag
     * spins the reconnect button.
     */
    @Override
    protected void setupObserverListener() {
        subscribeForLoading();

//        observe LiveData from ViewModel
        getViewModel().getWifiScanResults().observe(this, scanResults -> {
            deviceAdapter.setData(scanResults);
            hideWifiListPlaceholder();
        });
        getViewModel().getEnableLocationDialogShowing().observe(this, show -> {
            if (ObjectUtils.getValue(show)) {
                showEnableLocationDialog();
            } else {
                hideEnableLocationDialog();
            }
        });
        getViewModel().getIsSearching().observe(this, searching -> {
            if (searching)
                startProgressAnimation();
            else
                stopProgressAnimation();
        });
    }

    /**
     * The pivot is half the button's current size, so the button must already be laid out to spin
     * about its centre. It turns 360 degrees per second, alternates direction on each repeat
     * because of REVERSE mode, and runs until clearAnimation.
     */
    private void startProgressAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360f,
                getBinding().reconnectBtn.getWidth() / 2,
                getBinding().reconnectBtn.getHeight() / 2);

        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        getBinding().reconnectBtn.requestLayout();
        getBinding().reconnectBtn.startAnimation(rotateAnimation);

    }

    private void stopProgressAnimation() {
        getBinding().reconnectBtn.clearAnimation();
    }

    private void hideEnableLocationDialog() {
        if (enableLocationDialog != null && enableLocationDialog.isShowing()) {
            enableLocationDialog.cancel();
        }
    }

    /**
     * Both buttons report to the view model so that its showing flag goes false. The positive
     * button also opens the system location settings first.
     */
    private void showEnableLocationDialog() {
        if (enableLocationDialog == null) {
            final DialogInterface.OnClickListener okListener = (dialog, which) -> {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                getViewModel().hideEnableLocationDialog();
            };

            final DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
                getViewModel().hideEnableLocationDialog();
            };

            enableLocationDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.gps_network_not_enabled)
                    .setPositiveButton(R.string.purifier_connection_open_location_settings, okListener)
                    .setNegativeButton(R.string.cancel, cancelListener)
                    .create();
        }
        enableLocationDialog.show();
    }

    /**
     * Receivers are registered here and unregistered in onStop, so they are active only while the
     * screen is visible. The video is restarted each time the screen becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerReceivers();
        updateVideoView();
    }

    /**
     * The four tutorial states pick a video by device type and use the default content height.
     * Every other state switches to the taller with-Wi-Fi height and returns before touching the
     * video. A null state does nothing.
     */
    private void updateVideoView() {
        String screenState = getViewModel().getCurrentScreenState();
        if (screenState != null) {
            int videoResId = 0;
            switch (screenState) {
                case "PLUG_YOUR_DEVICE_SCREEN":
                    videoResId = getViewModel().getDeviceType().equals(DeviceType.WyndHalo) ? R.raw.onboarding_pairing_halo_turn_on : R.raw.onboarding_pairing_homepur_turn_on;
                    setDefaultHeight();
                    break;
                case "DEVICE_TUTORIAL_SCREEN":
                    videoResId = getViewModel().getDeviceType().equals(DeviceType.WyndHalo) ? R.raw.onboarding_pairing_halo_tutorial : R.raw.onboarding_pairing_homepur_lightblinking;
                    setDefaultHeight();
                    break;
                case "FIRST_PROBLEM_SCREEN":
                    videoResId = getViewModel().getDeviceType().equals(DeviceType.WyndHalo) ? R.raw.onboarding_pairing_halo_factory_reset_no_tutorial : R.raw.onboarding_pairing_homepur_enter_pairing_mode;
                    setDefaultHeight();
                    break;
                case "FACTORY_RESET_SCREEN":
                    videoResId = getViewModel().getDeviceType().equals(DeviceType.WyndHalo) ? R.raw.onboarding_pairing_halo_factory_reset_with_tutorial : R.raw.onboarding_pairing_homepur_factoryreset;
                    setDefaultHeight();
                    break;
                default:
                    setWithWifiHeight();
                    return;
            }

            // Plays the chosen raw resource through an android.resource URI built from this app's
            // package name and the resource id.
            String videoPackageName = "android.resource://" + getPackageName() + "/";
            String videoURI = videoPackageName + videoResId;
            getBinding().videoView.setVideoURI(Uri.parse(videoURI));

            // The info listener clears the view's background to transparent only when the first
            // video frame renders. Looping is turned on once the player is prepared.
            getBinding().videoView.seekTo(1);
            getBinding().videoView.setOnPreparedListener(mp -> {
                mp.setOnInfoListener((mp1, what, extra) -> {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        getBinding().videoView.setBackgroundColor(0x00000000);
                        return true;
                    }
                    return false;
                });
                mp.setLooping(true);
            });
            getBinding().videoView.start();
        }
    }

    /**
     * Both height modes keep the same video height and differ only in the animated content height.
     */
    private void setWithWifiHeight() {
        setVideoHeight(videoHeight);
        setMainLayoutHeight(withWifiMainLayoutHeight);
    }

    private void setDefaultHeight() {
        setVideoHeight(videoHeight);
        setMainLayoutHeight(defaultMainLayoutHeight);
    }

    private void setVideoHeight(float height) {
        FrameLayout.LayoutParams videoLP = (FrameLayout.LayoutParams) getBinding().videoLayout.getLayoutParams();
        videoLP.height = (int) height;
        getBinding().videoLayout.setLayoutParams(videoLP);
    }


    /**
     * Animates from the content layout's current measured height to the target over 400 ms,
     * resetting its layout params on every frame; if the layout has not been measured yet, it
     * starts from 0.
     */
    protected void setMainLayoutHeight(int height) {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(getBinding().contentLayout.getHeight(), height).setDuration(MAIN_LAYOUT_ANIMATION_DURATION);
        heightAnimator.addUpdateListener(value -> {
            int heightValue = (int) value.getAnimatedValue();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getBinding().contentLayout.getLayoutParams();
            lp.height = heightValue;
            getBinding().contentLayout.setLayoutParams(lp);
        });
        heightAnimator.start();
    }

    /**
     * Must stay paired with registerReceivers in onStart, because unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceivers();
    }

    private void registerReceivers() {
        log("Register receivers");
        registerReceiver(mWifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        registerReceiver(mWifiStateChangedReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        registerReceiver(wifiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    private void unregisterReceivers() {
        log("Unregister receivers");
        unregisterReceiver(mWifiScanReceiver);
        unregisterReceiver(mWifiStateChangedReceiver);
        unregisterReceiver(wifiReceiver);
    }

    /**
     * Tells the view model only that new scan results exist; the list itself reaches the adapter
     * through the getWifiScanResults LiveData.
     */
    private final BroadcastReceiver mWifiScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                getViewModel().notifyScanResultsAvailable();
            }
        }
    };

    private final BroadcastReceiver mWifiStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // When the extra is missing, -1 is passed on; it matches none of the WifiManager
                // WIFI_STATE_* values.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                getViewModel().notifyWifiStateChanged(wifiState);
            }
        }
    };

    /**
     * Maps each step state to its layout. Unknown states, including the LEAVE_FLAG marker, throw,
     * which is why animateBackwards checks for that marker first.
     */
    private View getViewByState(String screenState) {
        switch (screenState) {
            case "PLUG_YOUR_DEVICE_SCREEN":
                return getPlugInLayout();
            case "DEVICE_TUTORIAL_SCREEN":
                return getTutorialLayout();
            case "FIRST_PROBLEM_SCREEN":
                return getFirstProblemLayout();
            case "FACTORY_RESET_SCREEN":
                return getFactoryResetLayout();
            case "CONFIRM_WIFI_SCREEN":
                return getBinding().confirmWifiLayout;
            case "NO_WIFI_SCREEN":
                return getBinding().noWifiLayout;
            case "ENTER_WIFI_PASSWORD_SCREEN":
                return getBinding().enterWifiLayout;
            case "SELECT_DEVICE_WIFI_SCREEN":
                return getBinding().selectHaloLayout;
            default:
                throw new IllegalStateException("Unable to get view for such state");
        }
    }

    private View getFactoryResetLayout() {
        return getBinding().factoryResetLayout;
    }

    /**
     * Besides returning the layout, this sets the device-specific texts and hides the action bar
     * each time the tutorial step is entered.
     */
    private View getTutorialLayout() {
        if (getViewModel().getDeviceType().equals(DeviceType.WyndHalo)) {
            getBinding().activeBtnTutorial.setText(R.string.halo_connection_i_have_done);
            getBinding().noTutorialLayout.setText(R.string.halo_i_dont_see_the_tutorial);
            getBinding().headerTutorialTv.setText(R.string.halo_connection_tutorial);
            getBinding().noBtnProblem2.setVisibility(View.GONE);
        } else {
            getBinding().activeBtnTutorial.setText(R.string.purifier_connection_i_have_done);
            getBinding().noTutorialLayout.setText(R.string.purifier_not_flashing);
            getBinding().headerTutorialTv.setText(R.string.purifier_connection_tutorial);
        }
        getBinding().actionBarLayout.setVisibility(View.GONE);
        return getBinding().screenTutorialLayout;
    }

    /**
     * Resets the plug-in text for the device type and hides the action bar each time the step is
     * entered.
     */
    private ConstraintLayout getPlugInLayout() {
        if (getViewModel().getDeviceType().equals(DeviceType.WyndHalo)) {
            getBinding().plugInTv.setText(R.string.halo_connection_plug_in_text);
        } else {
            getBinding().plugInTv.setText(R.string.purifier_connection_plug_in_text);
        }
        getBinding().actionBarLayout.setVisibility(View.GONE);
        return getBinding().plugInLayout;
    }

    private ConstraintLayout getFirstProblemLayout() {
        return getBinding().firstProblemLayout;
    }


    /**
     * The outgoing view slides from 0 to -screenWidth (off to the left) while the incoming view is
     * made visible and slides in from +screenWidth, both over ANIMATION_DURATION. The outgoing
     * view stays visible but shifted off screen.
     */
    private void swapViewsForward(View outView, final View inView) {
        final ObjectAnimator outRotateYAnimator = ObjectAnimator.ofFloat(
                outView, View.TRANSLATION_X, 0, -1f * screenWidth);
        outRotateYAnimator.setDuration(ANIMATION_DURATION);
        outRotateYAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        outRotateYAnimator.start();

        inView.setVisibility(View.VISIBLE);
        ObjectAnimator inRotateYAnimator = ObjectAnimator.ofFloat(
                inView, View.TRANSLATION_X, screenWidth, 0);
        inRotateYAnimator.setDuration(ANIMATION_DURATION);
        inRotateYAnimator.start();
    }

    /**
     * The mirror of swapViewsForward: the outgoing view leaves to the right and the incoming one
     * comes in from the left. Its visibility is not changed here.
     */
    private void swapViewsBackwards(View outView, final View inView) {
        final ObjectAnimator outRotateYAnimator = ObjectAnimator.ofFloat(
                outView, View.TRANSLATION_X, 0, screenWidth);
        outRotateYAnimator.setDuration(ANIMATION_DURATION);
        outRotateYAnimator.start();

        ObjectAnimator inRotateYAnimator = ObjectAnimator.ofFloat(
                inView, View.TRANSLATION_X, -1f * screenWidth, 0);
        inRotateYAnimator.setDuration(ANIMATION_DURATION);
        inRotateYAnimator.start();
    }

    /**
     * Each row view reports the tapped ScanResult's SSID and frequency to the view model, the same
     * entry point used by the picker result and the already-selected button.
     */
    private void setupAdapter() {
        deviceAdapter = new BaseAdapter<ScanResult>() {
            @Override
            public RecyclerViewHolder<ScanResult> onCreateViewHolder(ViewGroup parent, int viewType) {
                HaloWifiView view = new HaloWifiView(parent.getContext(), deviceScanResult -> {
                    getViewModel().onWifiSelected(deviceScanResult.SSID, deviceScanResult.frequency);
                });
                setDefaultLayoutParams(view);
                return new RecyclerViewHolder<>(view);
            }
        };
        getBinding().wifiRv.setAdapter(deviceAdapter);
        getBinding().wifiHaloRv.setAdapter(deviceAdapter);
    }

    /**
     * Maps a help request string and the device type to a HelpType; the help screen's answer comes
     * back through onActivityResult. An unknown string throws, and a device type other than the
     * two checked starts nothing.
     */
    @Override
    public void showHelpScreen(String type) {
        DeviceType pairDeviceType = getViewModel().getDeviceType();
        switch (type) {
            case "WIFI_TROUBLESHOOTING":
                if (pairDeviceType == DeviceType.WyndHalo) {
                    HelpActivity.launchForResult(this, HelpActivity.HelpType.HALO_WIFI_TROUBLESHOOTING);
                } else if (pairDeviceType == DeviceType.WyndHomePurifier) {
                    HelpActivity.launchForResult(this, HelpActivity.HelpType.HP_WIFI_TROUBLESHOOTING);
                }
                break;
            case "FIRST_HELP":
                if (pairDeviceType == DeviceType.WyndHalo) {
                    HelpActivity.launchForResult(this, HelpActivity.HelpType.HALO_DONT_SEE_TUTORIAL);
                } else if (pairDeviceType == DeviceType.WyndHomePurifier) {
                    HelpActivity.launchForResult(this, HelpActivity.HelpType.HP_LIGHT_DOESNT_FLASH);
                }
                break;
            case "LIGHTS_HELP":
                if (pairDeviceType == DeviceType.WyndHalo) {
                    HelpActivity.launchForResult(this, HelpActivity.HelpType.HALO_LIGHTS_WONT_TURN);
                } else if (pairDeviceType == DeviceType.WyndHomePurifier) {
                    HelpActivity.launchForResult(this, HelpActivity.HelpType.HP_LIGHTS_WONT_TURN);
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    /**
     * The slide uses the from and to arguments, but updateHeader and updateVideoView read the view
     * model's current state instead. The header and video match the new step only if the view
     * model has already moved to `to` before calling.
     */
    @Override
    public void animateForward(String from, String to) {
        swapViewsForward(getViewByState(from), getViewByState(to));
        updateHeader();
        updateVideoView();
    }

    /**
     * States not listed here, and the two Wi-Fi-list states' device-independent titles aside,
     * leave the action bar as it was. A null state throws from the string switch.
     */
    private void updateHeader() {
        switch (getViewModel().getCurrentScreenState()) {
            case "ENTER_WIFI_PASSWORD_SCREEN":
                getBinding().actionBarLayout.setVisibility(View.VISIBLE);
                getBinding().actionBarTitle.setText(R.string.halo_connection_enter_wifi);
                break;
            case "NO_WIFI_SCREEN":
                getBinding().actionBarLayout.setVisibility(View.VISIBLE);
                getBinding().actionBarTitle.setText(R.string.halo_connection_select_wifi_title);
                break;
            case "PLUG_YOUR_DEVICE_SCREEN":
            case "DEVICE_TUTORIAL_SCREEN":
            case "FACTORY_RESET_SCREEN":
            case "FIRST_PROBLEM_SCREEN":
                getBinding().actionBarLayout.setVisibility(View.GONE);
                break;
            case "SELECT_DEVICE_WIFI_SCREEN":
                getBinding().actionBarLayout.setVisibility(View.VISIBLE);
                if (getViewModel().getDeviceType().equals(DeviceType.WyndHalo))
                    getBinding().actionBarTitle.setText(R.string.halo_connection_select_halo);
                else
                    getBinding().actionBarTitle.setText(R.string.halo_connection_select_purifier);
                break;
            case "CONFIRM_WIFI_SCREEN":
                getBinding().actionBarLayout.setVisibility(View.VISIBLE);
                getBinding().actionBarTitle.setText(R.string.halo_connection_confirm_your_wifi);
                break;
        }
    }

    /**
     * The LEAVE_FLAG target means stepping back past the first step, so the screen closes instead
     * of animating.
     */
    @Override
    public void animateBackwards(String from, String to) {
        if (to.equals("LEAVE_FLAG")) {
            finishScreen();
        } else {
            swapViewsBackwards(getViewByState(from), getViewByState(to));
            updateHeader();
            updateVideoView();
        }
    }

    /**
     * The Wi-Fi list placeholders are shown first, so no stale results stay visible. The dialog
     * cannot be cancelled, which forces a choice: cancel closes the screen and drops the
     * connectivity observers, while settings opens the system Wi-Fi page and dismisses.
     */
    @Override
    public void showWifiNotEnabledDialog() {
        showWifiListPlaceholder();
        AlertDialog.Builder wifiNotEnabledBuilder = new AlertDialog.Builder(this);
        wifiNotEnabledBuilder.setTitle(R.string.halo_connection_enable_wifi).setCancelable(false)
                .setNegativeButton(R.string.halo_connection_cancel, (dialogInterface, i) -> {
                    finishScreen();
                    removeConnectivityLiveDataObservers();
                })
                .setPositiveButton(R.string.halo_connection_go_to_settings, (dialogInterface, i) -> {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    dialogInterface.dismiss();
                });

        wifiAlertDialog = wifiNotEnabledBuilder.create();
        wifiAlertDialog.show();
    }

    @Override
    public void hideWifiNotEnabledDialog() {
        if (wifiAlertDialog != null) {
            wifiAlertDialog.dismiss();
        }
    }

    @Override
    public void showWifiListPlaceholder() {
        getBinding().wifiRv.setVisibility(View.GONE);
        getBinding().wifiRvPlaceholder.setVisibility(View.VISIBLE);
        getBinding().wifiHaloRv.setVisibility(View.GONE);
        getBinding().wifiHaloRvPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnectedScreen(DeviceType pairDeviceType, String deviceId) {
        if (pairDeviceType.equals(DeviceType.WyndHalo)) {
            ConnectedActivity.launchForResult(this, "WYND_HALO_CONNECTED", deviceId);
        } else if (pairDeviceType.equals(DeviceType.WyndHomePurifier)) {
            ConnectedActivity.launchForResult(this, "WYND_HOME_PURIFIER_CONNECTED", deviceId);
        }
    }

    @Override
    public void showErrorAndFinishScreen(String msg) {
        showMessage(msg);
        removeConnectivityLiveDataObservers();
        finishScreen();
    }

    /**
     * The title falls back to the halo's friendly name when no view model is returned.
     */
    @Override
    public void showFrequencyNotSupportedWarning() {

        SimpleDialogFragment noWifiSelected = new SimpleDialogFragment();
        WyndIotConnectionViewModel vm = getViewModel();
        DeviceType deviceType = vm == null ? DeviceType.WyndHalo : vm.getDeviceType();
        noWifiSelected.setTitleString(App.context.getString(R.string.warning_wifi_not_compatible, deviceType.getFriendlyName()));
        noWifiSelected.setPositiveButtonText(R.string.try_anyways);
        noWifiSelected.setCancelButtonText(R.string.cancel);
        noWifiSelected.setOnCancelButtonClicked(() -> {
            noWifiSelected.dismiss();
            return null;
        });

        // The flag is set before onButtonPositiveClicked, so the view model skips the frequency
        // check when it handles the click again.
        noWifiSelected.setOnPositiveButtonClicked(() -> {
            noWifiSelected.dismiss();
            getViewModel().moveOnDisregardingFrequency = true;
            getViewModel().onButtonPositiveClicked();
            return null;
        });

        noWifiSelected.setOnNegativeButtonClicked(() -> {
            noWifiSelected.dismiss();
            return null;
        });
        noWifiSelected.show(getSupportFragmentManager(), null);
    }

    /**
     * Offers only an OK button; both callbacks just dismiss, so the user stays on the current
     * step.
     */
    @Override
    public void showFrequencyError() {
        SimpleDialogFragment noWifiSelected = new SimpleDialogFragment();
        noWifiSelected.setTitleStringRes(R.string.error_wifi_not_compatible);
        noWifiSelected.setPositiveButtonText(R.string.ok);
        noWifiSelected.setOnCancelButtonClicked(() -> {
            noWifiSelected.dismiss();
            return null;
        });

        noWifiSelected.setOnPositiveButtonClicked(() -> {
            noWifiSelected.dismiss();
            return null;
        });
        noWifiSelected.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showWifiSettingsDialog() {
        // The click listener is attached after show; the button opens the system Wi-Fi settings.
        MessageDialog dialog = new MessageDialog(getString(R.string.don_t_see_device), getString(R.string.dont_see_deevice_message), getString(R.string.open_wifi_settings));
        dialog.show(getSupportFragmentManager(), null);
        dialog.setOnClickListener(this::startWifiSettingsActivity);
    }

    private void startWifiSettingsActivity() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }


    @Override
    public void showWifiSettingsDialogDueToTimeout(String deviceName) {
        removeConnectivityLiveDataObservers();
        showActionDialog(getString(R.string.device_connection_coudnt_connect),
                String.format(getString(R.string.device_connection_couldnt_connect_format), deviceName),
                getString(R.string.device_connection_open_settings),
                getString(R.string.cancel), new com.selmetix.app.widget.dialog.AlertDialog.OnClickDialogListener() {
                    @Override
                    public void onOkClicked() {
                        startWifiSettingsActivity();
                    }

                    @Override
                    public void onCancelClicked() {
                    }
                });
    }

    /**
     * Each field is nulled after its observers are removed, so a second call does nothing.
     */
    public void removeConnectivityLiveDataObservers() {
        if (deviceNameMutableLiveData != null) {
            deviceNameMutableLiveData.removeObservers(this);
            deviceNameMutableLiveData = null;
        }
        if (isConnectedLiveData != null) {
            isConnectedLiveData.removeObservers(this);
            isConnectedLiveData = null;
        }
    }

    private void showActionDialog(String title, String message, String okText, String cancelText, com.selmetix.app.widget.dialog.AlertDialog.OnClickDialogListener onClickDialogListener) {
        com.selmetix.app.widget.dialog.AlertDialog dialog = new com.selmetix.app.widget.dialog.AlertDialog(title, message, okText, cancelText);
        dialog.setOnClickListener(onClickDialogListener);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The halo list is made visible only below Android Q. On Q and above it keeps its current
     * visibility, though its placeholder is still hidden.
     */
    private void hideWifiListPlaceholder() {
        getBinding().wifiRv.setVisibility(View.VISIBLE);
        getBinding().wifiRvPlaceholder.setVisibility(View.GONE);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getBinding().wifiHaloRv.setVisibility(View.VISIBLE);
        }
        getBinding().wifiHaloRvPlaceholder.setVisibility(View.GONE);
    }

    /**
     * The default back handling is not called, so the view model decides whether to step back or
     * leave, using animateBackwards.
     */
    @Override
    public void onBackPressed() {
        getViewModel().onBackBtnClicked();
    }

    /*
     * Handles the result of the device Wi-Fi picker as well as the results of the help and connected screens.
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WIFI) {
            WifiManager wifiManager = (WifiManager) App.context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ssid = wifiInfo.getSSID();
                //DELETE SPACES AND USE LOWER CASE TO MAKE SURE THEY MATCH
                if (ssid.trim().replace(" ", "").toLowerCase().contains(getViewModel().deviceType.getDeviceTypeWifiContainedName().trim().replace(" ", "").toLowerCase())) {
                    getViewModel().onWifiSelected(ssid, wifiInfo.getFrequency());
                } else {
                    // On a mismatch, both fallback buttons are revealed so the user can either
                    // confirm the current network or choose it in the full settings.
                    log("Did not select a device wifi from picker!!");
                    getBinding().alreadySelectedDeviceWifi.setVisibility(View.VISIBLE);
                    getBinding().selectDeviceWifiFromSettings.setVisibility(View.VISIBLE);
                    Toast.makeText(App.context, App.context.getString(R.string.you_didn_t_select_device_wifi_option, getViewModel().deviceType.getFriendlyName()), Toast.LENGTH_LONG).show();
                }
            } else {
                log("WIFI MANAGER IS NULL!!");
                Toast.makeText(App.context, App.context.getString(R.string.select_device_wifi_from_settings, getViewModel().deviceType.getFriendlyName()), Toast.LENGTH_LONG).show();
                getBinding().selectDeviceWifiFromSettings.setVisibility(View.VISIBLE);
            }
        }
        // This runs for every request code, including REQUEST_WIFI, which matches neither case
        // below. The help screen's result is passed to the help handling, and the connected
        // screen's is passed up as RESULT_OK before finishing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HelpActivity.HELP_REQUEST_CODE:
                    reactOnHelpResult(data);
                    break;
                case ConnectedActivity.CONNECTED_REQUEST_CODE:
                    setResult(RESULT_OK);
                    finishScreen();
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == HelpActivity.HELP_REQUEST_CODE) {
                reactOnHelpCancel();
            }
        }
    }

    /**
     * Either a missing intent or a missing HELP_RESULT_EXTRA is only logged, and the view model is
     * not told. Otherwise the extra is cast to HelpType and passed on.
     */
    private void reactOnHelpResult(Intent data) {
        log("Handle return from help activity");
        if (data == null) {
            logError("Intent set on Help activity result was null!");
            return;
        }
        if (data.getSerializableExtra("HELP_RESULT_EXTRA") == null) {
            logError("Help result intent payload was empty!");
            return;
        }
        getViewModel().onHelpResultFrom((HelpActivity.HelpType) data.getSerializableExtra("HELP_RESULT_EXTRA"));
    }

    /**
     * A cancelled help screen is reported separately, so the view model can react differently from
     * a chosen help result.
     */
    private void reactOnHelpCancel() {
        getViewModel().onHelpCancelled();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are closed here so they do not outlive the activity window.
        if (enableLocationDialog != null) {
            enableLocationDialog.cancel();
            enableLocationDialog.dismiss();
        }
        if (wifiAlertDialog != null) {
            wifiAlertDialog.dismiss();
        }
    }

    /**
     * Writes each message both to Logcat and to TestLog with the tag prefix; logError adds an
     * ERROR marker to the TestLog line.
     */
    private void log(String msg) {
        Log.d(TAG, msg);
        TestLog.write(TAG + " " + msg, true);
    }

    private void logError(String msg) {
        Log.e(TAG, msg);
        TestLog.write(TAG + " ERROR: " + msg, true);
    }

    /**
     * Returning this lets the base class hand the activity itself to the view model as its
     * view-action target.
     */
    @Override
    protected WyndIotConnectionViewModel.WyndHaloConnectionViewAction createViewActionHandler() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_halo_connection;
    }
}
