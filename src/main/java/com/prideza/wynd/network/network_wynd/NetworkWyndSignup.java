/*
 * Registers a new account by posting the email and password as a JSON body to the email endpoint
 * under BASE_URL. Any reply that parses as a JSON object counts as success. A failure is turned
 * into a CODE_ERROR callback carrying the server's "reason", the no-internet text or null.
 * Requests go through a static queue shared by all instances.
 */
package com.prideza.wynd.network.network_wynd;

import android.content.Context;
import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prideza.wynd.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkWyndSignup {

    //Variables
    private Context                      context;
    private NetworkWyndSignupListener    networkWyndSignupListener;
    private static RequestQueue          sharedRequestQueue;

    /**
     * Creates the shared queue on the application context the first time and returns it
     * afterwards; it is synchronized so that only one queue is built.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {

        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    public NetworkWyndSignup(Context context, NetworkWyndSignupListener networkWyndSignupListener) {

        this.context                 = context;
        this.networkWyndSignupListener = networkWyndSignupListener;
    }

    public void sendUserSignupRequest(String email, String password) {

        // "email" is appended to the base address, which already ends in "/user/", so no separator
        // is added here.
        String url = NetworkWyndConstants.BASE_URL + "email";

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("email", email);
            jsonObject.put("password", password);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        // JsonObjectRequest sends the object as the request body and parses the reply as a JSON
        // object. A successful status with a non-JSON body arrives at the error listener as a
        // parse error without a response, so it ends in CODE_ERROR with a null reason.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Log.d("Response", response.toString());
                        networkWyndSignupListener.OnSignupResponse(NetworkWynd.CODE_SUCCESS, null);
                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();

                        // These branches exclude each other, so each failure produces exactly one
                        // callback: server reason, null, or the no-internet text.
                        if (error.networkResponse != null && error.networkResponse.data != null) {

                            String reason = getErrorReason(error.networkResponse.data);
                            networkWyndSignupListener.OnSignupResponse(NetworkWynd.CODE_ERROR, reason);

                        } else if (!(error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError)) {
                            networkWyndSignupListener.OnSignupResponse(NetworkWynd.CODE_ERROR, null);
                        }

                        if ((error.networkResponse == null || error.networkResponse.data == null)
                                && (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError)) {

                            String reason = context.getResources().getString(R.string.activity_login_email_no_internet);
                            networkWyndSignupListener.OnSignupResponse(NetworkWynd.CODE_ERROR, reason);
                        }
                    }
                });

        // If queueing throws, the listener still receives CODE_ERROR, with the reason "Server
        // Error".
        try {

            //Adding request to request queue
            RequestQueue requestQueue = getRequestQueue(context);
            requestQueue.add(jsonObjReq);

        } catch (Exception e) {

            e.printStackTrace();
            networkWyndSignupListener.OnSignupResponse(NetworkWynd.CODE_ERROR, "Server Error");
        }
    }

    /**
     * Decodes the body with the default charset and returns its "reason" field, or null when that
     * field is missing or the body is not JSON.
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
     * Receives one code and reason per signup request.
     */
    public interface NetworkWyndSignupListener {

        void OnSignupResponse(int code, String reason);
    }
}
