/*
 * Shows the paired tracker's state as one of four layouts swapped into a single placeholder view.
 * The choice depends on the Bluetooth adapter and on the tracker's pairing and connection values
 * stored in PreferenceValues. Bluetooth callbacks from BaseFragment and ReceiveBluetoothTracker
 * either re-run startTrackerConnection to pick a layout again, or update the battery icon,
 * percentage text and charging icon of the normal layout. While charging, a Handler runnable
 * animates the icon every 150 ms, and after unplugging a 5 s runnable redraws the stored level.
 * The unpair button and the unpaired row both open PairingOnboardingActivity and finish the host
 * activity.
 */
package com.prideza.wynd.fragments.fragment_device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.activity.HelpActivity;
import com.prideza.wynd.activity.PairingOnboardingActivity;
import com.prideza.wynd.fragments.BaseFragment;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.services.bluetooth.ReceiveBluetoothTracker;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.Conversion;

public class FragmentDeviceTracker extends BaseFragment implements BaseFragment.BluetoothActionListener,
        ReceiveBluetoothTracker.TrackerCallBack {
    /**
     * Variables
      */
    private Context context;
    /**
     * Captured in onCreateView and used to launch activities and apply their fade transitions;
     * context is also refreshed in setUserVisibleHint and used by onDestroy to unregister.
     */
    private Activity activity;
    /**
     * Kept so updateUI can inflate replacement layouts after onCreateView returns; container only
     * supplies layout parameters, since the inflated views are added to placeholderContainer
     * instead.
     */
    private LayoutInflater inflater;
    private ViewGroup container;
    /**
     * Written by trackerConnectionChange; startTrackerConnection does not read it and uses the
     * isTrackerConnected() method, which reads the stored preference.
     */
    private boolean isTrackerConnected = false;
    /**
     * Last known charging flag; setupTrackerBatteryUI uses it to show or hide the charging icon.
     */
    private boolean chargingStatus = false;
    /**
     * True while the charging animation runs. It keeps the animation runnable re-posting itself
     * and stops both battery methods from rewriting the percentage text.
     */
    private boolean started = false;
    /**
     * Animation frame value, stepping by 12 and wrapping to 0, passed to setupTrackerBatteryLevel
     * as if it were a reading.
     */
    private int countBatteryAnimation = 0;
    /**
     * Raw level as received; it is converted with Conversion.convertBatteryPercentage only at
     * display time.
     */
    private int batteryLevel;
    private View newView;
    /**
     * A no-argument Handler posts to the looper of the thread that constructs the fragment, so the
     * runnables below run on that thread.
     */
    private Handler handlerChargingAnimation = new Handler();
    private Handler handlerBatteryTimeout = new Handler();
    private ReceiveBluetoothTracker receiveBluetoothTracker;
    /**
     * Root of the first inflated layout; updateUI replaces its children, so every later layout
     * lives inside this view.
     */
    private ViewGroup placeholderContainer;
    /**
     * Static, so all instances share it. It holds the last state passed to updateUI, and the
     * battery callbacks only touch views when it is UI_STATE_NORMAL, because only that branch
     * binds the battery view fields.
     */
    private static int UI_CURRENT_STATE;

    /**
     * Constants
     */
    private static final int UI_STATE_BLE_OFF = 2;
    private static final int UI_STATE_NORMAL = 1;
    private static final int UI_STATE_TRACKER_DISCONNECTED = 3;
    private static final int UI_STATE_SETUP = 4;

    /**
     * Views
      */
    private Button bUnpair;
    private TextView tvBattPercent;
    private ImageView ivBattery;
    private ImageView ivCharging;
    private ProgressBar spinnerBatt;

    private static FragmentDeviceTrackerListener fragmentDeviceTrackerListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The unpaired layout is inflated first only to obtain the placeholder;
        // startTrackerConnection then immediately replaces its content with the layout for the
        // current state.
        this.inflater = inflater;
        this.container = container;
        this.context = getContext();
        this.activity = getActivity();
        View view = inflater.inflate(R.layout.tab_fragment_tracker_unpaired, container, false);
        initTrackerUnpaired(view);
        placeholderContainer = (ViewGroup) view;
        startTrackerConnection();

        //bluetooth broadcasts for tracker
        if (receiveBluetoothTracker == null) {
            // The receiver is registered once per fragment instance and reports back through the
            // TrackerCallBack methods of this class.
            receiveBluetoothTracker = new ReceiveBluetoothTracker();
            receiveBluetoothTracker.initReceiver(context, receiveBluetoothTracker, this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending animation frame so it does not run against the view hierarchy that was
        // just torn down.
        handlerChargingAnimation.removeCallbacks(runnableChargingAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //bluetooth
        unRegisterService(context);

        //bluetooth broadcasts
        context.unregisterReceiver(receiveBluetoothTracker);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        context = getContext();
        try {
            // When the page becomes visible, the listener is re-registered and the fragment is
            // detached and re-attached. That recreates its view, so onCreateView runs again and
            // the layout matches the current state. Any exception is printed and otherwise
            // ignored.
            if (isVisibleToUser) {
                setBluetoothListener(context, this);
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            } else {
                unRegisterService(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch inflates a fresh layout and replaces the placeholder's content. An unknown state
     * leaves the content unchanged but is still recorded in UI_CURRENT_STATE.
     */
    private void updateUI(int uiState){
        switch (uiState) {
            case UI_STATE_SETUP:
                newView = inflater.inflate(R.layout.tab_fragment_tracker_unpaired, container, false);
                placeholderContainer.removeAllViews();
                placeholderContainer.addView(newView);
                initTrackerUnpaired(newView);
                break;
            case UI_STATE_BLE_OFF:
                newView = inflater.inflate(R.layout.tab_fragment_ble_adapter_off, container, false);
                placeholderContainer.removeAllViews();
                placeholderContainer.addView(newView);
                break;
            case UI_STATE_NORMAL:
                newView = inflater.inflate(R.layout.tab_fragment_tracker, container, false);
                placeholderContainer.removeAllViews();
                placeholderContainer.addView(newView);
                tvBattPercent = (TextView) newView.findViewById(R.id.tvBattPercent);
                ivBattery = (ImageView) newView.findViewById(R.id.ivBattery);
                spinnerBatt = (ProgressBar) newView.findViewById(R.id.spinnerBatt);
                ivCharging = (ImageView) newView.findViewById(R.id.ivCharging);
                bUnpair = (Button) newView.findViewById(R.id.bUnpair);
                initNormalUi();
                break;
            case UI_STATE_TRACKER_DISCONNECTED:
                newView = inflater.inflate(R.layout.tab_fragment_tracker_notconnected, container, false);
                placeholderContainer.removeAllViews();
                placeholderContainer.addView(newView);
                // This local variable shadows the field, so the field keeps whatever the normal
                // layout last bound.
                Button bUnpair = (Button) newView.findViewById(R.id.bUnpair);
                Button bHelp = (Button) newView.findViewById(R.id.bHelp);

                //onClickUnpair
                bUnpair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackerUnpairingConfirmationDialog();
                    }
                });

                //onClickHelp
                bHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, HelpActivity.class);
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });
                break;
        }
        UI_CURRENT_STATE = uiState;
    }

    private void initNormalUi() {
        // Parsed as a decimal int. When the stored value is null, the previous field value is
        // kept.
        if (PreferenceValues.VAL_SENSOR_BATTERY_LEVEL != null) {
            batteryLevel = Integer.parseInt(PreferenceValues.VAL_SENSOR_BATTERY_LEVEL);
        }
        // Only the exact string "true" counts as charging. Charging hides the percentage text and
        // starts the animation.
        if ("true".equals(PreferenceValues.VAL_SENSOR_CHARGING_STATUS)) {
            chargingStatus = true;
            tvBattPercent.setVisibility(View.INVISIBLE);
            trackerChargingAnimation(true);
        } else {
            chargingStatus = false;
            tvBattPercent.setVisibility(View.VISIBLE);
            trackerChargingAnimation(false);
        }
        setupTrackerBatteryUI(batteryLevel, chargingStatus);

        //onClickUnpair
        bUnpair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackerUnpairingConfirmationDialog();
            }
        });
    }

    @Override
    public void bluetoothTurningOn() {

    }

    @Override
    public void bluetoothTurningOff() {

    }

    @Override
    public void bluetoothEnabled() {
        // Both stored devices are asked to reconnect and marked "false" before the values are
        // persisted. For example, with a stored tracker MAC, startTrackerConnection then finds the
        // adapter on, the tracker paired and VAL_SENSOR_CONNECTED "false", so it shows the
        // disconnected layout until the stored connection value becomes "true".
        if ( PreferenceValues.VAL_PURIFIER_MACADDRESS != null ) {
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
    public void bluetoothNotEnabled() {
        updateUI(UI_STATE_BLE_OFF);
    }

    @Override
    public void trackerConnectionChange(int state) {
        // Broadcasts can arrive while the fragment is not added, when getResources() and
        // startActivity() would throw.
        if (isAdded()) {
            // 1 = tracker connected
            if (state == 1) {
                isTrackerConnected = true;
                // The layout is still chosen from VAL_SENSOR_CONNECTED, so NORMAL appears only if
                // that stored value is already "true".
                startTrackerConnection();
            } else {
                isTrackerConnected = false;
                updateUI(UI_STATE_TRACKER_DISCONNECTED);
            }
        }
    }

    @Override
    public void trackerChargingStateChange(int state) {
        // The battery view fields are bound only by the NORMAL branch of updateUI, so other states
        // are ignored.
        if(isAdded() && UI_CURRENT_STATE == UI_STATE_NORMAL) {
            // 2 = plugged in and charging
            if (state == 2) {
                chargingStatus = true;
                spinnerBatt.setVisibility(View.INVISIBLE);
                tvBattPercent.setVisibility(View.INVISIBLE);
                trackerChargingAnimation(true);
            } else {
                chargingStatus = false;
                spinnerBatt.setVisibility(View.VISIBLE);
                // Removing the callback first keeps at most one pending timeout. After 5000 ms,
                // runnableBattTimeout redraws the stored level while the spinner is shown.
                handlerBatteryTimeout.removeCallbacks(runnableBattTimeout);
                handlerBatteryTimeout.postDelayed(runnableBattTimeout,5000);
                trackerChargingAnimation(false);
            }
            setupTrackerBatteryUI(batteryLevel, chargingStatus);
        }
    }

    @Override
    public void trackerBatteryPercentageChange(int percentage) {
        if(isAdded()) {
            // Stored even outside the normal state; initNormalUi later overwrites it from the
            // stored preference when that value is non-null.
            batteryLevel = percentage;
            if (UI_CURRENT_STATE == UI_STATE_NORMAL) {
                setupTrackerBatteryUI(batteryLevel, chargingStatus);
            }
        }
    }

    @Override
    public void trackerPluggedStateChange(int state) {

    }

    @Override
    public void trackerPm25ValueChange(int newPm25) {

    }

    private void trackerUnpairingConfirmationDialog() {
        // The dialog cannot be cancelled, so only its two buttons close it. Unpair tells the BLE
        // service to unpair, opens pairing onboarding with PAIRING=SENSOR, and finishes the host
        // activity.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.unpairing_confirmation_tracker);
        Button bCancel = (Button) dialog.findViewById(R.id.bCancel);
        Button bUnpair = (Button) dialog.findViewById(R.id.bUnpair);

        //onClickCancel
        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //onClickUnpair
        bUnpair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundServiceBLE.unpairTracker();
                dialog.dismiss();
                Intent intent = new Intent(activity, PairingOnboardingActivity.class);
                intent.putExtra("PAIRING","SENSOR");
                startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                activity.finish();
            }
        });
        dialog.show();
    }

    /**
     * Used by the charging animation and the battery timeout, and wrapped in a catch-all so a
     * failing frame never propagates. The icon is picked from converted ranges; for example, a
     * converted 45 falls in 41–55 and shows battery_tracker_50.
     */
    public void setupTrackerBatteryLevel(int percent)
    {
            try {
                int batteryLevel = Conversion.convertBatteryPercentage(percent);
                // Text is written only below 100 and only while the animation is not running, so
                // animation frames never change the percentage label.
                if (batteryLevel < 100 && !started) {
                    tvBattPercent.setVisibility(View.VISIBLE);
                    tvBattPercent.setText(batteryLevel + "%");
                }
                if (batteryLevel >= 0 && batteryLevel <= 10) {
                    ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_0));
                } else if (batteryLevel >= 11 && batteryLevel <= 20) {
                    ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_10));
                } else if (batteryLevel >= 21 && batteryLevel <= 30) {
                    ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_20));
                } else if (batteryLevel >= 31 && batteryLevel <= 40) {
                    ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_30));
                } else if (batteryLevel >= 41 && batteryLevel <= 55) {
                    ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_50));
                } else if (batteryLevel >= 56 && batteryLevel <= 70) {
                    ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_65));
                } else if (batteryLevel >= 71 && batteryLevel <= 80) {
                    ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_80));
                } else if (batteryLevel >= 81 && batteryLevel <= 90) {
                    ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_90));
                } else if (batteryLevel >= 100) {
                    ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_100));
                }
            } catch (Exception e) {

            }
    }

    /**
     * Uses different ranges from setupTrackerBatteryLevel: a converted 47 shows battery_tracker_30
     * here, and 48 shows battery_tracker_50. The method has no catch, so callers invoke it only
     * when the normal layout's views are bound.
     */
    public void setupTrackerBatteryUI(int percent, boolean pluggedStatus) {
        int batteryLevel =  Conversion.convertBatteryPercentage(percent);
            if (pluggedStatus) {
                ivCharging.setVisibility(View.VISIBLE);
            } else {
                ivCharging.setVisibility(View.INVISIBLE);
            }
            // Showing the text also hides the loading spinner. A level of 100 or more, or a
            // running animation, leaves both as they were.
            if (batteryLevel < 100 && !started) {
                spinnerBatt.setVisibility(View.INVISIBLE);
                tvBattPercent.setVisibility(View.VISIBLE);
                tvBattPercent.setText(batteryLevel + "%");
            }
            if (batteryLevel >= 0 && batteryLevel <= 9) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_0));
            } else if (batteryLevel >= 10 && batteryLevel <= 23) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_10));
            } else if (batteryLevel >= 24 && batteryLevel <= 35) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_20));
            } else if (batteryLevel >= 36 && batteryLevel <= 47) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_30));
            } else if (batteryLevel >= 48 && batteryLevel <= 59) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_50));
            } else if (batteryLevel >= 60 && batteryLevel <= 71) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_65));
            } else if (batteryLevel >= 72 && batteryLevel <= 83) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_80));
            } else if (batteryLevel >= 84 && batteryLevel <= 95) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_90));
            } else if (batteryLevel >= 96) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_tracker_100));
            }
    }

    private void trackerChargingAnimation(boolean charging) {
        // Removing the callback before posting keeps a single pending frame, and the first frame
        // comes after 150 ms. Stopping does not reset countBatteryAnimation, so the next animation
        // resumes from the last frame.
        if(charging) {
            started = true;
            handlerChargingAnimation.removeCallbacks(runnableChargingAnimation);
            handlerChargingAnimation.postDelayed(runnableChargingAnimation, 150);
        } else {
            started = false;
            handlerChargingAnimation.removeCallbacks(runnableChargingAnimation);
        }
    }

    private Runnable runnableChargingAnimation = new Runnable() {
        @Override
        public void run() {
            try {
                setupTrackerBatteryLevel(countBatteryAnimation);
                // Trace: 84 becomes 96 and is kept, then 96 becomes 108, which is at least 97 and
                // resets to 0. Frames therefore cycle through 0, 12, 24 and so on up to 96. The
                // lower test also resets a value that is zero or negative.
                countBatteryAnimation += 12;
                if (countBatteryAnimation >= 97 || countBatteryAnimation <= 0) {
                    countBatteryAnimation = 0;
                }
                // Re-posting here yields one frame every 150 ms until
                // trackerChargingAnimation(false) clears started.
                if (started) {
                    trackerChargingAnimation(true);
                }
            }catch (Exception e){

            }

        }
    };

    private Runnable runnableBattTimeout = new Runnable() {
        @Override
        public void run() {
            handlerChargingAnimation.removeCallbacks(runnableBattTimeout);
            // Redraws from the stored preference rather than the batteryLevel field, parsing it as
            // a decimal int.
            if (PreferenceValues.VAL_SENSOR_BATTERY_LEVEL != null) {
                setupTrackerBatteryLevel(Integer.parseInt(PreferenceValues.VAL_SENSOR_BATTERY_LEVEL));
            }
        }
    };

    private void startTrackerConnection() {
        // Decision order: adapter off shows BLE_OFF; a null or empty tracker MAC shows SETUP; a
        // stored connection value of "true" shows NORMAL; otherwise DISCONNECTED.
        if (isBluetoothAdapterOn()) {
            if (isTrackerPaired()) {
                if (isTrackerConnected()) {
                    updateUI(UI_STATE_NORMAL);
                } else {
                    updateUI(UI_STATE_TRACKER_DISCONNECTED);
                }
            } else {
                updateUI(UI_STATE_SETUP);
            }
        } else {
            updateUI(UI_STATE_BLE_OFF);
        }
    }

    private void initTrackerUnpaired(View view) {
        //ui
        RelativeLayout rlTrackerUnpaired = (RelativeLayout) view.findViewById(R.id.rlTrackerUnpaired);

        //onClickViewUnpaired
        rlTrackerUnpaired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the unpaired row starts sensor pairing and finishes the host
                // activity, so the user does not return to this screen with Back.
                Intent intent = new Intent(activity, PairingOnboardingActivity.class);
                intent.putExtra("PAIRING","SENSOR");
                startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                activity.finish();
            }
        });
    }


    private boolean isTrackerConnected() {
        // True only when the stored value is non-null and equals "true" exactly.
        return !(PreferenceValues.VAL_SENSOR_CONNECTED == null || !PreferenceValues.VAL_SENSOR_CONNECTED.equals("true"));
    }

    private boolean isTrackerPaired() {
        // Paired means a stored MAC that is neither null nor empty.
        return !(PreferenceValues.VAL_SENSOR_MACADDRESS == null || PreferenceValues.VAL_SENSOR_MACADDRESS.equals(""));
    }

    /**
     * A single callback passing a String back to whatever implements it.
     */
    public interface FragmentDeviceTrackerListener {
        void fromFragmentDeviceTrackerListener(String string);
    }
}
