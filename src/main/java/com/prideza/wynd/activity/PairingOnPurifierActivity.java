/*
 * Runs a step-by-step purifier pairing screen. One activity hosts five onboarding fragments in a
 * single container and swaps them according to the strings each fragment reports back through its
 * listener interface. It also plays an instruction video chosen for the current step.
 * currentFragment records the step and must be set before updateGIFs runs, because the video
 * choice reads it. The activity also registers a purifier broadcast receiver, binds the BLE
 * background service and listens for Bluetooth state. A connection report of 2, or Bluetooth not
 * being enabled, launches another activity and finishes this one, and onDestroy releases the
 * registrations.
 */
package com.prideza.wynd.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentPurifierOn;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentPurifierPlugIn;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentPurifierSetPairing;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentPurifierSetPairing1;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentPurifierSetPairing2;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.services.bluetooth.ReceiveBluetoothPurifier;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.utils.ContactUs;

public class PairingOnPurifierActivity extends BaseActivity implements FragmentPurifierOn.FragmentPurifierOnListener, FragmentPurifierSetPairing.FragmentPurifierSetPairingListener, FragmentPurifierSetPairing1.FragmentPurifierSetPairingListener1, FragmentPurifierSetPairing2.FragmentPurifierSetPairingListener2, FragmentPurifierPlugIn.FragmentPurifierPlugInListener, ReceiveBluetoothPurifier.PurifierCallBack, BaseActivity.BluetoothActionListener {
    /**
     * Used only as switch keys in openNextActivity, so the values just need to be distinct.
     */
    private static final int NEXT_ACTIVITY_MAIN = 1;
    private static final int NEXT_ACTIVITY_PAIR_COMP = 2;
    private static final int NEXT_ACTIVITY_PAIR_NO_BLE = 4;
    private static final int NEXT_ACTIVITY_PAIR_ONBOARD = 3;

    /**
     * updateGIFs switches on the raw literals 1 and 5 rather than these names, so renumbering them
     * changes which video plays.
     */
    private static final int CURRENT_FRAGMENT_PURIFIER_ON = 1;
    private static final int CURRENT_FRAGMENT_PURIFIER_SET_PAIRING = 2;
    private static final int CURRENT_FRAGMENT_PURIFIER_SET_PAIRING1 = 3;
    private static final int CURRENT_FRAGMENT_PURIFIER_SET_PAIRING2 = 4;
    private static final int CURRENT_FRAGMENT_PURIFIER_PLUGIN = 5;

    /**
     * Passed to updateFragment. They share numbers with the CURRENT_ constants, and every step
     * change in this activity sets both together.
     */
    private static final int UPDATE_FRAGMENT_PURIFIER_ON = 1;
    private static final int UPDATE_FRAGMENT_PURIFIER_SET_PAIRING = 2;
    private static final int UPDATE_FRAGMENT_PURIFIER_SET_PAIRING1 = 3;
    private static final int UPDATE_FRAGMENT_PURIFIER_SET_PAIRING2 = 4;
    private static final int UPDATE_FRAGMENT_PURIFIER_PLUGIN = 5;

    /**
     * Each step's fragment is created once in init and reused, so returning to a step reattaches
     * the same instance.
     */
    private FragmentPurifierOn fragmentPurifierOn;
    private FragmentPurifierSetPairing fragmentPurifierSetPairing;
    private FragmentPurifierSetPairing1 fragmentPurifierSetPairing1;
    private FragmentPurifierSetPairing2 fragmentPurifierSetPairing2;
    private FragmentPurifierPlugIn fragmentPurifierPlugIn;

    /**
     * Serves as both the intent extra key and the saved-state key for pairingContext.
     */
    public static final String PAIRING_CONTEXT = "PAIRING_CONTEXT";
    public static final String PAIRING_CONTEXT_PUR = "PURIFIER";
    public static final String PAIRING_CONTEXT_TRK = "SENSOR";
    public static final String PAIRING_CONTEXT_ESSENTIAL = "WYND_ESSENTIAL";
    public static final String PAIRING_CONTEXT_BOTH = "BOTH";

    /**
     * The default is overwritten in onCreate by getPairingContext, which sets null when the
     * launching intent has no extras.
     */
    private String pairingContext = PAIRING_CONTEXT_BOTH;
    /**
     * Holds the application context, so the service binding and the receiver live on it and must
     * be released through it, as unregisterServices does.
     */
    private Context context;
    private ReceiveBluetoothPurifier receiveBluetoothPurifier;
    /**
     * Starts at the first step, matching the fragment that init shows.
     */
    private int currentFragment = CURRENT_FRAGMENT_PURIFIER_ON;
    private Uri uri1, uri2, uri3;
    private static final String TAG = "PairingOnWynd";

