/*
 * Shows the screen that follows a pairing attempt, picked by the device-type extra. For "wynd" or
 * "tracker" it shows bullet text and buttons to pair the same device again, cancel to the main
 * screen, or send a contact email. For the "-success" values it shows a confirmation layout and,
 * after 1.5 seconds, picks the next pairing screen by itself. That choice reads the shared static
 * addresses in PreferenceValues, and compareAddress also records and persists whether the purifier
 * and tracker are linked. Every navigation goes through openNextActivity, which starts the target
 * with at most one string extra and finishes this screen.
 */
package com.prideza.wynd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.BulletTextUtil;
import com.prideza.wynd.utils.ContactUs;

/**
 * Pairing Completed activity.
 * Shows the pairing result screen and routes to the next pairing step.
 */

public class PairingCompleted extends AppCompatActivity {
    private Context context;

    /**
     * Defaults only; onCreate always overwrites both fields, and they become null when the extras
     * or saved state lack the key.
     */
    public String deviceType = VAL_DEVICE_TYPE_PUR;
    public String pairingContext = PAIRING_CONTEXT_BOTH;
    private TextView tvTitle;
    private TextView tvBulletList;
    private Button bCancelPairing;
    private Button bPairAgain;
    private ImageButton ibMenuBack;
    private Button bContactUs;
    /**
     * Created on the main thread, so the delayed navigation runnables run on the UI thread;
     * onDestroy clears them so they cannot start a screen after this one is gone.
     */
    private final Handler handler = new Handler();
    /**
     * Static, so it is shared by every instance: set true in onCreate and onResume, false in
     * onPause, onStop and onDestroy.
     */
    public static boolean isActive;
    /**
     * Step codes understood only by openNextActivity; a code without a case there starts nothing
     * and leaves this screen open.
     */
    private static final int NEXT_ACTIVITY_MAIN = 1;
    private static final int NEXT_ACTIVITY_PAIRING_ON_TRK = 2;
    private static final int NEXT_ACTIVITY_PAIRING_ON_PUR = 3;
    private static final int NEXT_ACTIVITY_PAIRING_TRANSITION = 4;
    private static final int NEXT_ACTIVITY_PAIRING_PUR_TRK_COMP = 5;
    private static final int NEXT_ACTIVITY_PAIRING_PUR_TRK_TRANSITION = 6;
    public static final String KEY_DEVICE_TYPE = "deviceType";
    public static final String PAIRING_CONTEXT_ESSENTIAL = "WYND_ESSENTIAL";
    public static final String PAIRING_CONTEXT_BOTH = "BOTH";
    public static final String PAIRING_CONTEXT_TRK = "SENSOR";
    public static final String PAIRING_CONTEXT_PUR = "PURIFIER";
    public static final String VAL_DEVICE_TYPE_PUR = "wynd";
    public static final String VAL_DEVICE_TYPE_TRK = "tracker";
    public static final String VAL_DEVICE_TYPE_PUR_SUCCESS = "wynd-success";
    public static final String VAL_DEVICE_TYPE_TRK_SUCCESS = "tracker-success";
    private static final String TAG = PairingCompleted.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        isActive = true;
        // A fresh launch reads the intent extras; a recreated activity reads the values that
        // onSaveInstanceState stored under the same keys.
        if(savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                deviceType = VAL_DEVICE_TYPE_PUR;
                pairingContext = PAIRING_CONTEXT_BOTH;
            } else {
                deviceType = extras.getString(KEY_DEVICE_TYPE);
                pairingContext = extras.getString("PAIRING_CONTEXT");
            }
        } else {
            // The values were stored with putString, and String is Serializable, so
            // getSerializable returns them unchanged.
            deviceType = (String) savedInstanceState.getSerializable(KEY_DEVICE_TYPE);
            pairingContext =  (String) savedInstanceState.getSerializable("PAIRING_CONTEXT");
        }
        if(VAL_DEVICE_TYPE_PUR.equals(deviceType) || VAL_DEVICE_TYPE_TRK.equals(deviceType)) {
            setContentView(R.layout.pairing_completed);
            tvTitle = (TextView) findViewById(R.id.tvTitle);
            tvBulletList = (TextView) findViewById(R.id.tvBulletList);
            bCancelPairing = (Button) findViewById(R.id.bCancelPairing);
            bPairAgain = (Button) findViewById(R.id.bPairAgain);
            ibMenuBack = (ImageButton) findViewById(R.id.ibMenuBack);
            bContactUs = (Button) findViewById(R.id.bContactUS);
            // Back and pair again do the same thing: they return to the pairing screen of the
            // current device type.
            ibMenuBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deviceType.equals(VAL_DEVICE_TYPE_PUR)) {
                        openNextActivity(NEXT_ACTIVITY_PAIRING_ON_PUR, null, null);
                    } else if(deviceType.equals(VAL_DEVICE_TYPE_TRK)) {
                        openNextActivity(NEXT_ACTIVITY_PAIRING_ON_TRK, null, null);
                    }
                }
            });
            bPairAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deviceType.equals(VAL_DEVICE_TYPE_PUR)) {
                        openNextActivity(NEXT_ACTIVITY_PAIRING_ON_PUR, null, null);
                    } else if(deviceType.equals(VAL_DEVICE_TYPE_TRK)) {
                        openNextActivity(NEXT_ACTIVITY_PAIRING_ON_TRK, null, null);
                    }
                }
            });
            bCancelPairing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNextActivity(NEXT_ACTIVITY_MAIN, null, null);
                }
            });
            bContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactUs.sendEmail(PairingCompleted.this);
                }
            });

            // The purifier gets two bullet lines and the tracker three, all from string resources.
            if (deviceType.equals(VAL_DEVICE_TYPE_PUR)) {
                CharSequence charSequence = BulletTextUtil.makeBulletList(50,
                        getString(R.string.pairing_completed_wynd_1),
                        getString(R.string.pairing_completed_wynd_2));
                tvBulletList.setText(charSequence);
                tvTitle.setText(getString(R.string.pairing_completed_wynd));
            } else if (deviceType.equals(VAL_DEVICE_TYPE_TRK)) {
                CharSequence charSequence = BulletTextUtil.makeBulletList(50,
                        getString(R.string.pairing_completed_tracker_1),
                        getString(R.string.pairing_completed_tracker_2),
                        getString(R.string.pairing_completed_tracker_3));
                tvBulletList.setText(charSequence);
                tvTitle.setText(getString(R.string.pairing_completed_tracker));
            }
        } else if (deviceType.equals(VAL_DEVICE_TYPE_PUR_SUCCESS)) {
            // The essential context has its own confirmation layout; every other context uses the
            // purifier layout.
            if(!pairingContext.equals(PAIRING_CONTEXT_ESSENTIAL)) {
                setContentView(R.layout.pairing_confirmation_purifier);
            } else {
                setContentView(R.layout.pairing_confirmation_essential);
            }
            // After 1500 ms it chooses where to go. With context BOTH it goes to the transition
            // screen. Otherwise, if compareAddress reports the two devices linked, it opens the
            // combined completed screen with context PURIFIER.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pairingContext != null && pairingContext.equals(PairingCompleted.PAIRING_CONTEXT_BOTH)) {
                        openNextActivity(NEXT_ACTIVITY_PAIRING_TRANSITION, null, null);
                    } else {
                        if(compareAddress()) { //If pUR and Tracker Paired, send to pur_tKT completed page
                            openNextActivity(NEXT_ACTIVITY_PAIRING_PUR_TRK_COMP, "PAIRING_CONTEXT", PAIRING_CONTEXT_PUR);
                        } else { //Tracker not paired
                            // Linked check failed but a sensor address is stored. For example,
                            // with context PURIFIER this opens the purifier-tracker transition
                            // with PAIRED_DEVICE=PURIFIER, and with WYND_ESSENTIAL it goes to the
                            // main screen instead.
                            if(PreferenceValues.VAL_SENSOR_MACADDRESS != null && (!PreferenceValues.VAL_SENSOR_MACADDRESS.equals(""))) {
                                if(!pairingContext.equals(PAIRING_CONTEXT_ESSENTIAL)) {
                                    openNextActivity(NEXT_ACTIVITY_PAIRING_PUR_TRK_TRANSITION, "PAIRED_DEVICE", PAIRING_CONTEXT_PUR);
                                } else {
                                    openNextActivity(NEXT_ACTIVITY_MAIN, "PAIRED_DEVICE", PAIRING_CONTEXT_ESSENTIAL);
                                }
                            } else {
                                // No sensor address is stored, so it goes to the combined
                                // completed screen and passes the current context on unchanged.
                                openNextActivity(NEXT_ACTIVITY_PAIRING_PUR_TRK_COMP, "PAIRING_CONTEXT", pairingContext);
                            }
                        }
                    }
                }
            }, 1500);
        } else if(deviceType.equals(VAL_DEVICE_TYPE_TRK_SUCCESS)) {
            setContentView(R.layout.pairing_confirmation_tracker);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With context SENSOR, the route depends on whether a purifier address is
                    // already stored: if it is, the transition screen follows unless the devices
                    // are already linked.
                    if(pairingContext != null && pairingContext.equals(PAIRING_CONTEXT_TRK)) {
                        if(compareAddress()) {
                            openNextActivity(NEXT_ACTIVITY_PAIRING_PUR_TRK_COMP, "PAIRING_CONTEXT", PAIRING_CONTEXT_TRK);
                        } else { //puR not paired
                            if(PreferenceValues.VAL_PURIFIER_MACADDRESS != null && (!PreferenceValues.VAL_PURIFIER_MACADDRESS.equals(""))) {
                                openNextActivity(NEXT_ACTIVITY_PAIRING_PUR_TRK_TRANSITION, "PAIRED_DEVICE", PAIRING_CONTEXT_TRK);
                            } else {
                                openNextActivity(NEXT_ACTIVITY_PAIRING_PUR_TRK_COMP, "PAIRING_CONTEXT", PAIRING_CONTEXT_TRK);
                            }
                        }
                    } else {
                        // Any other context, null included, goes either to completed or to
                        // transition with BOTH, depending only on the linked check.
                        if(compareAddress()) {
                            openNextActivity(NEXT_ACTIVITY_PAIRING_PUR_TRK_COMP, "PAIRING_CONTEXT", PAIRING_CONTEXT_BOTH);
                        } else {
                            openNextActivity(NEXT_ACTIVITY_PAIRING_PUR_TRK_TRANSITION, "PAIRED_DEVICE", PAIRING_CONTEXT_BOTH);
                        }
                    }
                }
            }, 1500);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
        // Removes every pending runnable, so leaving during the 1.5 second delay cancels the
        // automatic navigation.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both values so a recreated activity, after rotation for example, shows the same
        // screen and routes the same way.
        outState.putString(KEY_DEVICE_TYPE, deviceType);
        outState.putString("PAIRING_CONTEXT", pairingContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    /**
     * Reports true only when the purifier's stored tracker address is non-empty and equals the
     * sensor MAC address. For example, "X" and "X" gives true, while "" and "" gives false. On
     * every call it also sets VAL_PURIFIER_SENSOR_PAIRED to PAIRED or NOT_PAIRED and writes
     * preferences, so calling it changes stored state.
     */
    private boolean compareAddress() {
        String puR = "";
        String trk = "";
        boolean bIsSame = false;
        if(PreferenceValues.VAL_PURIFIER_TRACKER_ADDRESS != null && (!PreferenceValues.VAL_PURIFIER_TRACKER_ADDRESS.equals(""))) {
            puR = PreferenceValues.VAL_PURIFIER_TRACKER_ADDRESS;
        }
        if(PreferenceValues.VAL_SENSOR_MACADDRESS != null && (!PreferenceValues.VAL_SENSOR_MACADDRESS.equals(""))) {
            trk = PreferenceValues.VAL_SENSOR_MACADDRESS;
        }
        // An empty purifier value means nothing to match, so two empty addresses never count as
        // linked.
        if(puR != null && !puR.equals("")) {
            if(puR.equals(trk)) {
                bIsSame = true;
            }
        }
        if(bIsSame) {
            PreferenceValues.VAL_PURIFIER_SENSOR_PAIRED = "PAIRED";
        } else {
            PreferenceValues.VAL_PURIFIER_SENSOR_PAIRED = "NOT_PAIRED";
        }
        Preferences.writeToMemory();
        return bIsSame;
    }

    /**
     * Maps a step code to an activity class and adds the extra only when both key and val are
     * non-null, as with the null, null calls from the buttons.
     */
    private void openNextActivity(int nextActivity, String key, String val) {
        Class<?> nextClass = null;
        switch (nextActivity) {
            case NEXT_ACTIVITY_MAIN:
                nextClass = MainActivity.class;
                break;
            case NEXT_ACTIVITY_PAIRING_ON_TRK:
                nextClass = PairingOnTrackerActivity.class;
                break;
            case NEXT_ACTIVITY_PAIRING_ON_PUR:
                nextClass = PairingOnPurifierActivity.class;
                break;
            case NEXT_ACTIVITY_PAIRING_TRANSITION:
                nextClass = PairingTransitionActivity.class;
                break;
            case NEXT_ACTIVITY_PAIRING_PUR_TRK_COMP:
                nextClass = PairingPurifierTrackerCompletedActivity.class;
                break;
            case NEXT_ACTIVITY_PAIRING_PUR_TRK_TRANSITION:
                nextClass = PairingPurifierTrackerTransitionActivity.class;
                break;
        }
        if(nextClass != null) {
            Intent nextIntent = new Intent(context, nextClass);
            if(key != null && val != null) {
                nextIntent.putExtra(key, val);
            }
            // REORDER_TO_FRONT brings an existing instance of the target forward instead of
            // stacking a new copy.
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(nextIntent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // Finishing removes this screen, so pressing back from the next one does not return
            // here.
            finish();
        }
    }
}
