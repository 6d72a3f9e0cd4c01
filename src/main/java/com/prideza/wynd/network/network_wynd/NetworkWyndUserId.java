/*
 * Sends the stored access token as a Bearer header in a GET to the user id endpoint and reports
 * through a listener whether the server accepts it. The token is read from PreferenceValues when
 * Volley builds the headers, so it has to be stored before sendUserIdRequest runs. A successful
 * reply is only logged, and the listener gets status 1 with no data. Failures give status 0 with
 * the server's error_description, a no-internet string or null. Every instance shares one lazily
 * created request queue.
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkWyndUserId {

    private Context context;
    private NetworkWyndUserIdListener networkWyndUserIdListener;
    /**
     * Shared by every instance and created on the first send, from the application context.
     */
    private static RequestQueue requestQueue;

    public NetworkWyndUserId(Context context, NetworkWyndUserIdListener networkWyndUserIdListener){
        this.context = context;
        this.networkWyndUserIdListener = networkWyndUserIdListener;
    }

    public void sendUserIdRequest(){
        StringRequest request = new StringRequest(Request.Method.GET, "https://api.airpurifier.example/user/id", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body is logged but not parsed, and nothing from it reaches the listener.
                Log.d("Response", response);
                networkWyndUserIdListener.OnUserIdResponse(1, null);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                NetworkResponse response = error.networkResponse;
                if (response != null && response.data != null) {
                    // The parsed reason is passed on as the message; it may be null.
                    networkWyndUserIdListener.OnUserIdResponse(0, getErrorReason(response.data));
                } else if(!(error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError)){
                    networkWyndUserIdListener.OnUserIdResponse(0, null);
                }

                // These errors carry no response, so the listener gets a single failure call with
                // the no-internet text.
                if(error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError){
                    String errorMessage = context.getResources().getString(R.string.activity_login_email_no_internet);
                    networkWyndUserIdListener.OnUserIdResponse(0, errorMessage);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The token is concatenated as it is, so a null value is sent as the word null
                // after Bearer.
                headers.put("Authorization", "Bearer " + PreferenceValues.VAL_WYND_ACCESS_TOKEN);
                return headers;
            }
        };
        try {
            // The class lock guards the lazy creation, so concurrent first calls build only one
            // queue.
            synchronized (NetworkWyndUserId.class) {
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
            requestQueue.add(request);
        } catch (Exception e){
            e.printStackTrace();
            networkWyndUserIdListener.OnUserIdResponse(0, "Server Error");
        }

    }

    /**
     * Decodes the body with the default charset and returns error_description, or null when the
     * body is not JSON or lacks that key.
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
     * status is 1 for success and 0 for failure.
     */
    public interface NetworkWyndUserIdListener{
        void OnUserIdResponse(int status, String message);
    }


}
