/*
 * Creates and signs in an anonymous account through three chained requests. sendGuestSignupRequest
 * posts to the guest endpoint, and its reply supplies a userId and a generated password.
 * getUserCredentials passes these to sendLoginRequest for a guest grant. The token from that reply
 * is kept in PreferenceValues, sent to sendUserIdRequest as a Bearer token, and saved. Only the
 * last step reports CODE_SUCCESS, so success means the whole chain ran, while errors from any step
 * arrive through the same OnGuestResponse. All three requests share one static queue.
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

public class NetworkWyndGuest
{
    //Variables
    private Context context;
    private NetworkWyndGuestListener networkWyndGuestListener;
    private String                      AUTH_KEY;
    /**
     * Shared by every instance and created on first use by getRequestQueue.
     */
    private static RequestQueue         sharedRequestQueue;

    public NetworkWyndGuest(Context context, NetworkWyndGuestListener networkWyndGuestListener )
    {
        this.context = context;
        this.networkWyndGuestListener = networkWyndGuestListener;
        this.AUTH_KEY = context.getResources().getString(R.string.wynd_basic_auth);
    }

    /**
     * A POST with no body fields and no extra headers; the server generates the credentials.
     */
    public void sendGuestSignupRequest()
    {
        // Building API endpoint
        String url = "https://api.purifier.example/user/guest";

        StringRequest strReq;
        strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The response carries the generated credentials, so it is not logged
                Log.d("Response", "Guest credentials received");
                // If the reply is not JSON carrying both credential fields, getUserCredentials
                // only logs the problem and the listener is not called.
                getUserCredentials(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();

                // A reply body yields its "reason" field, and a failure without a body that is not
                // a connectivity error yields null. Connectivity errors are reported with the
                // localized no-internet text.
                if (error.networkResponse != null && error.networkResponse.data != null) {

                    String reason = getErrorReason(error.networkResponse.data);
                    networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, reason);

                } else if (!(error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError)) {
                    networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, null);
                }

                if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {

                    String reason = context.getResources().getString(R.string.activity_login_email_no_internet);
                    networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, reason);
                }
            }
        });
        try
        {
            // Adding request to request queue
            RequestQueue requestQueue = getRequestQueue(context);
            requestQueue.add(strReq);

        } catch (Exception e)
        {
            e.printStackTrace();
            // Queue failures are still reported, with the fixed reason "Server Error".
            networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, "Server Error");
        }
    }

    /**
     * Reached from getUserCredentials once the guest account exists.
     */
    private void sendLoginRequest(final String userId, final String generatedPassword) {

        // Building API endpoint
        String url = "https://api.purifier.example/user/auth";

        StringRequest strReq;

        strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // The response carries the access token, so it is not logged
                        Log.d("Response", "Access token received");
                        // The token is handed straight to the user-id request and then persisted
                        // under the same key used by email login.
                        PreferenceValues.VAL_WYND_ACCESS_TOKEN = getAccessToken(response);
                        sendUserIdRequest(PreferenceValues.VAL_WYND_ACCESS_TOKEN);
                        Preferences.writeToMemory("KEY_WYND_ACCESS_TOKEN", PreferenceValues.VAL_WYND_ACCESS_TOKEN);

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();

                if (error.networkResponse != null && error.networkResponse.data != null) {

                    String reason = getErrorReason(error.networkResponse.data);
                    networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, reason);

                } else if (!(error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError)) {
                    networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, null);
                }

                if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {

                    String reason = context.getResources().getString(R.string.activity_login_email_no_internet);
                    networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, reason);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Adding headers
                Map<String, String> headers = new HashMap<>();

                // Form-encoded body with the same Basic credential as the email login.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", "Basic " + AUTH_KEY);

                return headers;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {

                // Adding request params
                Map<String, String> params = new HashMap<>();

                // The guest grant takes the generated userId and password in place of a username.
                params.put("grant_type", "oauth://guest");
                params.put("userId", userId);
                params.put("password", generatedPassword);

                return params;
            }

        };

        try {

            // Adding request to request queue
            RequestQueue requestQueue = getRequestQueue(context);

            requestQueue.add(strReq);

        } catch (Exception e) {

            e.printStackTrace();
            networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, "Server Error");
        }
    }

    /**
     * Confirms the token by fetching the user id. Any successful reply counts as CODE_SUCCESS, and
     * its body is only logged.
     */
    public void sendUserIdRequest(final String accessToken) {

        // Building API endpoint
        String url = "https://api.purifier.example/user/id";

        StringRequest strReq = new StringRequest(Request.Method.GET, url,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Log.d("Response", response);
                        networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_SUCCESS, null);
                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();

                        // Connectivity failures return after reporting the no-internet text. All
                        // other failures report a null reason without reading the server body.
                        if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) { // No internet

                            String reason = context.getResources().getString(R.string.activity_login_email_no_internet);
                            networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, reason);
                            return;
                        }

                        networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, null);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Adding headers
                Map<String, String> headers = new HashMap<>();

                // Only the Bearer token is sent; this request has no body.
                headers.put("Authorization", "Bearer " + accessToken);

                return headers;
            }
        };

        try {

            // Adding request to request queue
            RequestQueue requestQueue = getRequestQueue(context);
            requestQueue.add(strReq);

        } catch (Exception e) {

            e.printStackTrace();
            networkWyndGuestListener.OnGuestResponse(NetworkWynd.CODE_ERROR, "Server Error");
        }
    }

    /**
     * Returns the shared queue, creating it on the application context the first time. It is
     * synchronized so that concurrent first calls create only one queue.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {

        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Reads the "reason" field, unlike the login helper's error_description; returns null when the
     * field is absent or the body is not JSON.
     */
    private String getErrorReason(byte[] byteArray) {

        String response = new String(byteArray);
        Log.d("Response", response);

        try {

            // Converting byteArray to JSONObject
            JSONObject jsonResponse = new JSONObject(response);

            // Getting error reason
            return jsonResponse.getString("reason");

        } catch (JSONException e) {

            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns access_token, or null when the reply cannot be parsed or lacks the key.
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

    /**
     * Both fields are required; a missing one throws before sendLoginRequest, which ends the
     * chain.
     */
    private void getUserCredentials(String response) {

        try {

            // Converting response to JSONObject
            JSONObject jsonResponse = new JSONObject(response);

            // Getting generated user credentials
            String userId = jsonResponse.getString("userId");
            String password = jsonResponse.getString("generatedPassword");

            sendLoginRequest(userId, password);

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Receives one code and reason for the chain as a whole, whichever step produced it.
     */
    public interface NetworkWyndGuestListener
    {
        void OnGuestResponse(int code, String reason);
    }

}
