/*
 * Logs a user in with either a Facebook access token or a WeChat code, and reports the result
 * through a listener. sendLoginRequest posts a form with Basic authorization, and getParams picks
 * the grant type from isFacebook. On success, the access token parsed from the body is saved in
 * PreferenceValues and persisted through Preferences before the listener gets status 1. For WeChat
 * logins, the credentials in the nested wechatResponse object then go to OnWeChatInfo. Failures
 * reach the listener as status 0 with the server's error_description, a no-internet string or
 * null, and every instance posts through one shared request queue.
 */
package com.prideza.wynd.network.network_wynd;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.prideza.wynd.R;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkWyndSocialAuth {

    private Context context;
    private NetworkWyndSocialAuthListener networkWyndSocialAuthListener;

    /**
     * Basic credential read once from the string resources in the constructor and sent unchanged
     * in the Authorization header of every request.
     */
    private String AUTH_KEY;

    /**
     * Created lazily from the application context on first use and then kept, so every instance of
     * this class posts through the same queue.
     */
    private static RequestQueue sharedRequestQueue;

    /**
     * synchronized so that two threads making the first call at the same moment cannot each build
     * a queue.
     */
    private static synchronized RequestQueue getRequestQueue(Context context){
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    public NetworkWyndSocialAuth(Context context, NetworkWyndSocialAuthListener networkWyndSocialAuthListener){
        this.context = context;
        this.networkWyndSocialAuthListener = networkWyndSocialAuthListener;
        AUTH_KEY = context.getResources().getString(R.string.wynd_basic_auth);
    }

    /**
     * isFacebook decides which of accessToken or code is sent, and the other is ignored. It is
     * unboxed inside the callbacks, so it must not be null.
     */
    public void sendLoginRequest(final String accessToken, final String code, final Boolean isFacebook) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.airpurifier.example/user/auth", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", "Login response received");
                // getAccessToken yields null when the body is not JSON or has no access_token, and
                // that null is stored and persisted as it is.
                PreferenceValues.VAL_WYND_ACCESS_TOKEN = getAccessToken(response);
                Preferences.writeToMemory("KEY_WYND_ACCESS_TOKEN", PreferenceValues.VAL_WYND_ACCESS_TOKEN);

                // Success is reported after the token is stored, so the user id check it leads to
                // sends the new token.
                networkWyndSocialAuthListener.OnSocialAuthResponse(1, null);
                // Only WeChat logins read wechatResponse. Because this runs after the success
                // call, any OnWeChatInfo call comes after OnSocialAuthResponse(1, null).
                if(!isFacebook){
                    sendWeChatInfo(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                NetworkResponse response = error.networkResponse;
                // A body means the server answered with an error status. Its error_description
                // becomes the message, or null when the body cannot be parsed.
                if (response != null && response.data != null) {
                    String messageResponse = getErrorReason(response.data);
                    networkWyndSocialAuthListener.OnSocialAuthResponse(0, messageResponse);
                } else if(error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError){
                    // Network, connection and timeout errors carry no response, so the listener
                    // gets one failure call with the no-internet text.
                    String errorMessage = context.getResources().getString(R.string.activity_login_email_no_internet);
                    networkWyndSocialAuthListener.OnSocialAuthResponse(0, errorMessage);
                } else{
                    // Other errors without a body, such as auth or parse errors, report failure
                    // with no message.
                    networkWyndSocialAuthListener.OnSocialAuthResponse(0, null);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Declares the form-encoded body that Volley builds from the map returned by
                // getParams.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", "Basic " + AUTH_KEY);
                return headers;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                if(isFacebook){
                    params.put("grant_type", "oauth://facebook");
                    params.put("facebookAuthToken", accessToken);
                } else{
                    params.put("grant_type", "oauth://wechat");
                    params.put("wechatCode", code);
                }

                return params;
            }
        };
        // Adding the request only schedules it. This catch covers failures while creating the
        // queue or adding to it, which are reported as status 0 with a fixed text.
        try {
            RequestQueue requestQueue = getRequestQueue(context);
            requestQueue.add(request);
        } catch (Exception e){
            e.printStackTrace();
            networkWyndSocialAuthListener.OnSocialAuthResponse(0, "Server Error");
        }
    }

    /**
     * Reads access_token and openid from the nested wechatResponse object. If either key is
     * missing or the body is not JSON, no OnWeChatInfo call is made.
     */
    private void sendWeChatInfo(String response){
        try {
            JSONObject outerJSON = new JSONObject(response);
            JSONObject innerJSON = outerJSON.getJSONObject("wechatResponse");

            String wechatAccessToken = innerJSON.getString("access_token");
            String wechatOpenid = innerJSON.getString("openid");

            networkWyndSocialAuthListener.OnWeChatInfo(wechatAccessToken, wechatOpenid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String getAccessToken(String response){
        String accessToken = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            accessToken = jsonObject.getString("access_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accessToken;
    }

    /**
     * Decodes the body with the platform default charset and returns its error_description, or
     * null when the body is not JSON or lacks that key.
     */
    private String getErrorReason(byte[] response){
        String responseString = new String(response);
        Log.d("Response", responseString);
        String errorDescription = null;
        try {
            JSONObject object = new JSONObject(responseString);
            errorDescription = object.getString("error_description");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errorDescription;

    }

    /**
     * Status 1 means success and 0 failure. The message is null on success and may also be null on
     * failure.
     */
    public interface NetworkWyndSocialAuthListener{
        void OnSocialAuthResponse(int status, String message);
        void OnWeChatInfo(String AccessToken, String Openid);
    }


}
