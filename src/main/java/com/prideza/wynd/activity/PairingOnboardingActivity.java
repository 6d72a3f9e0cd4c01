/*
 * Opens the pairing flow by choosing one of three layouts from the PAIRING extra, greeting the
 * user by Facebook or WeChat name, and routing to purifier pairing, tracker pairing, the
 * no-Bluetooth screen or MainActivity. During creation it checks the Bluetooth adapter and, if
 * location permission is missing, shows a dialog; declining or denying it sends the user to
 * MainActivity. The buttons pass a PAIRING_CONTEXT extra that the pairing activities read.
 * Stopping or destroying the screen persists VAL_FIRST_TIME as "true".
 */
package com.prideza.wynd.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.prideza.wynd.R;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.views.DialogLocationPermission;

public class PairingOnboardingActivity extends BaseActivity implements BaseActivity.BluetoothActionListener, DialogLocationPermission.DialogLocationPermissionListener
{

    private static final String         TAG                 = "PairingOnboarding";

    /**
     * PairingOnTrackerActivity sends KEY_PAIRING=VAL_PAIRING_TRACKER when backing out of its first
     * step. Any non-null KEY_SKIP value switches the skip button text.
     */
    public static final String          KEY_PAIRING         = "PAIRING";
    public static final String          VAL_PAIRING_PURIFIER= "PURIFIER";
    public static final String          VAL_PAIRING_TRACKER = "SENSOR";
    public static final String          KEY_SKIP            = "SKIP";
    public static final String          VAL_SKIP            = "SKIP";

    private static final int            NEXT_ACTIVITY_MAIN  = 1,
                                        NEXT_ACTIVITY_NO_BLE = 2,
                                        NEXT_ACTIVITY_PAIR_PUR = 3,
                                        NEXT_ACTIVITY_PAIR_TRK = 4;

    /**
     * Both are set by getLayoutId before init reads them.
     */
    private boolean                     flagPairingPurifier = false,
                                        flagSkip            = false;

    private TextView                    tvPairingHi;
    private Button                      bSKipPairing,
                                        bPairingOnPur,
                                        bPairingOnTracker,
                                        bPairingOnEssential;
    private Context                     context;
    private LocationManager lm;

    private static final int LOCATION_REQUEST = 1;

    private Profile profile;
    private String weChatName, weChatImgUrl, weChatLogin;

