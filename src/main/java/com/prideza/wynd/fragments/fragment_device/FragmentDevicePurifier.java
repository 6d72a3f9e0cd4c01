/*
 * Shows the purifier tab. onCreateView inflates a pairing placeholder, then
 * startPurifierConnection picks one of four layouts from the Bluetooth adapter state and from the
 * pairing and connection values in PreferenceValues, and updateUI swaps that layout into the
 * placeholder. Purifier broadcasts from ReceiveBluetoothPurifier arrive through the
 * PurifierCallBack methods and redraw battery, charging, fan speed, the mode switches and filter
 * wear, most of them only while the normal layout is current. User actions on the switches, the
 * seek bar and the confirmation dialogs go to the purifier through static BackgroundServiceBLE
 * calls. While charging, a Handler loop steps a battery animation every 150 ms.
 */
package com.prideza.wynd.fragments.fragment_device;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.activity.HelpActivity;
import com.prideza.wynd.activity.OADPurifierActivity;
import com.prideza.wynd.activity.PairingOnboardingActivity;
import com.prideza.wynd.constants.ConstantNetwork;
import com.prideza.wynd.fragments.BaseFragment;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.services.bluetooth.ReceiveBluetoothPurifier;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.Conversion;
import com.prideza.wynd.views.CircularSeekBar;

/**
 * Adapter events come in through BaseFragment.BluetoothActionListener and purifier readings
 * through ReceiveBluetoothPurifier.PurifierCallBack. Both sets of callbacks write the same fields
 * and views, so both depend on which layout updateUI last installed.
 */
