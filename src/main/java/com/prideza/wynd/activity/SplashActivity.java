/*
 * Shows the app version, loads stored preferences and PM2.5 insight data, and binds the BLE
 * background service; after a one-second delay it decides where to send the user and asks the
 * service to connect saved devices. The login check tries Facebook, then WeChat, then email or
 * skipped login. The Facebook, email and skipped paths wait for NetworkWynd's user-id check, whose
 * result arrives in OnUserIdResponse. Success leads through openNextActivity to the main screen or
 * pairing onboarding, and failure leads to the login screen. Variables.flagLogin is shared state
 * written along the way and passed on to MainActivity.
 */
package com.prideza.wynd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.facebook.Profile;
import com.prideza.wynd.R;
import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.constants.Variables;
import com.prideza.wynd.handler.DaoHandler;
import com.prideza.wynd.network.network_wynd.NetworkWynd;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.storage.insights.InsightsData;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;

public class SplashActivity extends BaseActivity implements NetworkWynd.NetworkWyndListener {

    private static final String TAG = "SPLASH_ACTIVITY";

    private TextView  tvVersion;
    /**
     * Assigned in onCreate before init, which uses it throughout; the drawer adapter also passes
     * it to Picasso.
     */
    public static Context context;

    private NetworkWynd networkWynd;

    private static final long SPLASH_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        init();

        // Handler() with no looper posts to this thread's looper, so both calls run on the UI
        // thread 1000 ms later; bindService in init returns before the service connects, so
        // connectBle acts only if ismBound() is already true by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLogin();
                connectBle();
            }
        }, SPLASH_TIME);

    }

    private void init() {

        // Runs before every PreferenceValues read in this class, including the login checks and
        // connectBle.
        Preferences.readFromMemory();

        tvVersion = (TextView) findViewById(R.id.tvVersion);

        setAppVersion();
        getWyndApplication().initFacebookLogin(context);

        Intent mIntent = new Intent(context, BackgroundServiceBLE.class);
        context.bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE);
        getInsightsDataDb();

        // Created here so it exists before the delayed checkLogin calls verifyUserId; this
        // activity receives its callbacks.
        networkWynd = new NetworkWynd(context, this);
    }

    private void getInsightsDataDb() {
        // Load the insights data from the local db.
        WyndApplication application = (WyndApplication) getApplication();
        InsightsData.setInsightsData(DaoHandler.getinstance().getDataPM25(application.getDaoSession()));
    }

    /**
     * Since isFacebook clears flagLogin whenever it returns false, isLoginSkipped with no stored
     * skip value returns false; when isEmail is true, isLoginSkipped is not called at all. The
     * last branch starts LoginActivity without finishing the splash screen.
     */
    private void checkLogin() {

        if (isFacebook()) {
            networkWynd.verifyUserId();
            Variables.flagLogin = false;

        } else if (isWeChat()) {
            openNextActivity();
            Variables.flagLogin = false;

        } else if (isEmail() || isLoginSkipped()) {
            networkWynd.verifyUserId();

        } else {
            Variables.flagLogin = false;
            Intent i = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }


    private void setAppVersion() {
        String version = "";
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = pInfo.versionName;
        tvVersion.setText(version);
    }


    private void openNextActivity() {
        Intent i;
        // A null VAL_FIRST_TIME sends the user to pairing onboarding with a SKIP extra; any stored
        // value goes to MainActivity with the current flagLogin.
        if (PreferenceValues.VAL_FIRST_TIME != null) {
            i = new Intent(this, MainActivity.class);
            i.putExtra(Variables.PREF_FLAG_LOGIN, Variables.flagLogin);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            Intent intent = new Intent(SplashActivity.this, PairingOnboardingActivity.class);
            intent.putExtra("SKIP", "SKIP");
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (ismBound()) {
            try {
                unbindService(mConnection);
                setmBound(false);
            } catch (Exception e) {}
        }
    }

    public void connectBle() {
        if (ismBound()) {
            // Each saved MAC address triggers a connect request, and its connected value is reset
            // to the string false; writeToMemory then saves both changes.
            if (PreferenceValues.VAL_SENSOR_MACADDRESS != null) {
                BackgroundServiceBLE.connectTrackerMacAddress(PreferenceValues.VAL_SENSOR_MACADDRESS);
                PreferenceValues.VAL_SENSOR_CONNECTED = "false";
            }
            if (PreferenceValues.VAL_PURIFIER_MACADDRESS != null) {
                BackgroundServiceBLE.connectPurifierMacAddress(PreferenceValues.VAL_PURIFIER_MACADDRESS);
                PreferenceValues.VAL_PURIFIER_CONNECTED = "false";
            }
            Preferences.writeToMemory();
        }
    }

    /**
     * Returns true only when both the profile and the access token are present; each missing one
     * is logged and clears flagLogin.
     */
    private boolean isFacebook() {
        Profile profile = getWyndApplication().getFacebookProfile();
        if (profile == null) {
            Log.e("FACEBOOK ", "profile is null in Splash ");
            Variables.flagLogin = false;
        }
        if (getWyndApplication().getFacebookAccessToken() == null) {
            Log.e("FACEBOOK ", "accessToken is null in Splash");
            Variables.flagLogin = false;
        }
        if (getWyndApplication().getFacebookProfile() != null
                && getWyndApplication().getFacebookAccessToken() != null) {
            return true;
        }
        return false;
    }

    private boolean isWeChat() {
        if (PreferenceValues.VAL_WECHAT_LOGIN != null
                && !(PreferenceValues.VAL_WECHAT_LOGIN).equals("")) {
            // Only the exact string true counts; any other non-empty value is logged and rejected.
            if (PreferenceValues.VAL_WECHAT_LOGIN.equals("true")) {
                return true;
            } else {
                Log.e("WECHAT ", "Login not true ");
                return false;
            }
        } else {
            return false;
        }

    }

    private boolean isLoginSkipped() {
        if (PreferenceValues.VAL_SKIP_LOGIN != null
                && !(PreferenceValues.VAL_SKIP_LOGIN).equals("")) {
            // Only a non-empty stored value changes flagLogin; otherwise the value already held,
            // such as the false set earlier by isFacebook, is returned.
            if (PreferenceValues.VAL_SKIP_LOGIN.equals("true")) {
                Variables.flagLogin = true;
            } else {
                Log.e("SKIP_LOGIN ", "Login not true ");
                Variables.flagLogin = false;
            }
        }

        return Variables.flagLogin;
    }

    private boolean isEmail() {
        if (PreferenceValues.VAL_WYND_EMAIL_LOGIN != null
                && !(PreferenceValues.VAL_WYND_EMAIL_LOGIN).equals("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void OnUserIdResponse(int flag, String message) {
        // A flag of 1 means the user id was accepted; any other value clears flagLogin and
        // replaces this screen with LoginActivity.
        if (flag == 1) {
            openNextActivity();
        } else {
            Variables.flagLogin = false;
            Intent i = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }

    @Override
    public void OnWeChatInfo(String wechatName, String wechatImgUrl) {

    }

    @Override
    public void OnLoginResponse(int flag, String message) {

    }

    @Override
    public void OnSignupResponse(int flag, String message) {

    }
}