    private DialogLocationPermission dialogLocationPermission;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // An Activity is needed here because isLocationPermission casts context to Activity; an
        // application context would fail that cast.
        context = this;
        String pairing = null;
        String skip = null;
        if (savedInstanceState == null)
        {
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                pairing = extras.getString(KEY_PAIRING);
                skip = extras.getString(KEY_SKIP);
            }
        } else
        {
            pairing = (String) savedInstanceState.getSerializable(KEY_PAIRING);
            skip = (String) savedInstanceState.getSerializable(KEY_SKIP);
        }
        // getLayoutId must run before init, since init reads the flagSkip value it sets.
        int layoutId = getLayoutId(pairing, skip);
        setContentView(layoutId);
        init();
        setBluetoothListener(context, this);
        // Runs last and may finish this activity straight away for the no-BLE screen.
        checkBluetoothAdapterState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Copies from the launch intent rather than from restored values. The intent survives
        // recreation, so the same values are saved each time.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            outState.putSerializable(KEY_PAIRING, extras.getString(KEY_PAIRING));
            outState.putSerializable(KEY_SKIP, extras.getString(KEY_SKIP));
        }
    }

    private void init()
    {
        tvPairingHi         = (TextView) findViewById(R.id.tvPairingHi);
        bSKipPairing        = (Button) findViewById(R.id.bSkipPairing);
        bPairingOnPur       = (Button) findViewById(R.id.bPairingOnPur);
        bPairingOnTracker   = (Button) findViewById(R.id.bPairingOnTracker);
        bPairingOnEssential   = (Button) findViewById(R.id.bPairingOnEssential);

        String skip_text = getString(R.string.pairing_on_cancel);
        if (flagSkip)
        {
            skip_text = getString(R.string.pairing_on_1_4);
            bSKipPairing.setText(skip_text);
        }
        else
            bSKipPairing.setText(skip_text);
        lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        // WeChat runs after Facebook, so a WeChat greeting overwrites the Facebook one when both
        // apply.
        checkFacebookLogin();
        checkWeChatLogin();
        bSKipPairing.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openNextActivity(NEXT_ACTIVITY_MAIN, null, null);
            }
        });

        bPairingOnPur.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The context values differ per button: purifier sends "BOTH", essential sends
                // "WYND_ESSENTIAL" and tracker sends "SENSOR".
                openNextActivity(NEXT_ACTIVITY_PAIR_PUR, "PAIRING_CONTEXT", PairingOnTrackerActivity.PAIRING_CONTEXT_BOTH);
            }
        });
        bPairingOnEssential.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openNextActivity(NEXT_ACTIVITY_PAIR_PUR, "PAIRING_CONTEXT", "WYND_ESSENTIAL");
            }
        });
        bPairingOnTracker.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // In the purifier layout the tracker button still goes to purifier pairing, with
                // context "PURIFIER".
                if (flagPairingPurifier)
                    openNextActivity(NEXT_ACTIVITY_PAIR_PUR, "PAIRING_CONTEXT", VAL_PAIRING_PURIFIER);
                else
                    openNextActivity(NEXT_ACTIVITY_PAIR_TRK, "PAIRING_CONTEXT", VAL_PAIRING_TRACKER);
            }
        });
        dialogLocationPermission = new DialogLocationPermission(context, this);
        // The dialog's answer arrives in onDialogLocationPermissionClick.
        if (!isLocationPermission()) {
            dialogLocationPermission.show();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // onStop and onDestroy both write the flag and persist preferences, so the value is saved
        // even if only one of them runs.
        PreferenceValues.VAL_FIRST_TIME = "true";
        Preferences.writeToMemory();
        unRegisterService(context);
    }

    @Override
    public void onDestroy()
    {
        PreferenceValues.VAL_FIRST_TIME = "true";
        Preferences.writeToMemory();
        unRegisterService(context);
        super.onDestroy();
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
        // Bluetooth turning off while this screen is up sends the user to the no-BLE screen.
        openNextActivity(NEXT_ACTIVITY_NO_BLE, null, null);
    }

    @Override
    public void bluetoothNotEnabled()
    {
    }

    public void checkBluetoothAdapterState() {
        if (!isBluetoothAdapterOn()) {
            openNextActivity(NEXT_ACTIVITY_NO_BLE, null, null);
        }
    }

    private void checkFacebookLogin()
    {
        profile = Profile.getCurrentProfile();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        String hiPhrase;
        // A name appears only when both a Facebook profile and an access token exist; otherwise
        // the two greeting strings are joined without one.
        if (profile == null|| accessToken == null)
        {
            hiPhrase = getString(R.string.pairing_on_1_1_1) + getString(R.string.pairing_on_1_1_2);
            tvPairingHi.setText(hiPhrase);
        }
        else
        {
            hiPhrase = getString(R.string.pairing_on_1_1_1) + profile.getFirstName() + "! " + getString(R.string.pairing_on_1_1_2);
            tvPairingHi.setText(hiPhrase);
        }
    }

    private void checkWeChatLogin()
    {
        // Only the exact value "true" counts. If the stored name is null, string concatenation
        // puts the text "null" into the greeting.
        if (PreferenceValues.VAL_WECHAT_LOGIN != null && PreferenceValues.VAL_WECHAT_LOGIN.equals("true"))
        {
            weChatLogin = "1";
            weChatName = PreferenceValues.VAL_WECHAT_NAME;
            weChatImgUrl = PreferenceValues.VAL_WECHAT_IMGURL;
        }
        if ("true".equals(PreferenceValues.VAL_WECHAT_LOGIN))
        {
            String hiPhrase = getString(R.string.pairing_on_1_1_1) + weChatName + "! " + getString(R.string.pairing_on_1_1_2);
            tvPairingHi.setText(hiPhrase);
        }
    }

    private int getLayoutId(String ext_pairing, String ext_skip)
    {
        int layoutId;

        // Example: "SENSOR" gives the sensor layout, "PURIFIER" gives the purifier layout and sets
        // flagPairingPurifier, and null or any other value gives the generic layout.
        if (ext_pairing != null && ext_pairing.equals(VAL_PAIRING_TRACKER))
        {
            layoutId = R.layout.pairing_onboarding_sensor;
            flagPairingPurifier = false;
        }
        else if (ext_pairing != null && ext_pairing.equals(VAL_PAIRING_PURIFIER))
        {
            layoutId = R.layout.pairing_onboarding_purifier;
            flagPairingPurifier = true;
        }
        else{
            layoutId = R.layout.pairing_onboarding_1;
            flagPairingPurifier = false;
        }
        // Any non-null skip value, empty included, sets the flag.
        if (ext_skip != null)
        {
            flagSkip = true;
        }

        return layoutId;
    }

    private boolean isLocationPermission()
    {
        int permissionCheck = ContextCompat.checkSelfPermission((Activity)context, Manifest.permission.ACCESS_FINE_LOCATION);
        PackageManager pm = context.getPackageManager();
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] results)
    {
        switch (requestCode)
        {
            case LOCATION_REQUEST:
                // Index LOCATION_REQUEST - 1 is 0, the only permission requested. Empty results,
                // as on a cancelled request, lead to MainActivity.
                if (results.length > 0 && results[LOCATION_REQUEST -1] == PackageManager.PERMISSION_GRANTED)
                {
                    int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    PackageManager pm = getPackageManager();
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED)
                        dialogLocationPermission.dismiss();
                    else
                        Log.d(TAG, "CALLBACK: Location permission denied");
                }
                else
                    openNextActivity(NEXT_ACTIVITY_MAIN, null, null);
        }

    }


    /**
     * Unlike the tracker activity's version, this adds no REORDER_TO_FRONT flag, so a new instance
     * is always started.
     */
    private void openNextActivity(int nextAct, String key, String val) {
        Class nextClass = null;
        switch (nextAct)
        {
            case NEXT_ACTIVITY_MAIN:
                nextClass = MainActivity.class;
                break;
            case NEXT_ACTIVITY_NO_BLE:
                nextClass = PairingNoBleActivity.class;
                break;
            case NEXT_ACTIVITY_PAIR_PUR:
                nextClass = PairingOnPurifierActivity.class;
                break;
            case NEXT_ACTIVITY_PAIR_TRK:
                nextClass = PairingOnTrackerActivity.class;
                break;
        }

        if (nextClass != null)
        {
            Intent intent = new Intent(this, nextClass);
            if (key != null && val != null)
                intent.putExtra(key, val);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }

    @Override
    public void onDialogLocationPermissionClick(int dialogId)
    {
        // 1 is the positive answer; anything else declines
        switch (dialogId)
        {
            case 1:
                // The dialog stays open until onRequestPermissionsResult dismisses it on a grant;
                // a denial leaves for MainActivity.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
                break;
            default:
                dialogLocationPermission.dismiss();
                openNextActivity(NEXT_ACTIVITY_MAIN, null, null);
                break;
        }
    }
}