public class FragmentDevicePurifier extends BaseFragment implements BaseFragment.BluetoothActionListener,
                                                                    ReceiveBluetoothPurifier.PurifierCallBack{

    private static final String TAG = FragmentDevicePurifier.class.getSimpleName();

    // setup the UI
    private static int UI_CURRENT_STATE;
    /**
     * These are the layout codes accepted by updateUI. The last code applied is kept in the static
     * UI_CURRENT_STATE, and the callbacks check it before touching views that exist only in the
     * normal layout. Because that field is static, every instance of this fragment shares it.
     */
    private static final int UI_STATE_NORMAL                = 1;
    private static final int UI_STATE_BLE_OFF               = 2;
    private static final int UI_STATE_PURIFIER_DISCONNECTED = 3;
    private static final int UI_STATE_SETUP                 = 4;

    // properties for activity
    private View newView;
    /**
     * This is reassigned in setUserVisibleHint as well as in onCreateView. It is the context used
     * both to register and to unregister the purifier receiver, so onDestroy needs it to still be
     * set.
     */
    private Context context;
    private Activity activity;
    /**
     * This is kept only as the layout parent passed to inflate in updateUI, which gives layout
     * params for the inflated view. The views themselves are attached to placeholderContainer, not
     * here.
     */
    private ViewGroup container;
    private LayoutInflater inflater;
    /**
     * This is the root view returned from onCreateView. updateUI empties it and adds each newly
     * inflated layout, so the fragment's root view itself stays the same across state changes.
     */
    private ViewGroup placeholderContainer;

    // listener for messages from this fragment
    private static FragmentDevicePurifierListener fragmentDevicePurifierListener;
    /**
     * This is a one-method callback that carries a text message out of this fragment. The static
     * field above holds the receiver.
     */
    public interface FragmentDevicePurifierListener {
        void fromFragmentDevicePurifierListener(String message);
    }

    // properties for fragment
    private int  batteryLevel;
    /**
     * Filter wear as a whole percentage. The stored preference is divided by 10000 before it lands
     * here, so it is expected in the range 0 to 100.
     */
    private int  filterPercent;
    /**
     * Current step of the charging animation. Each tick adds 12, and the value wraps back to 0
     * before it can exceed 96.
     */
    private int  countBatteryAnimation;
    /**
     * Fan speed on the seek bar's 0 to 100 scale. setPurifierFanSpeedSeekBar clamps it to that
     * range before drawing.
     */
    private int  purFanSpeed;

    /**
     * True while the user may change the fan speed. It is false in auto mode: the seek bar
     * listener then snaps the bar back to 50, and onStopTrackingTouch sends nothing.
     */
    private boolean flagSeekBar;
    private boolean chargingStatus;
    private boolean autoMode;
    private boolean nightMode;
    /**
     * True while the charging animation should keep reposting itself. Only
     * purifierChargingAnimation sets or clears it, and each runnable tick checks it.
     */
    private boolean started;
    /**
     * Set from connection broadcasts in purifierConnectionChange. The layout choice in
     * startPurifierConnection reads the connected flag from PreferenceValues, not this field.
     */
    private boolean isPurifierConnected;

    // properties for animation
    private Handler handler;
    /**
     * One tick of the charging animation. It is posted on the handler and reposted while started
     * is true.
     */
    private Runnable runnable;

    // properties for bluetooth receiver
    private ReceiveBluetoothPurifier receiveBluetoothPurifier;

    // elements for fragment
    private ImageView ivBattery;
    /**
     * These view fields, like ivBattery above, are looked up only when updateUI shows the normal
     * layout. They are null until that layout has been shown once, and they keep pointing at the
     * old views after another layout replaces it.
     */
    private ImageView ivCharging;
    private ImageView ivFilterUse;
    private ImageView ivFilterLine;

    private Button bResetFilter;
    private Button bUnpair;

    private TextView tvBattPercent;
    private TextView tvPurSeekStatus;
    private TextView tvFilterUse1;
    private TextView tvFilterUse2;
    private TextView tvPurifierOADinstall;
    private TextView tvPurifierPair;

    private SwitchCompat sAutoMode;
    private SwitchCompat sNightMode;

    private ProgressBar spinnerBatt;

    // circular seek bar
    private CircularSeekBar seekbar;

    /**
     * The fragment starts with placeholder readings: battery 99, filter 44 and fan 50.
     * initNormalUi overwrites each of these only when the matching preference is not null. The
     * no-argument Handler binds to the constructing thread's Looper, so construction has to happen
     * on a thread that has one, normally the main thread.
     */
    public FragmentDevicePurifier() {
        this.batteryLevel = 99;
        this.filterPercent = 44;
        this.purFanSpeed = 50;
        this.countBatteryAnimation = 0;
        this.flagSeekBar = true;
        this.chargingStatus = false;
        this.autoMode = false;
        this.nightMode = false;
        this.started = false;
        this.isPurifierConnected = false;

        // init elements for animation
        this.handler = new Handler();
        // Each tick draws the battery for the current step, advances the step by 12, and reposts
        // through purifierChargingAnimation if still started. The steps run 0, 12, 24 up to 96;
        // the next add gives 108, which is at least 97, so the step resets to 0. Any exception is
        // swallowed before the repost is reached, which ends the loop.
        this.runnable = new Runnable() {
            public void run() {
                try {
                    setupPurifierBatteryLevel(countBatteryAnimation);
                    countBatteryAnimation = countBatteryAnimation + 12;
                    if (countBatteryAnimation >= 97 || countBatteryAnimation <= 0) {
                        countBatteryAnimation = 0;
                    }
                    if (started) {
                        purifierChargingAnimation(true);
                    }
                } catch (Exception ignored) {}
            }
        };
    }

    /**
     * INIT
     *
     *
     * SETUP UI
     * SETUP RECEIVERS
     */

    // SETUP UI
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // define variables for later use
        this.inflater = inflater;
        this.container = container;
        this.context = getContext();
        this.activity = getActivity();

        // The unpaired layout serves as a first placeholder. startPurifierConnection, called just
        // after, replaces its content through updateUI with whichever layout the current state
        // needs.
        View rootView = inflater.inflate(R.layout.tab_fragment_purifier_unpaired, container, false);
        initPurifierUnpaired(rootView);
        // The root view doubles as the container for every later layout, so the unpaired layout's
        // root must be a ViewGroup for this cast to succeed.
        placeholderContainer = (ViewGroup) rootView;
        // This has to run after placeholderContainer is assigned, because updateUI removes and
        // adds views on that container.
        startPurifierConnection();

        // Receive bluetooth information here!
        if (this.receiveBluetoothPurifier != null) {
            // A receiver left from an earlier onCreateView is unregistered first, so that only one
            // stays registered. An earlier one exists, for instance, after the detach and attach
            // in setUserVisibleHint recreates the view.
            this.context.unregisterReceiver(this.receiveBluetoothPurifier);
        }
        // initReceiver is handed this fragment as the PurifierCallBack, so purifier broadcasts are
        // routed to the purifier change methods below.
        this.receiveBluetoothPurifier = new ReceiveBluetoothPurifier();
        this.receiveBluetoothPurifier.initReceiver(this.context, this.receiveBluetoothPurifier, this);
        /**
         * Bluetooth purifier callbacks
         *
         * @see ReceiveBluetoothPurifier
         */

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping any queued tick here stops the animation from running against views of a layout
        // that is gone.
        this.handler.removeCallbacks(this.runnable);
    }

    // unregister bluetooth
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unRegisterService comes from BaseFragment. The receiver is then removed with the same
        // context it was registered with. The receiver is only created in onCreateView, so this
        // relies on that method having run.
        unRegisterService(this.context);
        this.context.unregisterReceiver(this.receiveBluetoothPurifier);
    }

    // SETUP RECEIVERS
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The context is read again on each visibility change rather than relying on the one
        // stored in onCreateView.
        this.context = FragmentDevicePurifier.this.getContext();

        try {
            if (isVisibleToUser) {
                // When the tab becomes visible, this listens for adapter events and then detaches
                // and reattaches the fragment. That destroys and recreates its view, so
                // onCreateView runs again and the layout matches the current Bluetooth and pairing
                // state. Any exception here, such as a missing fragment manager, is printed and
                // ignored.
                setBluetoothListener(this.context, this);
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            } else {
                // When the tab is hidden, it stops listening by calling BaseFragment's
                // unRegisterService with the same context.
                unRegisterService(this.context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************************/
    /********************** UI ***********************/
    /*************************************************/

    // update ui
    private void updateUI(int state) {
        // Inflates the layout for the given state, replaces whatever placeholderContainer showed,
        // and wires the new layout's controls. An unknown code changes no views but is still
        // recorded as the current state after the switch.
        switch (state) {
            case UI_STATE_NORMAL:
                // Only this branch assigns the view fields. initNormalUi must come after those
                // lookups because it reads every one of them.
                this.newView = this.inflater.inflate(R.layout.tab_fragment_purifier, container, false);
                this.placeholderContainer.removeAllViews();
                this.placeholderContainer.addView(this.newView);

                // setup elements for fragment
                this.tvBattPercent = (TextView) this.newView.findViewById(R.id.tvBattPercent);
                this.tvPurSeekStatus = (TextView) this.newView.findViewById(R.id.tvPurSeekStatus);
                this.tvFilterUse1 = (TextView) this.newView.findViewById(R.id.tvFilterUse1);
                this.tvFilterUse2 = (TextView) this.newView.findViewById(R.id.tvFilterUse2);
                this.tvPurifierOADinstall = (TextView) this.newView.findViewById(R.id.tvPurifierOADInstall);
                this.tvPurifierPair = (TextView) this.newView.findViewById(R.id.tvPurifierPair);

                this.ivBattery = (ImageView) this.newView.findViewById(R.id.ivBattery);
                this.ivCharging = (ImageView) this.newView.findViewById(R.id.ivCharging);
                this.ivFilterUse = (ImageView) this.newView.findViewById(R.id.ivFilterUse);
                this.ivFilterLine = (ImageView) this.newView.findViewById(R.id.ivFilterLine);

                this.bUnpair = (Button) this.newView.findViewById(R.id.bUnpair);
                this.bResetFilter = (Button) this.newView.findViewById(R.id.bResetFilter);

                this.sAutoMode = (SwitchCompat) this.newView.findViewById(R.id.sAutoMode);
                this.sNightMode = (SwitchCompat) this.newView.findViewById(R.id.sNightMode);

                this.spinnerBatt = (ProgressBar) this.newView.findViewById(R.id.spinnerBatt);

                // setup seekbar
                this.seekbar = (CircularSeekBar) this.newView.findViewById(R.id.circularSeekBar);

                initNormalUi(); // initialize normal ui items
                break;
            case UI_STATE_BLE_OFF:
                // The adapter-off layout gets no listeners from this class.
                this.newView = this.inflater.inflate(R.layout.tab_fragment_ble_adapter_off, container, false);
                this.placeholderContainer.removeAllViews();
                this.placeholderContainer.addView(this.newView);
                break;
            case UI_STATE_PURIFIER_DISCONNECTED:
                // setup disconnected UI
                this.newView = this.inflater.inflate(R.layout.tab_fragment_purifier_notconnected, container, false);
                this.placeholderContainer.removeAllViews();
                this.placeholderContainer.addView(this.newView);

                // find elements
                Button unpairButton = (Button) this.newView.findViewById(R.id.bUnpair);
                Button helpButton = (Button) this.newView.findViewById(R.id.bHelp);

                // Both buttons are wired again on every call, because the disconnected layout is
                // freshly inflated each time.
                unpairButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        purifierUnpairingConfirmationDialog();
                    }
                });

                helpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, HelpActivity.class);
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });
                break;
            case UI_STATE_SETUP:
                // setup pairing UI
                this.newView = this.inflater.inflate(R.layout.tab_fragment_purifier_unpaired, container, false);
                this.placeholderContainer.removeAllViews();
                this.placeholderContainer.addView(this.newView);

                // The pairing layout gets the same tap handler as the placeholder built in
                // onCreateView.
                initPurifierUnpaired(this.newView);
                break;
            default:
                // Not needed
                break;
        }

        // update state
        UI_CURRENT_STATE = state;
    }

    // initialize normal ui
    private void initNormalUi() {

        // set needed properties
        this.bUnpair.setOnClickListener(new View.OnClickListener() {
            // Unpair and reset each open a confirmation dialog. Nothing is sent to the purifier
            // until the user confirms there.
            @Override
            public void onClick(View view) {
                purifierUnpairingConfirmationDialog();
            }
        });

        this.bResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetFilterDialogue();
            }
        });

        // A newer firmware on the server (its check answers other than "ok"): installing it opens the update.
        this.tvPurifierOADinstall.setVisibility(PreferenceValues.VAL_PURIFIER_FW_AVAILABLE == null
                || PreferenceValues.VAL_PURIFIER_FW_AVAILABLE.equals("ok") ? View.GONE : View.VISIBLE);
        // The tap handler is set whatever the visibility. A view marked GONE is not laid out and
        // receives no taps, so the link only acts while an update is offered.
        this.tvPurifierOADinstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, OADPurifierActivity.class));
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        /**
         * Setup Preferences (sharedPreferences)
         */
        if (PreferenceValues.VAL_PURIFIER_BATTERY_LEVEL != null) {
            // Preference values are strings. A non-numeric value makes parseInt throw at this
            // point, which leaves initNormalUi part-way through.
            this.batteryLevel = Integer.parseInt(PreferenceValues.VAL_PURIFIER_BATTERY_LEVEL);
        }
        if (PreferenceValues.VAL_PURIFIER_FILTER_LEVEL != null) {
            // The stored filter level is scaled by 10000, and integer division truncates. For
            // example 445000 gives 44, and anything below 10000 gives 0.
            this.filterPercent = Integer.parseInt(PreferenceValues.VAL_PURIFIER_FILTER_LEVEL)/10000;
        }
        if (PreferenceValues.VAL_PURIFIER_FAN_SPEED != null) {
            this.purFanSpeed = Integer.parseInt(PreferenceValues.VAL_PURIFIER_FAN_SPEED);
        }
        // Only a stored value of exactly 1 turns the mode on. Null maps to -1, and -1, 0 or any
        // other number means off.
        if ((PreferenceValues.VAL_PURIFIER_AUTO_MODE != null ? Integer.parseInt(PreferenceValues.VAL_PURIFIER_AUTO_MODE) : -1) == 1) {
            this.autoMode = true;
        } else {
            this.autoMode = false;
        }
        if ((PreferenceValues.VAL_PURIFIER_NIGHT_MODE != null ? Integer.parseInt(PreferenceValues.VAL_PURIFIER_NIGHT_MODE) : -1) == 1) {
            this.nightMode = true;
        } else {
            this.nightMode = false;
        }
        // The charging preference is compared with "true" without a null check, so it must hold a
        // value whenever the normal layout is built. While charging, the percent text is hidden
        // and the animation loop starts.
        if (PreferenceValues.VAL_PURIFIER_CHARGING_STATUS.equals("true")) {
            this.chargingStatus = true;
            this.tvBattPercent.setVisibility(View.INVISIBLE);
            purifierChargingAnimation(true);
        } else {
            this.chargingStatus = false;
            this.tvBattPercent.setVisibility(View.VISIBLE);
            purifierChargingAnimation(false);
        }

        // The switches are restored with setupAutoModeUI and setupNightModeUI before their
        // listeners are attached below. Because of that order, restoring the stored modes does not
        // send commands back to the purifier.
        setPurifierFanSpeedSeekBar(purFanSpeed);
        setupPurifierBatteryUI(this.batteryLevel, this.chargingStatus);
        setupFilterUsePercent(this.filterPercent);
        setupAutoModeUI(this.autoMode);
        // In auto mode the seek bar and its label are dimmed and parked at 50, which reads as
        // medium. A false flagSeekBar keeps the user from moving the bar.
        this.flagSeekBar = !this.autoMode;
        if (this.autoMode) {
            this.seekbar.setAlpha(0.25f);
            this.tvPurSeekStatus.setAlpha(0.25f);
            setPurifierFanSpeedSeekBar(50);
        }
        setupNightModeUI(this.nightMode);

        // setup listeners
        this.sNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Later changes of this switch reach this listener and send a night-mode command. That
            // includes changes made by the user and changes made by setupNightModeUI when a
            // broadcast arrives.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BackgroundServiceBLE.setPurifierNightMode(false);
                } else {
                    BackgroundServiceBLE.setPurifierNightMode(true);
                }
            }
        });

        this.sAutoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked from setupAutoModeUI also lands here whenever the state flips, so
                // broadcast updates run this same dimming and command path as a user tap.
                sAutoMode.setAlpha(1.0f);

                // when checked, the seekbar still shows a speed but the user can't change it
                if (isChecked) {
                    seekbar.setAlpha(0.25f);
                    tvPurSeekStatus.setAlpha(0.25f);
                    setTVPurSeekStatus(50);
                    seekbar.setProgress(50);
                    flagSeekBar = false;
                    BackgroundServiceBLE.setPurifierAutoMode(false);
                } else {
                    seekbar.setAlpha(1.0f);
                    tvPurSeekStatus.setAlpha(1.0f);
                    flagSeekBar = true;
                    BackgroundServiceBLE.setPurifierAutoMode(true);

                    /**
                     * @see ConstantNetwork
                     */
                    BackgroundServiceBLE.setPurifierFanSpeedAQI(ConstantNetwork.SERVER_AQI);
                }
            }
        });

        // listen to changes of seek bar
        this.seekbar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                // While flagSeekBar is false, any progress change is answered by resetting the
                // label and the bar to 50, so the bar stays at 50 in auto mode.
                if (!flagSeekBar) {
                    setTVPurSeekStatus(50);
                    seekbar.setProgress(50);
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                // Do nothing
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                // The speed is sent only when the touch is released, not on every progress step,
                // so one drag produces one fan-speed command.
                if (flagSeekBar) {
                    int speed = seekBar.getProgress();
                    setTVPurSeekStatus(speed);
                    BackgroundServiceBLE.setPurifierFanSpeed(speed);
                }
            }
        });
    }

    // init not paired purifier ui
    private void initPurifierUnpaired(View rootView) {
        // Tapping the pairing area starts onboarding with PAIRING set to PURIFIER, then finishes
        // the host activity, after a fade transition.
        RelativeLayout rlPurifierUnpaired = (RelativeLayout) rootView.findViewById(R.id.rlPurifierUnpaired);
        rlPurifierUnpaired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PairingOnboardingActivity.class);
                intent.putExtra("PAIRING", "PURIFIER");

                // start onboarding for purifier
                startActivity(intent);

                // set transition animation
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                // finish current activity
                activity.finish();
            }
        });
    }

    /***********************************************/
    /*************** Bluetooth Actions *************/
    /***********************************************/

    @Override
    public void bluetoothTurningOn() {

    }

    @Override
    public void bluetoothEnabled() {
        // reconnect to paired devices and mark them as not connected yet
        if (PreferenceValues.VAL_PURIFIER_MACADDRESS != null) {
            // Both stored devices get a connect request, and their connected flags are reset to
            // "false" and written out. With the purifier flag false, startPurifierConnection then
            // shows the disconnected layout until purifierConnectionChange reports
            // STATE_CONNECTED.
            BackgroundServiceBLE.connectPurifierMacAddress(PreferenceValues.VAL_PURIFIER_MACADDRESS);
            PreferenceValues.VAL_PURIFIER_CONNECTED = "false";
        }

        if (PreferenceValues.VAL_SENSOR_MACADDRESS != null) {
            BackgroundServiceBLE.connectTrackerMacAddress(PreferenceValues.VAL_SENSOR_MACADDRESS);
            PreferenceValues.VAL_SENSOR_CONNECTED = "false";
        }

        Preferences.writeToMemory();

        // attempt to connect to device
        startPurifierConnection();
    }

    @Override
    public void bluetoothTurningOff() {

    }

    @Override
    public void bluetoothNotEnabled() {
        // The adapter-off layout replaces any current layout at once, with no check of isAdded.
        updateUI(UI_STATE_BLE_OFF);
    }

    @Override
    public void purifierConnectionChange(int isConnected) {

        // see whether the fragment is attached or not
        if (isAdded()) {
            // A connected report re-runs startPurifierConnection instead of showing the normal
            // layout directly. That path still needs the adapter on, a stored MAC address and
            // VAL_PURIFIER_CONNECTED equal to "true". The isAdded guard matters because
            // getResources throws on a detached fragment.
            if (isConnected == BluetoothProfile.STATE_CONNECTED) {
                this.isPurifierConnected = true;
                startPurifierConnection();
            } else {
                this.isPurifierConnected = false;
                updateUI(UI_STATE_PURIFIER_DISCONNECTED);
            }
        }
    }

    @Override
    public void purifierPluggedStateChange(int state) {
        // Do nothing
    }

    @Override
    public void purifierChargingStateChange(int state) {
        // only update when attached and the normal UI is shown
        if (isAdded() && UI_CURRENT_STATE == UI_STATE_NORMAL) {
            // Only state 2 counts as charging; every other value is treated as not charging. The
            // battery drawing is refreshed in both cases.
            if (state == 2) {
                this.chargingStatus = true;
                this.tvBattPercent.setVisibility(View.INVISIBLE);
                this.purifierChargingAnimation(true);
            } else {
                this.chargingStatus = false;
                this.spinnerBatt.setVisibility(View.VISIBLE);
                this.purifierChargingAnimation(false);
            }

            // setup purifier battery percentage
            setupPurifierBatteryUI(this.batteryLevel, this.chargingStatus);
        }
    }

    @Override
    public void purifierBatteryPercentageChange(int batLevel) {
        // only update when attached
        if (isAdded()) {
            // The level is stored even when another layout is shown. purifierChargingStateChange
            // later redraws with this stored value.
            this.batteryLevel = batLevel;
            if (UI_CURRENT_STATE == UI_STATE_NORMAL) {
                setupPurifierBatteryUI(this.batteryLevel, chargingStatus);
            }
        }
    }

    @Override
    public void purifierFanSpeedChange(int fanSpeed) {
        // only update when attached and the normal UI is shown
        if (isAdded() && UI_CURRENT_STATE == UI_STATE_NORMAL) {
            // setupPurifierSeekbarUI ignores values outside 0 to 100 instead of clamping them, so
            // an out-of-range reading leaves the bar unchanged.
            setupPurifierSeekbarUI(fanSpeed);
        }
    }

    @Override
    public void purifierAutoModeChange(int onValue) {
        // only update when attached and the normal UI is shown
        if (isAdded() && UI_CURRENT_STATE == UI_STATE_NORMAL) {
            // A value of 1 means on and any other value means off, the same rule initNormalUi
            // applies to the stored preference.
            if (onValue == 1) {
                this.autoMode = true;
            } else {
                this.autoMode = false;
            }
            setupAutoModeUI(this.autoMode);
        }
    }

    @Override
    public void purifierNightModeChange(int onValue) {
        // only update when attached and the normal UI is shown
        if (isAdded() && UI_CURRENT_STATE == UI_STATE_NORMAL) {
            if (onValue == 1) {
                this.nightMode = true;
            } else {
                this.nightMode = false;
            }
            setupNightModeUI(this.nightMode);
        }
    }

    @Override
    public void purifierFilterPercentChange(int filterPercent) {
        // only update when attached and the normal UI is shown
        if (isAdded() && UI_CURRENT_STATE == UI_STATE_NORMAL) {
            // Unlike the preference path in initNormalUi, the value here is used as given, without
            // the division by 10000.
            setupFilterUsePercent(filterPercent);
        }
    }

    /**
     * Chooses the layout in a fixed order. Adapter off wins over everything. Next, no stored
     * purifier MAC address shows pairing. Finally, the stored connected flag picks the normal or
     * the disconnected layout.
     */
    private void startPurifierConnection() {
        // first check if bluetooth is on or not
        if (isBluetoothAdapterOn()) {

            // then see whether a purifier is paired or not
            if (isPurifierPaired()) {

                // then see whether a purifier is connected or not
                if (isPurifierConnected()) {
                    // purifier is connected (to UI with normal view)
                    updateUI(UI_STATE_NORMAL);
                } else {
                    // purifier not connected (to UI with disconnected view)
                    updateUI(UI_STATE_PURIFIER_DISCONNECTED);
                }
            } else {
                // if no purifier paired go to UI with pairing view
                updateUI(UI_STATE_SETUP);
            }
        } else {
            // ask to activate bluetooth
            updateUI(UI_STATE_BLE_OFF);
        }
    }

    /**********************************/
    /*********Purifier Actions*********/
    /**********************************/

    // show purifier unpairing changes
    private void purifierUnpairingConfirmationDialog() {
        // With cancelable false, back presses and outside taps do not close the dialog; only its
        // two buttons do.
        final Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.unpairing_confirmation_purifier);

        Button bCancel = (Button) dialog.findViewById(R.id.bCancel);
        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button bUnpair = (Button) dialog.findViewById(R.id.bUnpair);

        bUnpair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // unpair purifier here
                BackgroundServiceBLE.unpairPurifier();
                // After unpairing, the dialog closes and the user goes to purifier onboarding
                // while this activity finishes. This is the same path the pairing placeholder
                // takes.
                dialog.dismiss();

                // go to purifier pairing
                Intent intent = new Intent(activity, PairingOnboardingActivity.class);
                intent.putExtra("PAIRING", "PURIFIER");

                // start onboarding for purifier
                startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                activity.finish();
            }
        });

        dialog.show();
    }

    /**********************************/
    /******** Model Rendering *********/
    /**********************************/

    // set both the seekbar and the text view for the seekbar
    public void setPurifierFanSpeedSeekBar(int purFanSpeed) {

        // Clamps the speed so that the label always falls in one band. For example 130 becomes 100
        // (max), and -5 becomes 0 (off).
        if (purFanSpeed >= 100) {
            purFanSpeed = 100;
        } else if (purFanSpeed <= 0) {
            purFanSpeed = 0;
        }

        setTVPurSeekStatus(purFanSpeed);
        seekbar.setProgress(purFanSpeed);
    }

    /**
     * The bands are 0 off, 1 to 35 low, 36 to 65 medium, 66 to 99 high, and 100 max. For example
     * 50 reads medium in the medium color. Values above 100 or below 0 match no branch and leave
     * the label unchanged.
     */
    public void setTVPurSeekStatus(int purFanSpeed) {
        if (purFanSpeed == 0) {
            tvPurSeekStatus.setText(getResources().getString(R.string.off));
            tvPurSeekStatus.setTextColor(getResources().getColor(R.color.pur_seek_txt_off));
        } else if (purFanSpeed > 0 && purFanSpeed <= 35) {
            tvPurSeekStatus.setText(getResources().getString(R.string.low));
            tvPurSeekStatus.setTextColor(getResources().getColor(R.color.pur_seek_txt_low));
        } else if (purFanSpeed > 35 && purFanSpeed <= 65) {
            tvPurSeekStatus.setText(getResources().getString(R.string.medium));
            tvPurSeekStatus.setTextColor(getResources().getColor(R.color.pur_seek_txt_med));
        } else if (purFanSpeed > 65 && purFanSpeed <= 99) {
            tvPurSeekStatus.setText(getResources().getString(R.string.high));
            tvPurSeekStatus.setTextColor(getResources().getColor(R.color.pur_seek_txt_high));
        } else if (purFanSpeed == 100) {
            tvPurSeekStatus.setText(getResources().getString(R.string.max));
            tvPurSeekStatus.setTextColor(getResources().getColor(R.color.pur_seek_txt_max));
        }
    }

    /**
     * Draws only for values from 0 to 100, without clamping. Anything else leaves both the label
     * and the bar as they were.
     */
    public void setupPurifierSeekbarUI(int speed) {
        if (speed <= 100 && speed >= 0) {
            setTVPurSeekStatus(speed);
            seekbar.setProgress(speed);
        }
    }

    /**
     * Removing pending callbacks before posting keeps at most one tick queued, however often
     * charging is reported. The first tick runs 150 ms after the start.
     */
    private void purifierChargingAnimation(boolean start) {
        if (start) {
            this.started = true;
            this.handler.removeCallbacks(this.runnable);
            this.handler.postDelayed(this.runnable, 150);
        } else {
            this.started = false;
            this.handler.removeCallbacks(this.runnable);
        }
    }

    /**
     * This only sets the switch. When the state actually changes after initNormalUi has attached
     * the listener, that listener runs too.
     */
    public void setupAutoModeUI(boolean autoMode) {
        this.sAutoMode.setChecked(autoMode);
    }

    /**
     * As with auto mode, a real change of state after the listener is attached also runs the
     * night-mode listener.
     */
    public void setupNightModeUI(boolean nightMode) {
        this.sNightMode.setChecked(nightMode);
    }

    /**
     * The charging animation uses this: it converts the value with
     * Conversion.convertBatteryPercentage and caps the result at 100. Unless the result is 0, it
     * hides the spinner and sets the text and icon. A result of 0 leaves the previous text, icon
     * and spinner as they were.
     */
    public void setupPurifierBatteryLevel(int batteryVoltage) {
        int batteryLevel = Conversion.convertBatteryPercentage(batteryVoltage);
        if (batteryLevel > 100) {
            batteryLevel = 100;
        }

        if (batteryLevel != 0) {
            // remove spinner
            this.spinnerBatt.setVisibility(View.INVISIBLE);

            // set the battery image and percentage
            tvBattPercent.setText(batteryLevel + "%");
            // The ranges are checked top-down, so 85 matches the 71 to 85 branch first and shows
            // battery_80. A negative result matches no branch and keeps the old icon, though the
            // text still updates.
            if (batteryLevel >= 0 && batteryLevel <= 10) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_0));
            } else if (batteryLevel >= 11 && batteryLevel <= 25) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_10));
            } else if (batteryLevel >= 26 && batteryLevel <= 40) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_30));
            } else if (batteryLevel >= 41 && batteryLevel <= 55) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_50));
            } else if (batteryLevel >= 56 && batteryLevel <= 70) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_60));
            } else if (batteryLevel >= 71 && batteryLevel <= 85) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_80));
            } else if (batteryLevel >= 85 && batteryLevel <= 99) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_90));
            } else if (batteryLevel == 100) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_100));
            }
        }
    }

    /**
     * This uses the same conversion and icon bands as setupPurifierBatteryLevel, plus the charging
     * overlay. Charging shows ivCharging and hides the percent text; not charging does the
     * reverse. The overlay is set even when the converted level is 0, which skips only the
     * spinner, text and icon update.
     */
    public void setupPurifierBatteryUI(int batteryVoltage, boolean chargingStatus) {
        int batteryLevel = Conversion.convertBatteryPercentage(batteryVoltage);
        if (batteryLevel > 100) {
            batteryLevel = 100;
        }

        if (chargingStatus) {
            this.ivCharging.setVisibility(View.VISIBLE);
            this.tvBattPercent.setVisibility(View.INVISIBLE);
        } else {
            this.ivCharging.setVisibility(View.INVISIBLE);
            this.tvBattPercent.setVisibility(View.VISIBLE);
        }
        if (batteryLevel != 0) {
            // remove spinner
            this.spinnerBatt.setVisibility(View.INVISIBLE);

            // set the battery image and percentage
            tvBattPercent.setText(batteryLevel + "%");
            if (batteryLevel >= 0 && batteryLevel <= 10) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_0));
            } else if (batteryLevel >= 11 && batteryLevel <= 25) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_10));
            } else if (batteryLevel >= 26 && batteryLevel <= 40) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_30));
            } else if (batteryLevel >= 41 && batteryLevel <= 55) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_50));
            } else if (batteryLevel >= 56 && batteryLevel <= 70) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_60));
            } else if (batteryLevel >= 71 && batteryLevel <= 85) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_80));
            } else if (batteryLevel >= 85 && batteryLevel <= 99) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_90));
            } else if (batteryLevel == 100) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_100));
            }
        }
    }

    /**
     * Confirming redraws the gauge at 0, shown as "<1", and clears the local value before sending
     * the reset command. The screen therefore changes without waiting for a broadcast. Cancel only
     * closes the dialog.
     */
    private void showResetFilterDialogue() {
        new AlertDialog.Builder(getActivity())
                // show confirmation message for resetting filter time
                .setMessage(getResources().getString(R.string.fragment_reset_filter_2) + "\n")
                .setCancelable(false)
                // confirm to reset filter time
                .setPositiveButton(getResources().getString(R.string.fragment_reset_filter_4), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setupFilterUsePercent(0);
                        filterPercent = 0;
                        BackgroundServiceBLE.setResetFilter();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.fragment_reset_filter_3), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Picks a filter picture and moves ivFilterLine through its top margin, converted from dp to
     * pixels, so the line tracks wear. Values 0 to 5 sit at 93.5 dp, each band up to 90 moves the
     * line higher, and 91 or more sits at 13.5 dp. For example 44 falls in 41 to 50, giving
     * filter_50, 54.5 dp and time-left text 2. Negative values match no branch and change nothing.
     */
    public void setupFilterUsePercent(int filterUsePercent) {
        // mlp is the view's own params object. Changing topMargin and passing it back through
        // setLayoutParams makes the view lay out again at the new offset.
        final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) ivFilterLine.getLayoutParams();
        if (filterUsePercent == 0) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_0));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 93.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            // Zero is written as "<1" followed by the percent string, instead of a plain 0.
            tvFilterUse1.setText("<1" + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_1));
        } else if (filterUsePercent > 0 && filterUsePercent <= 5) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_0));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 93.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_1));
        } else if (filterUsePercent > 5 && filterUsePercent <= 10) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_10));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 89.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_1));
        } else if (filterUsePercent > 10 && filterUsePercent <= 20) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_20));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_1));
        } else if (filterUsePercent > 20 && filterUsePercent <= 30) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_30));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_1));
        } else if (filterUsePercent > 30 && filterUsePercent <= 40) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_40));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_2));
        } else if (filterUsePercent > 40 && filterUsePercent <= 50) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_50));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_2));
        } else if (filterUsePercent > 50 && filterUsePercent <= 60) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_60));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_2));
        } else if (filterUsePercent > 60 && filterUsePercent <= 70) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_70));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 37.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_2));
        } else if (filterUsePercent > 70 && filterUsePercent <= 80) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_80));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_3));
        } else if (filterUsePercent > 80 && filterUsePercent <= 90) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_90));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_5));
        } else if (filterUsePercent > 90 && filterUsePercent <= 99) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_100));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_6));
        } else if (filterUsePercent >= 100) {
            ivFilterUse.setImageDrawable(getResources().getDrawable(R.drawable.filter_100));
            mlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.5f, getResources().getDisplayMetrics());
            ivFilterLine.setLayoutParams(mlp);

            tvFilterUse1.setText(filterUsePercent + getResources().getString(R.string.fragment_pur_percent));
            tvFilterUse2.setText(getResources().getString(R.string.fragment_pur_time_left_8));
        }
    }

    /**
     * The purifier counts as connected only when the stored flag is exactly "true". Null or any
     * other string counts as disconnected.
     */
    private boolean isPurifierConnected() {
        return PreferenceValues.VAL_PURIFIER_CONNECTED != null && PreferenceValues.VAL_PURIFIER_CONNECTED.equals("true");
    }

    /**
     * The purifier counts as paired when a MAC address is stored and is not the empty string; null
     * or empty sends startPurifierConnection to the pairing layout.
     */
    private boolean isPurifierPaired() {
        return PreferenceValues.VAL_PURIFIER_MACADDRESS != null && !PreferenceValues.VAL_PURIFIER_MACADDRESS.equals("");
    }
}
