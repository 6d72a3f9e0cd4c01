/*
 * Single entry point for account requests. Each public method shows a progress dialog and hands
 * the call to a per-endpoint helper. Each helper reports back through a listener method here,
 * which dismisses the dialog and forwards the result to the caller's NetworkWyndListener. Password
 * logins and social logins both end in OnLoginResponse, so callers see one login result whichever
 * route was used. resetPassword is the exception: it shows no dialog and its helper gets no
 * listener, so no result comes back through this class.
 */
package com.prideza.wynd.network.network_wynd;

import android.content.Context;

import com.prideza.wynd.utils.NetworkRequestProgressDialog;

public class NetworkWynd implements NetworkWyndSignup.NetworkWyndSignupListener,
                                    NetworkWyndAuth.NetworkWyndAuthListener,
                                    NetworkWyndUserId.NetworkWyndUserIdListener,
                                    NetworkWyndSocialAuth.NetworkWyndSocialAuthListener {

    //Logging
    private static final String TAG = "NetworkWynd";

    //Response codes
    public static final int CODE_ERROR   = 0;
    /**
     * The code passed with every result. With CODE_ERROR, the reason may be a server message, a
     * localized text or null when nothing could be extracted.
     */
    public static final int CODE_SUCCESS = 1;

    //Variables
    private Context               context;
    private NetworkWyndSignup     networkWyndSignup;
    private NetworkWyndAuth       networkWyndAuth;
    private NetworkWyndUserId     networkWyndUserId;
    private NetworkWyndSocialAuth networkWyndSocialAuth;
    private NetworkRequestProgressDialog networkRequestProgressDialog;
    private NetworkWyndResetPassword networkWyndResetPassword;
    private NetworkWyndListener   networkWyndListener;

    public NetworkWynd(Context context, NetworkWyndListener networkWyndListener) {

        this.context             = context;
        this.networkWyndListener = networkWyndListener;
        this.networkRequestProgressDialog = new NetworkRequestProgressDialog(context);
        // The helpers get this object as their listener, so every result passes through here and
        // closes the dialog before reaching the caller.
        networkWyndSignup     = new NetworkWyndSignup(context, this);
        networkWyndAuth       = new NetworkWyndAuth(context, this);
        networkWyndUserId     = new NetworkWyndUserId(context, this);
        networkWyndSocialAuth = new NetworkWyndSocialAuth(context, this);
        // Built without a listener, so reset results never reach networkWyndListener.
        networkWyndResetPassword = new NetworkWyndResetPassword(context);
    }

    public void userSignup(String email, String password) {

        // The dialog closes only in the matching listener callback, so it stays up until the
        // helper reports a result.
        networkRequestProgressDialog.showDialog();
        networkWyndSignup.sendUserSignupRequest(email, password);
    }

    public void login(String email, String password) {

        networkRequestProgressDialog.showDialog();
        networkWyndAuth.sendLoginRequest(email, password);
    }

    public void loginFacebook(String fb_access_token) {

        networkRequestProgressDialog.showDialog();
        // The true flag with a null code selects the token route; loginWeChat passes the code with
        // false instead.
        networkWyndSocialAuth.sendLoginRequest(fb_access_token, null, true);
    }

    public void loginWeChat(String wc_code) {

        networkRequestProgressDialog.showDialog();
        networkWyndSocialAuth.sendLoginRequest(null, wc_code, false);
    }

    public void verifyUserId() {

        networkRequestProgressDialog.showDialog();
        networkWyndUserId.sendUserIdRequest();
    }

    public void resetPassword(String email) {

        // No dialog is shown here, unlike the other requests.
        networkWyndResetPassword.sendPasswordResetRequest(email);
    }


    // *** NetworkWyndSignupListener ***

    @Override
    public void OnSignupResponse(int code, String reason) {

        networkRequestProgressDialog.dismissDialog();
        networkWyndListener.OnSignupResponse(code, reason);
    }


    // *** NetworkWyndAuthListener ***

    @Override
    public void OnAuthResponse(int code, String reason) {

        networkRequestProgressDialog.dismissDialog();
        networkWyndListener.OnLoginResponse(code, reason);
    }


    // *** NetworkWyndUserIdListener ***

    @Override
    public void OnUserIdResponse(int code, String reason) {

        networkRequestProgressDialog.dismissDialog();
        networkWyndListener.OnUserIdResponse(code, reason);
    }


    // *** NetworkWyndSocialAuthListener ***

    @Override
    public void OnSocialAuthResponse(int code, String reason) {

        networkRequestProgressDialog.dismissDialog();
        // Social login results are reported to the caller as an ordinary login.
        networkWyndListener.OnLoginResponse(code, reason);
    }

    @Override
    public void OnWeChatInfo(String code, String id) {

        networkRequestProgressDialog.dismissDialog();
        // Forwarded together with the dialog dismissal, like the other results.
        networkWyndListener.OnWeChatInfo(code, id);
    }

    /**
     * Implemented by the caller; each method receives one helper result after the dialog has been
     * dismissed.
     */
    public interface NetworkWyndListener {

        void OnSignupResponse(int code, String reason);
        void OnLoginResponse(int code, String reason);
        void OnUserIdResponse(int code, String reason);
        void OnWeChatInfo(String code, String id);
    }
}
