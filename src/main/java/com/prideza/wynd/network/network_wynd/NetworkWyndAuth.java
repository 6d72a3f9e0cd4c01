/*
 * Logs a user in with email and password using a password grant, posted as form fields with a
 * Basic Authorization header. On success, the access token taken from the JSON reply is placed in
 * PreferenceValues and saved under KEY_WYND_ACCESS_TOKEN before the listener receives
 * CODE_SUCCESS. On failure, the listener gets CODE_ERROR with the best reason available. The
 * request queue is static and created on the first send, so all instances share it.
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

public class NetworkWyndAuth
{

    //Variables
    private Context                    context;
    private NetworkWyndAuthListener    networkWyndAuthListener;
    /**
     * The Basic credential read from resources; it is sent after "Basic " with no further
     * encoding.
     */
    private String                     AUTH_KEY;
    private static RequestQueue        requestQueue;

    public NetworkWyndAuth(Context context, NetworkWyndAuthListener networkWyndAuthListener) {

        this.context                   = context;
        this.networkWyndAuthListener   = networkWyndAuthListener;
        this.AUTH_KEY                  = context.getResources().getString(R.string.wynd_basic_auth);
    }

    public void sendLoginRequest(String email, final String password) {

        // Building API endpoint
        String url = "https://api.purifier.example/user/auth";

        StringRequest strReq;

        strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // The response carries the access token, so it is not logged
                        Log.d("Response", "Access token received");
                        // The token is kept in memory first and then persisted, so later requests
                        // in this run can use it without reading preferences.
                        PreferenceValues.VAL_WYND_ACCESS_TOKEN = getAccessToken(response);
                        Preferences.writeToMemory("KEY_WYND_ACCESS_TOKEN", PreferenceValues.VAL_WYND_ACCESS_TOKEN);
                        networkWyndAuthListener.OnAuthResponse(NetworkWynd.CODE_SUCCESS, null);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // The three checks produce one callback per failure. A reply body yields its
                // error_description, a bodiless failure that is not a connectivity error yields
                // null, and a bodiless connectivity failure yields the localized no-internet text.
                error.printStackTrace();

                if (error.networkResponse != null && error.networkResponse.data != null) {

                    String reason = getErrorReason(error.networkResponse.data);
                    networkWyndAuthListener.OnAuthResponse(NetworkWynd.CODE_ERROR, reason);

                } else if (!(error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError)) {
                    networkWyndAuthListener.OnAuthResponse(NetworkWynd.CODE_ERROR, null);
                }

                if ((error.networkResponse == null || error.networkResponse.data == null)
                        && (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError)) {

                    String reason = context.getResources().getString(R.string.activity_login_email_no_internet);
                    networkWyndAuthListener.OnAuthResponse(NetworkWynd.CODE_ERROR, reason);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Adding headers
                Map<String, String> params = new HashMap<>();

                // The body is form-encoded, matching the fields that getParams returns.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                params.put("Authorization", "Basic " + AUTH_KEY);

                return params;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {

                // Adding request params
                Map<String, String> params = new HashMap<>();

                // These are the fields of the password grant; the email is sent as the username.
                params.put("grant_type", "password");
                params.put("username", email);
                params.put("password", password);

                return params;
            }

        };

        // If building or adding to the queue throws, the listener still receives a result, with
        // the fixed reason "Server Error".
        try {

            // Adding request to request queue
            if (requestQueue == null) {
                // Created lazily on the application context and kept in a static field, so later
                // instances reuse it.
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }

            requestQueue.add(strReq);

        } catch (Exception e) {

            e.printStackTrace();
            networkWyndAuthListener.OnAuthResponse(NetworkWynd.CODE_ERROR, "Server Error");
        }
    }

    /**
     * Returns the access_token field, or null when the reply is not JSON or lacks that key.
     */
    private String getAccessToken(String response) {

        try {

            // Converting response to JSONObject
            JSONObject jsonResponse = new JSONObject(response);

            // Getting access token from response
            return jsonResponse.getString("access_token");

        } catch (JSONException e) {

            e.printStackTrace();
            return null;
        }
    }

    private String getErrorReason(byte[] byteArray) {

        // Decodes the body with the platform default charset and logs it in full.
        String response = new String(byteArray);
        Log.d("Response", response);

        // This endpoint's error text is read from error_description; it returns null when that
        // field is absent or the body is not JSON.
        try {

            // Converting byteArray to JSONObject
            JSONObject jsonResponse = new JSONObject(response);

            // Getting error reason
            return jsonResponse.getString("error_description");

        } catch (JSONException e) {

            e.printStackTrace();
            return null;
        }
    }

    public interface NetworkWyndAuthListener {

        void OnAuthResponse(int code, String reason);
    }
}
