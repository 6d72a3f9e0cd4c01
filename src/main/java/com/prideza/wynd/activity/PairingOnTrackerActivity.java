/*
 * Runs the tracker pairing walkthrough by swapping five step fragments into one container, looping
 * an instruction video that matches the current step, and leaving for another screen once the flow
 * ends. Each fragment reports the user's choice through a listener callback carrying a string such
 * as "ON", "BLINKING" or "NOT ON". The handler sets currentFragment, calls updateFragment to swap
 * the view and updateVideos to pick the clip, and the back button walks the same states backwards.
 * Alongside this, the activity binds BackgroundServiceBLE and registers a ReceiveBluetoothTracker
 * receiver, and a connection report of 1 jumps straight to PairingCompleted. The binding and
 * receiver are released on pause or stop and taken again on resume, with flagReleased recording
 * whether that is needed.
 */
package com.prideza.wynd.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.prideza.wynd.R;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentTrackerOn;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentTrackerPlugIn;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentTrackerSetPairing;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentTrackerSetPairing1;
import com.prideza.wynd.fragments.Pairing.Onboarding.FragmentTrackerSetPairing2;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.services.bluetooth.ReceiveBluetoothTracker;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.utils.ContactUs;

@SuppressWarnings("HardCodedStringLiteral")
public class PairingOnTrackerActivity extends BaseActivity implements FragmentTrackerOn.FragmentTrackerOnListener, FragmentTrackerSetPairing.FragmentTrackerSetPairingListener,
    FragmentTrackerPlugIn.FragmentTrackerPlugInListener, FragmentTrackerSetPairing1.FragmentTrackerSetPairingListener1, FragmentTrackerSetPairing2.FragmentTrackerSetPairingListener2,
    ReceiveBluetoothTracker.TrackerCallBack, BaseActivity.BluetoothActionListener
{
    private static final String     TAG                             = "PairingONTracker";
    /**
     * Default pairing context; getPairingContext overwrites it in onCreate.
     * PairingOnboardingActivity also sends this value from its purifier button.
     */
    public static final String      PAIRING_CONTEXT_BOTH            = "BOTH";

    private boolean                 flagTrackerPaired               = false;
    private boolean                 flagCancelPairing               = false;
    /**
     * True once onPause or onStop has released the service and receiver. onResume checks it so it
     * binds again only after a release and not on the first resume.
     */
    private boolean                 flagReleased                    = false;
    private String                  pairingContext                  = PAIRING_CONTEXT_BOTH;

    private FragmentTrackerOn       fragmentTrackerOn;
    private FragmentTrackerSetPairing   fragmentTrackerSetPairing;
    private FragmentTrackerSetPairing1  fragmentTrackerSetPairing1;
    private FragmentTrackerSetPairing2  fragmentTrackerSetPairing2;
    private FragmentTrackerPlugIn   fragmentTrackerPlugIn;

    private ImageButton             ibMenuBack;
    private Button                  bCancelPairing;
    private VideoView               ivGIF;
    private Uri                     uri1,
                                    uri2,
                                    uri3,
                                    uri4;

    /**
     * Targets for openNextActivity; each one maps to exactly one activity class there.
     */
    private static final int        NEXT_ACTIVITY_MAIN = 1,
                                    NEXT_ACTIVITY_PAIR_COMP = 2,
                                    NEXT_ACTIVITY_PAIR_ONBOARD = 3,
                                    NEXT_ACTIVITY_PAIR_NO_BLE = 4;

    /**
     * UPDATE_* codes select the fragment to show and CURRENT_* codes record the step state. They
     * share numbers but are separate: after "BLINKING" the state is
     * CURRENT_FRAGMENT_TRACKER_SET_PAIRING (2) while the fragment shown is
     * UPDATE_FRAGMENT_TRACKER_SET_PAIRING2 (4).
     */
    private static final int        UPDATE_FRAGMENT_TRACKER_ON = 1,
                                    UPDATE_FRAGMENT_TRACKER_SET_PAIRING = 2,
                                    UPDATE_FRAGMENT_TRACKER_SET_PAIRING1 = 3,
                                    UPDATE_FRAGMENT_TRACKER_SET_PAIRING2 = 4,
                                    UPDATE_FRAGMENT_TRACKER_PLUGIN = 5;

    private static final int        CURRENT_FRAGMENT_TRACKER_ON = 1,
                                    CURRENT_FRAGMENT_TRACKER_SET_PAIRING = 2,
                                    CURRENT_FRAGMENT_TRACKER_SET_PAIRING_1 = 3,
                                    CURRENT_FRAGMENT_TRACKER_SET_PAIRING_2 = 4,
                                    CURRENT_FRAGMENT_TRACKER_PLUGIN = 5;

    /**
     * Read by the back button and by updateVideos; every step change must update it before calling
     * updateVideos.
     */
    private int                     currentFragment                 = CURRENT_FRAGMENT_TRACKER_ON;

    private Context context;
    private ReceiveBluetoothTracker receiveBluetoothTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_on_tracker);

        // Must run before anything reads pairingContext, because trackerConnectionChange forwards
        // it to PairingCompleted.
        getPairingContext(savedInstanceState);
        context = getApplicationContext();
        init();
    }

    private void init()
    {
        ibMenuBack                  = (ImageButton) findViewById(R.id.ibMenuBack);
        bCancelPairing              = (Button) findViewById(R.id.bCancelPairing);
        ivGIF                       = (VideoView) findViewById(R.id.ivGIF);

        fragmentTrackerOn           = new FragmentTrackerOn();
        fragmentTrackerSetPairing   = new FragmentTrackerSetPairing();
        fragmentTrackerSetPairing1   = new FragmentTrackerSetPairing1();
        fragmentTrackerSetPairing2   = new FragmentTrackerSetPairing2();
        fragmentTrackerPlugIn       = new FragmentTrackerPlugIn();

        // The first clip (uri1) starts here, which matches the initial TRACKER_ON step shown on
        // the next line.
        setupGIFs();
        updateFragment(UPDATE_FRAGMENT_TRACKER_ON);

        // Register the Bluetooth state listener and tracker receiver before binding, so reports
        // from the service have somewhere to go. BIND_AUTO_CREATE starts the service if it is not
        // already running.
        setBluetoothListener(context, this);
        receiveBluetoothTracker     = new ReceiveBluetoothTracker();
        receiveBluetoothTracker.initReceiver(context, receiveBluetoothTracker, this);
        final Intent bleServiceIntent = new Intent(context, BackgroundServiceBLE.class);
        context.bindService(bleServiceIntent, mConnection, Context.BIND_AUTO_CREATE);

        ibMenuBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Back moves one step backwards. From the first step it leaves the flow entirely,
                // and from the plug-in screen it returns to the first step.
                if (currentFragment == CURRENT_FRAGMENT_TRACKER_ON)
                {
                    // KEY_PAIRING=SENSOR makes the onboarding screen's getLayoutId choose the
                    // sensor layout.
                    openNextActivity(NEXT_ACTIVITY_PAIR_ONBOARD, PairingOnboardingActivity.KEY_PAIRING, PairingOnboardingActivity.VAL_PAIRING_TRACKER);
                }
                else if (currentFragment == CURRENT_FRAGMENT_TRACKER_SET_PAIRING)
                {
                    // This is the state set after "BLINKING", so back from the SetPairing2 screen
                    // returns to step 1.
                    currentFragment = CURRENT_FRAGMENT_TRACKER_SET_PAIRING_1;
                    updateFragment(UPDATE_FRAGMENT_TRACKER_SET_PAIRING1);
                }
                else if (currentFragment == CURRENT_FRAGMENT_TRACKER_SET_PAIRING_1)
                {
                    currentFragment = CURRENT_FRAGMENT_TRACKER_ON;
                    updateFragment(UPDATE_FRAGMENT_TRACKER_ON);
                }
                else if (currentFragment == CURRENT_FRAGMENT_TRACKER_PLUGIN)
                {
                    currentFragment = CURRENT_FRAGMENT_TRACKER_ON;
                    updateFragment(UPDATE_FRAGMENT_TRACKER_ON);
                }
                else if (currentFragment == CURRENT_FRAGMENT_TRACKER_SET_PAIRING_2)
                {
                    currentFragment = CURRENT_FRAGMENT_TRACKER_SET_PAIRING_1;
                    updateFragment(UPDATE_FRAGMENT_TRACKER_SET_PAIRING1);
                }
                // Runs on every branch, including the one where openNextActivity has already
                // finished the activity.
                updateVideos();
            }
        });

        bCancelPairing.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel leaves for MainActivity without waiting for a connection report.
                flagCancelPairing = true;
                openNextActivity(NEXT_ACTIVITY_MAIN, null, null);
            }
        });
    }

    @Override
    public void trackerPm25ValueChange(int PM25value)
    {

    }
    @Override
    public void trackerBatteryPercentageChange(int batteryValue)
    {

    }
    @Override
    public void trackerChargingStateChange(int chargingState)
    {

    }
    @Override
    public void trackerPluggedStateChange(int pluggedState) {

    }

    @Override
    public void trackerConnectionChange(int connectionState)
    {
        // 1 means the tracker is connected
        if (connectionState == 1 && !PairingCompleted.isActive)
        {
            flagTrackerPaired = true;
            final Intent intent = new Intent(context, PairingCompleted.class);
            // These are the same extras the success path of openNextActivity would send, plus the
            // pairing context.
            intent.putExtra("deviceType", "tracker-success");
            intent.putExtra("PAIRING_CONTEXT", pairingContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
            // Set after finish() so that any later callback arriving before this activity dies is
            // ignored.
            PairingCompleted.isActive = true;

        }
    }

    /**
     * Builds the four clip URIs and starts looping the first one; updateVideos later swaps clips
     * on the same view.
     */
    private void setupGIFs()
    {
        // Raw resource URIs are addressed by package name, so they resolve only while the
        // application id stays com.prideza.wynd.
        uri1                = Uri.parse("android.resource://com.prideza.wynd/raw/tracker_pairing_video_1");
        uri2                = Uri.parse("android.resource://com.prideza.wynd/raw/tracker_pairing_video_2");
        uri3                = Uri.parse("android.resource://com.prideza.wynd/raw/tracker_pairing_video_3");
        uri4                = Uri.parse("android.resource://com.prideza.wynd/raw/tracker_charging_purifier");

        ivGIF.setVideoURI(uri1);
        ivGIF.requestFocus();
        ivGIF.start();

        // Loop the video
        ivGIF.setOnCompletionListener(
            new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer)
                {
                    // The listener is set once on the view, so every clip loaded later by
                    // updateVideos also restarts when it ends.
                    ivGIF.start();
                }
            }
        );
    }

    /**
     * Example: from the onboarding purifier button the value is "BOTH", and from the tracker
     * button it is "SENSOR". With no extras it becomes null, replacing the default. On recreation
     * it is read back from the key written by onSaveInstanceState; getSerializable works there
     * because String is Serializable.
     */
    private void getPairingContext(Bundle savedInstanceState)
    {
        if (savedInstanceState == null)
        {
            Bundle extras = getIntent().getExtras();
            if (extras == null)
            {
                pairingContext = null;
            } else
            {
                pairingContext = extras.getString("PAIRING_CONTEXT");
            }
        } else
        {
            pairingContext = (String) savedInstanceState.getSerializable("PAIRING_CONTEXT");
        }
    }

    /**
     * onPause normally runs first and clears the bound flag, so this block usually does nothing.
     * If any step throws, the later steps are skipped and flagReleased stays false, so onResume
     * will not bind again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (ismBound())
        {
            try
            {
                context.unbindService(mConnection);
                setmBound(false);
                context.unregisterReceiver(receiveBluetoothTracker);
                unRegisterService(context);
                flagReleased = true;
            }
            catch (Exception exp) {}
        }
    }

    /**
     * Releases the binding and receiver whenever the screen leaves the foreground. The same
     * swallowed-exception rule applies as in onStop.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if (ismBound())
        {
            try
            {
                context.unbindService(mConnection);
                setmBound(false);
                context.unregisterReceiver(receiveBluetoothTracker);
                unRegisterService(context);
                flagReleased = true;
            }
            catch (Exception exp) {}
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Only a prior release triggers re-registration, so the first onResume after onCreate does
        // not bind twice.
        if (flagReleased)
        {
            flagReleased = false;
            setBluetoothListener(context, this);
            receiveBluetoothTracker.initReceiver(context, receiveBluetoothTracker, this);
            context.bindService(new Intent(context, BackgroundServiceBLE.class), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Restored by getPairingContext when the activity is recreated.
        outState.putString("PAIRING_CONTEXT", pairingContext);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void fromFragmentTrackerOn(String msg)
    {
        // msg must be non-null. "ON" goes to pairing step 1 and shows back; any other value goes
        // to the plug-in screen with back hidden.
        if (msg.equals("ON"))
        {
            currentFragment = CURRENT_FRAGMENT_TRACKER_SET_PAIRING_1;
            updateFragment(UPDATE_FRAGMENT_TRACKER_SET_PAIRING1);
            ibMenuBack.setVisibility(View.VISIBLE);
        }
        else
        {
            currentFragment = CURRENT_FRAGMENT_TRACKER_PLUGIN;
            updateFragment(UPDATE_FRAGMENT_TRACKER_PLUGIN);
            ibMenuBack.setVisibility(View.INVISIBLE);
        }
        updateVideos();
    }

    @Override
    public void fromFragmentTrackerSetPairing(String msg) {
        // "NOT ON" or "PAIRING EXPIRED" open PairingCompleted as "tracker"; any other message
        // opens it as "tracker-success".
        if (msg.equals("NOT ON") || msg.equals("PAIRING EXPIRED"))
        {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "tracker");
        }
        else
        {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "tracker-success");
        }
        updateVideos();
    }

    @Override
    public void fromFragmentTrackerSetPairing1(String msg)
    {
        // The constant-first comparison makes a null msg fall through with no change. Unlike the
        // other handlers this one does not call updateVideos, so the current clip keeps playing.
        if ("BLINKING".equals(msg))
        {
            currentFragment = CURRENT_FRAGMENT_TRACKER_SET_PAIRING;
            updateFragment(UPDATE_FRAGMENT_TRACKER_SET_PAIRING2);
        }
        else if ("NOT WORKING".equals(msg))
        {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "tracker");
        }
    }

    @Override
    public void fromFragmentTrackerSetPairing2(String msg) {
        // Same outcome mapping as fromFragmentTrackerSetPairing.
        if (msg.equals("NOT ON") || msg.equals("PAIRING EXPIRED"))
        {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "tracker");
        }
        else
        {
            openNextActivity(NEXT_ACTIVITY_PAIR_COMP, "deviceType", "tracker-success");
        }
        updateVideos();
    }

    @Override
    public void fromFragmentTrackerPlugIn(String msg)
    {
        // "NOT ON" returns to the first step; "CONTACT_US" opens an email and keeps the current
        // screen. Any other message changes nothing but the clip refresh.
        if (msg.equals("NOT ON"))
        {
            currentFragment = CURRENT_FRAGMENT_TRACKER_ON;
            updateFragment(UPDATE_FRAGMENT_TRACKER_ON);
            ibMenuBack.setVisibility(View.VISIBLE);
        }
        else if (msg.equals("CONTACT_US"))
        {
            ContactUs.sendEmail(this);

        }
        updateVideos();
    }

    private void updateVideos()
    {
        // Maps the step state to a clip: TRACKER_ON and SET_PAIRING play uri1, SET_PAIRING_1 and
        // SET_PAIRING_2 play uri2, and PLUGIN plays uri3 or uri4. A state outside these cases
        // leaves the current clip.
        switch (currentFragment)
        {
            case CURRENT_FRAGMENT_TRACKER_ON:
            {
                ivGIF.setVideoURI(uri1);
                break;
            }
            case CURRENT_FRAGMENT_TRACKER_SET_PAIRING:
            {
                ivGIF.setVideoURI(uri1);
                break;
            }
            case CURRENT_FRAGMENT_TRACKER_SET_PAIRING_1:
            {
                ivGIF.setVideoURI(uri2);
                break;
            }
            case CURRENT_FRAGMENT_TRACKER_SET_PAIRING_2:
            {
                ivGIF.setVideoURI(uri2);
                break;
            }
            case CURRENT_FRAGMENT_TRACKER_PLUGIN:
            {
                // When a purifier MAC address is stored, the charging-from-purifier clip (uri4) is
                // used instead of uri3.
                if (PreferenceValues.VAL_PURIFIER_MACADDRESS != null)
                    ivGIF.setVideoURI(uri4);
                else
                    ivGIF.setVideoURI(uri3);
                break;
            }
        }
    }


    @Override
    public void bluetoothTurningOn()
    {

    }

    @Override
    public void bluetoothEnabled()
    {

    }

    @Override
    public void bluetoothTurningOff()
    {

    }

    @Override
    public void bluetoothNotEnabled()
    {
        // Loss of Bluetooth ends the flow on the no-BLE screen.
        flagCancelPairing = true;
        openNextActivity(NEXT_ACTIVITY_PAIR_NO_BLE, null, null);
    }

    /**
     * replace() keeps exactly one step in the container and reuses the instances made in init. An
     * unknown code leaves the screen unchanged. No back-stack entry is added, so only the custom
     * back button moves between steps.
     */
    private void updateFragment(int updnfrag)
    {
        Fragment fragment = null;
        switch (updnfrag)
        {
            case UPDATE_FRAGMENT_TRACKER_ON:
            {
                fragment = fragmentTrackerOn;
                break;
            }
            case UPDATE_FRAGMENT_TRACKER_SET_PAIRING:
            {
                fragment = fragmentTrackerSetPairing;
                break;
            }
            case UPDATE_FRAGMENT_TRACKER_SET_PAIRING1:
            {
                fragment = fragmentTrackerSetPairing1;
                break;
            }
            case UPDATE_FRAGMENT_TRACKER_SET_PAIRING2:
            {
                fragment = fragmentTrackerSetPairing2;
                break;
            }
            case UPDATE_FRAGMENT_TRACKER_PLUGIN:
            {
                fragment = fragmentTrackerPlugIn;
                break;
            }
        }
        if (fragment != null)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container_pairing_on_tracker, fragment).commit();
        }
    }

    /**
     * An extra is added only when both key and val are non-null. REORDER_TO_FRONT brings an
     * existing instance of the target forward instead of stacking a new one, and this activity
     * then finishes.
     */
    private void openNextActivity(int nextAct, String key, String val) {
        Class nextClass = null;
        switch (nextAct)
        {
            case NEXT_ACTIVITY_MAIN:
                nextClass = MainActivity.class;
                break;
            case NEXT_ACTIVITY_PAIR_COMP:
                nextClass = PairingCompleted.class;
                break;
            case NEXT_ACTIVITY_PAIR_ONBOARD:
                nextClass = PairingOnboardingActivity.class;
                break;
            case NEXT_ACTIVITY_PAIR_NO_BLE:
                nextClass = PairingNoBleActivity.class;
                break;
        }

        if (nextClass != null) {
            Intent intent = new Intent(this, nextClass);
            if (key != null && val != null)
                intent.putExtra(key, val);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }
}
