/*
 * Presents the sign-in choices and routes each one: Facebook and WeChat go through their SDKs,
 * email opens LoginEmailActivity, and skip sends a guest signup through NetworkWyndGuest. A
 * Facebook success passes the access token to NetworkWynd.loginFacebook. A login response of 1
 * then triggers verifyUserId, and a verify response of 1 opens PairingOnboardingActivity and
 * finishes this screen, so these callbacks succeed only in that order. The guest path sets skip
 * values in PreferenceValues before opening the same onboarding screen. The activity also binds to
 * BackgroundServiceBLE and stores itself in a static field read by getInstance.
 */
package com.prideza.wynd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.prideza.wynd.R;
import com.prideza.wynd.network.network_wynd.NetworkWynd;
import com.prideza.wynd.network.network_wynd.NetworkWyndGuest;
import com.prideza.wynd.services.bluetooth.BackgroundServiceBLE;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.NetworkRequestProgressDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Locale;

public class LoginActivity
        extends BaseActivity
        implements View.OnClickListener,
        FacebookCallback<LoginResult>,
        NetworkWynd.NetworkWyndListener,
        NetworkWyndGuest.NetworkWyndGuestListener
{
    /**
     * Prefix for every log line written by this activity.
     */
    private static final String TAG = "LOGIN MANAGER";
    private BackgroundServiceBLE mService;
    private boolean mBound = false;

    private Context context;
    /**
     * Set in onCreate, so getInstance returns the most recently created instance, or null before
     * any has been created.
     */
    private static LoginActivity loginActivity;
    private static String APP_ID;
    /**
     * Created in regtoWx during init; the WeChat branch of onClick sends its auth request through
     * this handle, so init must have run before any click.
     */
    private IWXAPI api;

    /**
     * Receives results forwarded from onActivityResult and passes them to the callback registered
     * in init, which is this activity.
     */
    private CallbackManager mCallbackManager;
    private ImageButton ibFacebook;
    private ImageButton ibWechat;
    private ImageButton ibEmail;
    private Button bSkip;

    // Progress Dialog
    private NetworkRequestProgressDialog networkRequestProgressDialog;

    // Network Wynd
    private NetworkWynd networkWynd;
    private NetworkWyndGuest networkWyndGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Set before init because regtoWx, the progress dialog and both network helpers read it.
        context = this;
        loginActivity = this;

        init();
    }

    private void init()
    {
        ibFacebook = (ImageButton) findViewById(R.id.ibFacebook);
        ibWechat = (ImageButton) findViewById(R.id.ibWeChat);
        ibEmail = (ImageButton) findViewById(R.id.ibEmail);
        bSkip = (Button) findViewById(R.id.bSkip);

        ibFacebook.setOnClickListener(this);
        ibWechat.setOnClickListener(this);
        ibEmail.setOnClickListener(this);
        bSkip.setOnClickListener(this);

        // The application sets up Facebook login before the button can start it through
        // loginWithFacebook.
        getWyndApplication().initFacebookLogin(getApplicationContext());
        regtoWx();

        // Bind to Bluetooth Service
        Intent intentService = new Intent(this, BackgroundServiceBLE.class);
        // BIND_AUTO_CREATE creates the service if needed. onStop releases the binding and
        // onRestart binds again, so the binding follows the screen's visibility.
        bindService(intentService, mConnection, Context.BIND_AUTO_CREATE);

        // Facebook
        mCallbackManager = CallbackManager.Factory.create();
        // Routes Facebook outcomes to onSuccess, onCancel or onError on this activity.
        LoginManager.getInstance().registerCallback(mCallbackManager, this);

        // Wechat
        removeWeChat();

        // Network
        networkRequestProgressDialog = new NetworkRequestProgressDialog(context);

        // Both helpers report back to this activity through the listener interfaces it implements,
        // on the methods further down.
        networkWynd = new NetworkWynd(context, this);
        networkWyndGuest = new NetworkWyndGuest(context, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Binds again after onStop released the binding; the first start is covered by the bind in
        // init.
        bindService(new Intent(this, BackgroundServiceBLE.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unbind from the service
        if (ismBound()) {
            unbindService(mConnection);
            setmBound(false);
        }
    }

    public static LoginActivity getInstance() {
        return loginActivity;
    }

    private void regtoWx() {
        // The app id comes from a string resource and is used both to create the API and to
        // register the app with WeChat.
        APP_ID = context.getResources().getString(R.string.wechat_appid);
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    private void removeWeChat() {
        String lang = Locale.getDefault().getLanguage();
        // For a Japanese default locale the WeChat button is hidden with INVISIBLE, which keeps
        // its layout space, so the other buttons stay where they are.
        if ("ja".equals(lang)) {
            ibWechat.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook login result would never reach onSuccess, onCancel
        // or onError.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.ibFacebook:
                // The outcome of this login returns through onActivityResult and the callback
                // manager.
                getWyndApplication().loginWithFacebook(this);
                break;
            case R.id.ibWeChat:
                // WeChat authorization request with the user-info scope, sent through the API
                // registered in regtoWx.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "123";
                api.sendReq(req);
                break;
            case R.id.ibEmail:
                Intent i = new Intent(this, LoginEmailActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // This screen finishes here, so the back button of LoginEmailActivity starts a
                // fresh LoginActivity.
                finish();
                break;
            case R.id.bSkip:
                // The dialog shown here is dismissed at the start of OnGuestResponse, whatever
                // code comes back.
                networkRequestProgressDialog.showDialog();
                networkWyndGuest.sendGuestSignupRequest();
                break;
            default:
                break;
        }
    }

    // Facebook Callback
    @Override
    public void onSuccess(LoginResult loginResult) {
        Log.d(TAG, "Facebook - Success");
        // The token held by the application goes to the server login; the reply arrives in
        // OnLoginResponse.
        networkWynd.loginFacebook(getWyndApplication().getFacebookAccessToken().getToken());
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "Facebook - Login Cancel");
        Toast.makeText(LoginActivity.this, "Login Cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(FacebookException exception) {
        Log.e(TAG, "Facebook - " + exception.getMessage());
        Toast.makeText(LoginActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Retrieve Response from WyndLogin Request
     * @param responseCode - response code
     * @param responseInfo - info
     */
    @Override
    public void OnLoginResponse(int responseCode, String responseInfo) {
        // Code 1 counts as success and is followed by a user id check answered in
        // OnUserIdResponse; any other code shows responseInfo as a toast.
        if(responseCode == 1){
            networkWynd.verifyUserId();
        }
        else{
            Log.e(TAG, "WyndLoginFacebook - " + responseInfo);
            Toast.makeText(LoginActivity.this, responseInfo, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No signup request is started from this screen, so this callback has nothing to handle.
     */
    @Override
    public void OnSignupResponse(int responseCode, String responseInfo) {

    }

    /**
     * Retrieve Response from VerifyUserId Request
     * @param responseCode response code
     * @param reponseInfo  info
     */
    @Override
    public void OnUserIdResponse(int responseCode, String reponseInfo) {
        if(responseCode == 1){
            Intent i = new Intent(this, PairingOnboardingActivity.class);
            // The SKIP extra is set the same way on the guest path below.
            i.putExtra("SKIP", "SKIP");
            startActivity(i);

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }else{
            Log.e(TAG, "WyndLoginFacebook - " + reponseInfo);
            Toast.makeText(LoginActivity.this, reponseInfo, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Retrieve Response from GuestSignup Request
     * @param responseCode response code
     * @param responseInfo info
     */
    @Override
    public void OnGuestResponse(int responseCode, String responseInfo) {

        // Dismissed before the code is checked, so both success and failure clear the dialog.
        networkRequestProgressDialog.dismissDialog();

        if(responseCode == 1){
            // Clears the WeChat login value and marks the login as skipped, then calls
            // Preferences.writeToMemory before moving on.
            PreferenceValues.VAL_WECHAT_LOGIN = "";
            PreferenceValues.VAL_SKIP_LOGIN = "true";
            Preferences.writeToMemory();

            Intent i = new Intent(this, PairingOnboardingActivity.class);
            i.putExtra("SKIP", "SKIP");
            startActivity(i);

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // Finishing removes this screen from the back stack, so Back from onboarding does not
            // return to it.
            finish();
        }else{
            Log.e(TAG, "WyndLoginSkip - " + responseInfo);
            Toast.makeText(LoginActivity.this, responseInfo, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Retrieve Info from WeChat Login Request
     * @param nickName nickname
     * @param imageUrl image url
     */
    @Override
    public void OnWeChatInfo(String nickName, String imageUrl) {}

}
