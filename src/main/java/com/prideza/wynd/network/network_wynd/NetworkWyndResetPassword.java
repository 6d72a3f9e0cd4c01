/*
 * Posts the e-mail as the JSON body {"email": ...} to the server's password/reset path, and only
 * logs the answer or prints the error. The instance keeps its Context just to reach the request
 * queue. That queue is one static Volley queue shared by every instance and built on the first
 * request.
 */
package com.prideza.wynd.network.network_wynd;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send a password-reset e-mail. Nothing listens for the answer: the screen
 * shows the "e-mail sent" page at once.
 */
public class NetworkWyndResetPassword {

    private static final String TAG = "NetworkWyndResetPwd";

    //Variables
    private Context context;
    private static RequestQueue sharedRequestQueue;

    public NetworkWyndResetPassword(Context context) {

        this.context = context;
    }

    public void sendPasswordResetRequest(String email) {

        String url = NetworkWyndConstants.BASE_URL + "password/reset";

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("email", email);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Log.d(TAG, response.toString());
                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();
                    }
                });

        // A failure while getting the queue or adding the request is printed and swallowed. The
        // caller gets no sign that nothing was sent.
        try {

            //Adding request to request queue
            RequestQueue requestQueue = getRequestQueue(context);
            requestQueue.add(jsonObjReq);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * synchronized, so that two first calls on different threads cannot each build a queue. The
     * application context keeps the static queue from holding on to an Activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {

        if (sharedRequestQueue == null) {

            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }
}
