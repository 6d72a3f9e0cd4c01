/*
 * Shows the state of a paired Bluetooth air-quality tracker by swapping one of five layouts into
 * the fragment's root view: Bluetooth off, connecting, disconnected, setup or normal. The starting
 * state comes from stored preference values (sensor address, connected flag, last PM2.5). Live
 * changes then arrive through ReceiveBluetoothTracker callbacks and BaseFragment's Bluetooth
 * listener. In the normal state PM2.5 is converted to AQI, and a button switches the display
 * between the two values with an animation. A 10 second timer shows the disconnected layout if no
 * reading has come in since the connect attempt.
 */
package com.prideza.wynd.fragments.fragment_home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.BaseFragment;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.services.bluetooth.ReceiveBluetoothTracker;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.Conversion;

public class FragmentHomeBle extends BaseFragment implements BaseFragment.BluetoothActionListener, ReceiveBluetoothTracker.TrackerCallBack {

    private static final String TAG = "FRAGMENT_HOME_BLE";

    /**
     * Captured in onCreateView and used again in onDestroy to unregister, so onDestroy relies on
     * onCreateView having run.
     */
    private Context context;
    private Activity activity;

    /**
     * The inflater and parent are kept so updateUI can inflate new layouts long after onCreateView
     * has returned.
     */
    private LayoutInflater inflater;
    private ViewGroup container;
    private View newView;
    /**
     * The fragment's root view; every state change empties it and adds the new layout, so the root
     * object itself is never replaced.
     */
    private ViewGroup placeholderContainer;

    /**
     * This is static, so every instance shares the listener passed to the most recent newInstance
     * call, or taken from the host in onAttach.
     */
    private static FragmentHomeBleListener fragmentHomeBleListener;