    //layout fields
    private ImageButton ibMenuBack;
    private Button bCancelPairing;
    private VideoView ivGIF;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_on_wynd);
        getPairingContext(savedInstanceState);
        // Must be assigned before init, which passes it to setBluetoothListener, initReceiver and
        // bindService.
        context = getApplicationContext();
        init();
    }

    private void init() {
        ibMenuBack = (ImageButton) findViewById(R.id.ibMenuBack);
        bCancelPairing = (Button) findViewById(R.id.bCancelPairing);
        ivGIF = (VideoView) findViewById(R.id.ivGIF);

        fragmentPurifierOn = new FragmentPurifierOn();
        fragmentPurifierSetPairing = new FragmentPurifierSetPairing();
        fragmentPurifierSetPairing1 = new FragmentPurifierSetPairing1();
        fragmentPurifierSetPairing2 = new FragmentPurifierSetPairing2();
        fragmentPurifierPlugIn = new FragmentPurifierPlugIn();

        // currentFragment already equals CURRENT_FRAGMENT_PURIFIER_ON from its initializer, so
        // only the view needs updating here.
        updateFragment(UPDATE_FRAGMENT_PURIFIER_ON);

        setBluetoothListener(context, this);

        receiveBluetoothPurifier = new ReceiveBluetoothPurifier();
        // The receiver gets itself to register plus this activity as callback, so purifier events
        // arrive in the purifier...Change methods below.
        receiveBluetoothPurifier.initReceiver(context, receiveBluetoothPurifier, this);

        Intent bleIntent = new Intent(context, BackgroundServiceBLE.class);
        // BIND_AUTO_CREATE creates the service if it isn't running. The binding is released in
        // unregisterServices.
        context.bindService(bleIntent, mConnection, Context.BIND_AUTO_CREATE);

        // The uri fields are assigned only in setupGIFs, so every later updateGIFs call relies on
        // this having run first.
        setupGIFs();

        ibMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the first step, back leaves to the onboarding activity with
                // PAIRING=PURIFIER. SET_PAIRING, SET_PAIRING1 and PLUGIN return to the first step,
                // while SET_PAIRING2 steps back to SET_PAIRING1. An unmatched value changes
                // nothing except refreshing the video.
                if (currentFragment == CURRENT_FRAGMENT_PURIFIER_ON) {
                    openNextActivity(NEXT_ACTIVITY_PAIR_ONBOARD, "PAIRING", "PURIFIER");
                } else if (currentFragment == CURRENT_FRAGMENT_PURIFIER_SET_PAIRING) {
                    currentFragment = CURRENT_FRAGMENT_PURIFIER_ON;
                    updateFragment(UPDATE_FRAGMENT_PURIFIER_ON);
                } else if (currentFragment == CURRENT_FRAGMENT_PURIFIER_SET_PAIRING1) {
                    currentFragment = CURRENT_FRAGMENT_PURIFIER_ON;
                    updateFragment(UPDATE_FRAGMENT_PURIFIER_ON);
                } else if (currentFragment == CURRENT_FRAGMENT_PURIFIER_SET_PAIRING2) {
                    currentFragment = CURRENT_FRAGMENT_PURIFIER_SET_PAIRING1;
                    updateFragment(UPDATE_FRAGMENT_PURIFIER_SET_PAIRING1);
                } else if (currentFragment ==  CURRENT_FRAGMENT_PURIFIER_PLUGIN) {
                    currentFragment =  CURRENT_FRAGMENT_PURIFIER_ON;
                    updateFragment(UPDATE_FRAGMENT_PURIFIER_ON);
                }
                updateGIFs();
            }
        });

        bCancelPairing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNextActivity(NEXT_ACTIVITY_MAIN, null, null);
            }
        });

        // disconnect the tracker if one is connected
        if (PreferenceValues.VAL_SENSOR_MACADDRESS != null && !PreferenceValues.VAL_SENSOR_MACADDRESS.equals("")) {
            // Both values are null-checked before equals. The disconnect happens only with a
            // non-empty address and a connected flag of exactly "true".
            if (PreferenceValues.VAL_SENSOR_CONNECTED != null && PreferenceValues.VAL_SENSOR_CONNECTED.equals("true")) {
                BackgroundServiceBLE.disconnectTracker();
            }
        }
    }

    @Override
    public void fromFragmentPurifierOn(String options) {
        // options must be non-null since equals is called on it. Any value other than "ON" leads
        // to the plug-in step.
        if (options.equals("ON")) {
            currentFragment = CURRENT_FRAGMENT_PURIFIER_SET_PAIRING1;
            updateFragment(UPDATE_FRAGMENT_PURIFIER_SET_PAIRING1);
            // The back button is shown on the SET_PAIRING1 step and hidden on the plug-in step.
            ibMenuBack.setVisibility(View.VISIBLE);
        } else {
            currentFragment = CURRENT_FRAGMENT_PURIFIER_PLUGIN;
            updateFragment(UPDATE_FRAGMENT_PURIFIER_PLUGIN);
            ibMenuBack.setVisibility(View.INVISIBLE);
        }
        updateGIFs();
    }

    @Override
    public void fromFragmentPurifierSetPairing(String options) {
        // "NOT ON" and "PAIRING EXPIRED" report deviceType "wynd". Every other string, including
        // unrecognized ones, reports "wynd-success".
        if (options.equals("NOT ON") || options.equals("PAIRING EXPIRED")) {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "wynd");
        } else {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "wynd-success");
        }
    }

    @Override
    public void fromFragmentPurifierSetPairing1(String options) {
        // Putting the constant first makes a null options harmless. Any string other than these
        // two leaves the step and the video unchanged.
        if ("BLINKING".equals(options)) {
            currentFragment = CURRENT_FRAGMENT_PURIFIER_SET_PAIRING2;
            updateFragment(UPDATE_FRAGMENT_PURIFIER_SET_PAIRING2);
            updateGIFs();
        } else if ("NOT WORKING".equals(options)) {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "wynd");
        }
    }

    @Override
    public void fromFragmentPurifierSetPairing2(String options) {
        // Uses the same mapping as fromFragmentPurifierSetPairing, with a non-null options
        // required.
        if (options.equals("NOT ON") || options.equals("PAIRING EXPIRED")) {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "wynd");
        } else {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "wynd-success");
        }
    }

    @Override
    public void fromFragmentPurifierPlugIn(String options) {
        // "NOT ON" returns to the first step. "CONTACT_US" opens an email while staying on the
        // plug-in step. updateGIFs runs in every case.
        if (options.equals("NOT ON")) {
            currentFragment = CURRENT_FRAGMENT_PURIFIER_ON;
            updateFragment(UPDATE_FRAGMENT_PURIFIER_ON);
            ibMenuBack.setVisibility(View.INVISIBLE);
        } else if (options.equals("CONTACT_US")) {
            ContactUs.sendEmail(this);
        }
        updateGIFs();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getPairingContext reads this back with getSerializable, and the cast works because a
        // String is Serializable.
        outState.putString(PAIRING_CONTEXT, pairingContext);
    }

    @Override
    public void onDestroy() {
        // Releases the receiver and the service binding before the superclass teardown.
        unregisterServices();
        super.onDestroy();
    }

    @Override
    public void purifierConnectionChange(int value) {
        // 2 means the purifier is connected
        if (value == 2) {
            // Builds the intent itself instead of calling openNextActivity so it can carry
            // pairingContext as well as deviceType. Every value other than 2 is ignored.
            Intent purifierPaired = new Intent(PairingOnPurifierActivity.this, PairingCompleted.class);
            purifierPaired.putExtra("deviceType", "wynd-success");
            purifierPaired.putExtra(PAIRING_CONTEXT, pairingContext);
            startActivity(purifierPaired);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }

    /**
     * Required by PurifierCallBack. This screen reacts only to connection changes, so these
     * callbacks do nothing.
     */
    @Override
    public void purifierPluggedStateChange(int value) {

    }

    @Override
    public void purifierChargingStateChange(int value) {

    }

    @Override
    public void purifierBatteryPercentageChange(int value) {

    }

    @Override
    public void purifierAutoModeChange(int value) {
    }

    @Override
    public void purifierNightModeChange(int value) {
    }

    @Override
    public void purifierFilterPercentChange(int value) {
    }

    @Override
    public void purifierFanSpeedChange(int value) {
    }

    @Override
    public void bluetoothNotEnabled() {
        // Hands off to the no-Bluetooth pairing screen and finishes this one.
        openNextActivity(NEXT_ACTIVITY_PAIR_NO_BLE, null, null);
    }

    @Override
    public void bluetoothTurningOn() {
    }

    @Override
    public void bluetoothTurningOff() {
    }

    @Override
    public void bluetoothEnabled() {
    }

    private void setupGIFs() {
        // android.resource URIs pointing at raw resources in the app package. The first video
        // belongs to the first step, the third to the plug-in step, and the second to every other
        // step.
        uri1 = Uri.parse("android.resource://com.prideza.wynd/raw/purifier_pairing_video_1");
        uri2 = Uri.parse("android.resource://com.prideza.wynd/raw/purifier_pairing_video_2");
        uri3 = Uri.parse("android.resource://com.prideza.wynd/raw/purifier_pairing_video_3");

        ivGIF.setVideoURI(uri1);
        ivGIF.requestFocus();
        ivGIF.start();
        // Restarts playback on completion so the video loops. The listener stays attached when
        // updateGIFs swaps the URI, so later videos loop too.
        ivGIF.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivGIF.start();
            }
        });
    }

    private void updateGIFs() {
        // For example, currentFragment 3 (SET_PAIRING1) falls to default and gets uri2, while 5
        // (PLUGIN) gets uri3.
        switch (currentFragment) {
            case 1:
                ivGIF.setVideoURI(uri1);
                break;
            case 5:
                ivGIF.setVideoURI(uri3);
                break;
            default:
                ivGIF.setVideoURI(uri2);
                break;
        }
    }

    private void getPairingContext(Bundle savedInstanceState) {
        // On a fresh launch the value comes from the intent, and missing extras replace the BOTH
        // default with null. On a recreation it comes from the saved state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                pairingContext = null;
            } else {
                pairingContext = extras.getString(PAIRING_CONTEXT);
            }
        } else {
            pairingContext = (String) savedInstanceState.getSerializable(PAIRING_CONTEXT);
        }
    }

    private void updateFragment(int fragmentNumber) {
        // An unmatched number leaves fragment null, so no transaction runs and the shown step
        // stays.
        Fragment fragment = null;
        switch (fragmentNumber) {
            case UPDATE_FRAGMENT_PURIFIER_ON:
                fragment = fragmentPurifierOn;
                break;

            case UPDATE_FRAGMENT_PURIFIER_SET_PAIRING:
                fragment = fragmentPurifierSetPairing;
                break;

            case UPDATE_FRAGMENT_PURIFIER_SET_PAIRING1:
                fragment = fragmentPurifierSetPairing1;
                break;

            case UPDATE_FRAGMENT_PURIFIER_SET_PAIRING2:
                fragment = fragmentPurifierSetPairing2;
                break;

            case UPDATE_FRAGMENT_PURIFIER_PLUGIN:
                fragment = fragmentPurifierPlugIn;
                break;
        }
        if (fragment != null) {
            // replace adds no back-stack entry, so step history lives only in currentFragment and
            // the ibMenuBack handler. commit applies the change asynchronously.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_pairing_on_wynd, fragment).commit();
        }
    }

    private void unregisterServices() {
        try {
            // Any exception is printed and swallowed so onDestroy still reaches super.
            if (mConnection != null) {
                // Fields are nulled after release so a second call skips them instead of releasing
                // twice.
                context.unbindService(mConnection);
                mConnection = null;
            }

            if (receiveBluetoothPurifier != null) {
                context.unregisterReceiver(receiveBluetoothPurifier);
                receiveBluetoothPurifier = null;
            }

            unRegisterService(context);
            setmBound(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openNextActivity(int code, String key, String value) {
        // A code without a case leaves activity null, so nothing starts and this activity does not
        // finish.
        Class activity = null;
        switch (code) {
            case NEXT_ACTIVITY_MAIN:
                activity = MainActivity.class;
                break;

            case NEXT_ACTIVITY_PAIR_COMP:
                activity = PairingCompleted.class;
                break;

            case NEXT_ACTIVITY_PAIR_ONBOARD:
                activity = PairingOnboardingActivity.class;
                break;

            case NEXT_ACTIVITY_PAIR_NO_BLE:
                activity = PairingNoBleActivity.class;
                break;
        }
        if (activity != null) {
            Intent intent = new Intent(PairingOnPurifierActivity.this, activity);
            // The extra is added only when both key and value are non-null. The main-screen and
            // no-Bluetooth calls pass nulls.
            if (key != null && value != null) {
                intent.putExtra(key, value);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // finish removes this screen so going back from the next activity does not return
            // here.
            finish();
        }
    }

}