    /**
     * True while the big number shows AQI and false while it shows PM2.5; togglePm25Aqi flips it
     * and setNormalUI reads it.
     */
    private boolean isAqi = true;
    /**
     * Set by any reading or by a connected state; the delayed timer checks it to decide whether to
     * show the disconnected layout.
     */
    private boolean isTrackerConnected = false;
    /**
     * False while a toggle animation runs, so incoming readings do not rebuild the view in the
     * middle of it.
     */
    private boolean isAnimationEnd = true;
    private ReceiveBluetoothTracker receiveBluetoothTracker;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment recreated by the system skips newInstance, so the listener is taken from the host.
        if (getParentFragment() instanceof FragmentHomeBleListener) {
            fragmentHomeBleListener = (FragmentHomeBleListener) getParentFragment();
        } else if (context instanceof FragmentHomeBleListener) {
            fragmentHomeBleListener = (FragmentHomeBleListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.inflater = inflater;
        this.container = container;
        context = getContext();
        activity = getActivity();

        // The setup layout is inflated as the initial content and also acts as the root container;
        // its children are replaced later.
        View view = inflater.inflate(R.layout.fragment_home_ble_setup, container, false);

        ImageButton bPair = (ImageButton) view.findViewById(R.id.bSetupTracker);
        bPair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentHomeBleListener.fromFragmentHomeBleListener(FRAGMENT_HOME_BLE_OPEN_PAIRING);
            }
        });

        // The layout's root must be a ViewGroup for the later removeAllViews and addView calls.
        placeholderContainer = (ViewGroup) view;

        // Runs before the receiver is registered, so the initial state comes from stored
        // preferences alone.
        startTrackerConnection();
        // If this instance already registered a receiver on an earlier view creation, it is
        // released first so that only one stays registered.
        if (receiveBluetoothTracker != null) {
            unRegisterService(context);
            context.unregisterReceiver(receiveBluetoothTracker);
        }
        // Registers this fragment so bluetoothEnabled and bluetoothNotEnabled are called when the
        // adapter changes.
        setBluetoothListener(getContext(), this);
        receiveBluetoothTracker = new ReceiveBluetoothTracker();
        receiveBluetoothTracker.initReceiver(context, receiveBluetoothTracker, this);

        return placeholderContainer;
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in onCreateView.
        super.onDestroy();
        unRegisterService(context);
        context.unregisterReceiver(receiveBluetoothTracker);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // TrackerCallBack
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public void trackerPm25ValueChange(int pmValue) {
        // The reading is always stored and marks the tracker as connected, even when no redraw
        // happens, so a pending timer will not switch to the disconnected layout.
        pm25 = pmValue;
        // As for connection changes, the view is rebuilt only while the fragment is attached.
        if (isAnimationEnd && isAdded()) {
            updateUI(UI_STATE_NORMAL);
        }
        isTrackerConnected = true;
    }

    @Override
    public void trackerBatteryPercentageChange(int i) {

    }

    @Override
    public void trackerChargingStateChange(int i) {

    }

    @Override
    public void trackerPluggedStateChange(int i) {

    }

    @Override
    public void trackerConnectionChange(int newState) {
        if (isAdded()) {
            // State 1 counts as connected and restarts the connect flow (connecting layout plus a
            // new timer); every other value shows the disconnected layout at once.
            if (newState == 1) {
                isTrackerConnected = true;
                startTrackerConnection();
            }
            else {
                isTrackerConnected = false;
                updateUI(UI_STATE_TRACKER_DISCONNECTED);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // BluetoothActionListener
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public void bluetoothTurningOn() {}

    @Override
    public void bluetoothEnabled() {
        // Each stored address gets a connect request, and its connected flag is reset to "false"
        // and saved. As a result, startTrackerConnection stays in the connecting layout until a
        // live reading arrives instead of showing a stale stored value.
        if (PreferenceValues.VAL_PURIFIER_MACADDRESS != null) {
            BackgroundServiceBLE.connectPurifierMacAddress(PreferenceValues.VAL_PURIFIER_MACADDRESS);
            PreferenceValues.VAL_PURIFIER_CONNECTED = "false";
        }
        if (PreferenceValues.VAL_SENSOR_MACADDRESS != null) {
            BackgroundServiceBLE.connectTrackerMacAddress(PreferenceValues.VAL_SENSOR_MACADDRESS);
            PreferenceValues.VAL_SENSOR_CONNECTED = "false";

        }
        Preferences.writeToMemory();
        startTrackerConnection();
    }

    @Override
    public void bluetoothTurningOff() {}

    @Override
    public void bluetoothNotEnabled() {
        updateUI(UI_STATE_BLE_OFF);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FragmentHomeBluetooth
    ////////////////////////////////////////////////////////////////////////////////

    private void startTrackerConnection() {

        // Order of checks: adapter off gives BLE_OFF, no sensor address gives SETUP, otherwise
        // CONNECTING plus the timer. If the stored flag is "true" and the stored PM2.5 is above 0
        // (for example "35" gives 35), it jumps straight to NORMAL. A non-numeric stored value
        // makes parseInt throw NumberFormatException.
        if (isBluetoothAdapterOn()) {
            if (isTrackerPaired()) {
                updateUI(UI_STATE_TRACKER_CONNECTING);
                startTrackerConnectionTimer();

                if ("true".equals(PreferenceValues.VAL_SENSOR_CONNECTED)) {
                    if (PreferenceValues.VAL_SENSOR_PM25 != null) {
                        pm25 = Integer.parseInt(PreferenceValues.VAL_SENSOR_PM25);
                    }
                    if (pm25 > 0) {
                        isTrackerConnected = true;
                        updateUI(UI_STATE_NORMAL);
                    }
                }
            }
            else {
                // No tracker paired
                updateUI(UI_STATE_SETUP);
            }
        }
        else {
            // BLE off
            updateUI(UI_STATE_BLE_OFF);
        }
    }

    private void startTrackerConnectionTimer() {
        // The no-argument Handler posts to the calling thread's looper. Each call posts a new
        // 10000 ms check, and earlier posts are not removed, so each pending check reads the flag
        // when it fires.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isTrackerConnected) {
                    updateUI(UI_STATE_TRACKER_DISCONNECTED);
                }
            }
        }, 10000);
    }

    private boolean isTrackerPaired() {
        // A null or empty sensor address counts as not paired.
        return PreferenceValues.VAL_SENSOR_MACADDRESS != null && !PreferenceValues.VAL_SENSOR_MACADDRESS.equals("");
    }


    /**
     * State codes for updateUI; only their distinctness matters.
     */
    private static final int UI_STATE_BLE_OFF = 2;
    private static final int UI_STATE_TRACKER_DISCONNECTED = 3;
    private static final int UI_STATE_TRACKER_CONNECTING = 4;
    private static final int UI_STATE_SETUP = 5;
    private static final int UI_STATE_NORMAL = 1;
    /**
     * pm25 is the latest reading; aqi is derived from it in setNormalUI and shown by the toggle.
     */
    private int pm25, aqi;

    /**
     * Each case inflates a fresh layout, so views and listeners from the previous state are
     * dropped; an unknown state changes nothing.
     */
    private void updateUI(int state) {
        switch (state) {

            case UI_STATE_BLE_OFF :
                newView = inflater.inflate(R.layout.fragment_home_ble_off, container, false);
                placeholderContainer.removeAllViews();
                placeholderContainer.addView(newView);
                break;

            case UI_STATE_TRACKER_DISCONNECTED :
                newView = inflater.inflate(R.layout.fragment_home_ble_tracker_disconnected, container, false);
                placeholderContainer.removeAllViews();
                placeholderContainer.addView(newView);
                break;

            case UI_STATE_TRACKER_CONNECTING :
                newView = inflater.inflate(R.layout.fragment_home_ble_tracker_connecting, container, false);
                placeholderContainer.removeAllViews();
                placeholderContainer.addView(newView);
                break;

            case UI_STATE_SETUP :
                newView = inflater.inflate(R.layout.fragment_home_ble_setup, container, false);
                placeholderContainer.removeAllViews();
                placeholderContainer.addView(newView);

                // The pair button is wired again because this is a newly inflated copy, not the
                // one wired in onCreateView.
                ImageButton bPair = (ImageButton) newView.findViewById(R.id.bSetupTracker);
                bPair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentHomeBleListener.fromFragmentHomeBleListener(FRAGMENT_HOME_BLE_OPEN_PAIRING);
                    }
                });
                break;

            case UI_STATE_NORMAL :
                newView = inflater.inflate(R.layout.fragment_home_ble_normal, container, false);
                placeholderContainer.removeAllViews();
                placeholderContainer.addView(newView);

                final ImageView ivBubble = (ImageView) newView.findViewById(R.id.ivBubble);
                final ImageView ivBleSensor = (ImageView) newView.findViewById(R.id.ivBleSensor);
                final TextView tvBleStatus = (TextView) newView.findViewById(R.id.tvBleStatus);
                final TextView tvBleAqi = (TextView) newView.findViewById(R.id.tvBleAqi);
                final TextView tvAqiPm25 = (TextView) newView.findViewById(R.id.tvAqiPm25);

                Button bConnected = (Button) newView.findViewById(R.id.bBleConnected);
                bConnected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        togglePm25Aqi(tvBleAqi, tvAqiPm25);
                    }
                });

                // Fills the new views from the current pm25 and display mode.
                setNormalUI(ivBubble, ivBleSensor, tvBleStatus, tvBleAqi, tvAqiPm25);

                break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Animation
    ////////////////////////////////////////////////////////////////////////////////

    private void togglePm25Aqi(final TextView tvBleAqi, final TextView tvAqiPm25) {

        // isAqi2 records the mode from before the flip for use in the end callback. For example,
        // from AQI mode (true) the number becomes pm25 plus ".0" and the flag becomes false. When
        // the label fade ends, the label changes to fragment_home_8_1 and isAnimationEnd is set
        // back to true.
        isAnimationEnd = false;
        final boolean isAqi2 = isAqi;

        // Fade the value text
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        tvBleAqi.startAnimation(fadeOut);
        if (isAqi) {
            tvBleAqi.setText(pm25 + ".0");
        }
        else {
            tvBleAqi.setText(aqi + "");
        }
        fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        tvBleAqi.startAnimation(fadeOut);
        isAqi = !isAqi;

        // Fade out the label, then slide up the new one
        final Animation slideUpText1 = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        tvAqiPm25.startAnimation(slideUpText1);
        slideUpText1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAqi2) {
                    tvBleAqi.setText(pm25 + ".0");
                    Animation slideUpText2 = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_text);
                    tvAqiPm25.setAnimation(slideUpText2);
                    tvAqiPm25.setText(R.string.fragment_home_8_1);
                }
                else {
                    tvBleAqi.setText(aqi + "");
                    Animation slideUpText2 = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_text);
                    tvAqiPm25.setAnimation(slideUpText2);
                    tvAqiPm25.setText(R.string.fragment_home_8_0);
                }
                isAnimationEnd = true;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Derives aqi from pm25 and chooses images, status text and text sizes by band; for example
     * aqi 75 gives bubble_2, sensor_2 and "moderate". Bands above 100 use the smaller value size
     * 99, and the unhealthy-for-sensitive band also shrinks the status text to 15. A negative aqi
     * matches no band and leaves the layout's defaults.
     */
    private void setNormalUI(ImageView ivBubble, ImageView ivBleSensor, TextView tvBleStatus, TextView tvBleAqi, TextView tvAqiPm25) {
        aqi = Conversion.pm2_5_to_aqi(pm25);

        if (isAqi) {
            tvBleAqi.setText(aqi + "");
            tvAqiPm25.setText(R.string.fragment_home_8_0);
        }
        else {
            tvBleAqi.setText(pm25 + ".0");
            tvAqiPm25.setText(R.string.fragment_home_8_1);
        }

        // Good
        if (aqi >= 0 && aqi <= 50) {
            ivBubble.setImageResource(R.drawable.bubble_1);
            ivBleSensor.setImageResource(R.drawable.sensor_1);
            tvBleStatus.setText(getResources().getString(R.string.good));
            tvBleStatus.setTextSize(18);
            tvBleAqi.setTextSize(110);
        }
        // Moderate
        else if (aqi >= 51 && aqi <= 100) {
            ivBubble.setImageResource(R.drawable.bubble_2);
            tvBleStatus.setText(getResources().getString(R.string.moderate));
            tvBleStatus.setTextSize(18);
            tvBleAqi.setTextSize(110);
            ivBleSensor.setImageResource(R.drawable.sensor_2);
        }
        // Unhealthy for sensitive
        else if (aqi >= 101 && aqi <= 150) {
            ivBubble.setImageResource(R.drawable.bubble_3);
            tvBleStatus.setText(getResources().getString(R.string.unhealthy_sen));
            tvBleStatus.setTextSize(15);
            tvBleAqi.setTextSize(99);
            ivBleSensor.setImageResource(R.drawable.sensor_3);
        }
        // Unhealthy
        else if (aqi >= 151 && aqi <= 200) {
            ivBubble.setImageResource(R.drawable.bubble_4);
            tvBleStatus.setText(getResources().getString(R.string.unhealthy));
            tvBleStatus.setTextSize(18);
            tvBleAqi.setTextSize(99);
            ivBleSensor.setImageResource(R.drawable.sensor_4);
        }
        // Very unhealthy
        else if (aqi >= 201 && aqi <= 300) {
            ivBubble.setImageResource(R.drawable.bubble_5);
            tvBleStatus.setText(getResources().getString(R.string.very_unhealthy));
            tvBleStatus.setTextSize(18);
            tvBleAqi.setTextSize(99);
            ivBleSensor.setImageResource(R.drawable.sensor_5);
        }
        // Hazardous
        else if (aqi >= 301) {
            ivBubble.setImageResource(R.drawable.bubble_6);
            tvBleStatus.setText(getResources().getString(R.string.hazardous));
            tvBleStatus.setTextSize(18);
            tvBleAqi.setTextSize(99);
            ivBleSensor.setImageResource(R.drawable.sensor_6);
        }
    }

    /**
     * Sent to the listener when the pair button is tapped; FragmentHome forwards it to its host.
     */
    public static final String FRAGMENT_HOME_BLE_OPEN_PAIRING = "FRAGMENT_HOME_BLE_OPEN_PAIRING";

    /**
     * The listener is stored in the shared static field, not in the fragment's arguments, and a
     * later onAttach may replace it with the parent fragment.
     */
    public static FragmentHomeBle newInstance(FragmentHomeBleListener fragmentHomeBleListener) {
        // Creates a new instance of this Fragment
        FragmentHomeBle.fragmentHomeBleListener = fragmentHomeBleListener;
        return new FragmentHomeBle();
    }

    public interface FragmentHomeBleListener {
        void fromFragmentHomeBleListener(String string);
    }

}
