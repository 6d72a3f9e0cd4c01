/*
 * Sends a GET request with the given coordinates to the closest-station endpoint through a Volley
 * queue and passes the parsed result to an AqiLocationListener. One shared instance is kept. Each
 * getInstance call replaces its context and its listener, so the listener registered last gets
 * every answer, including answers to requests sent earlier. The request queue is created on the
 * first request and reused after that.
 */
package com.prideza.wynd.network;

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
 * Asks the AQI server for the outdoor AQI of the station closest to a place. The answer is JSON
 * {"code", "aqi", "cityName"}; code NetworkRequestHandler.NO_STATION means no station near.
 */
public class NetworkFragmentHomeListener {

    private static final String TAG = "NetworkFragmentHome";
    private static final String BASE_URL = "https://aqimap.airapp.example:8001/api/air/closestStation";

    private static NetworkFragmentHomeListener instance;

    private Context context;
    private AqiLocationListener aqiLocationListener;
    private RequestQueue requestQueue;

    private NetworkFragmentHomeListener() {
    }

    /**
     * The one instance; answers go to the listener (and context) given last.
     */
    public static NetworkFragmentHomeListener getInstance(AqiLocationListener aqiLocationListener, Context context) {
        if (instance == null) {
            instance = new NetworkFragmentHomeListener();
        }
        // The application context is stored instead of the caller's, so the shared instance keeps
        // no reference to a screen.
        instance.context = context.getApplicationContext();
        instance.aqiLocationListener = aqiLocationListener;
        return instance;
    }

    public void getAqiLocation(String lat, String lng) {
        // The values go into the query exactly as passed; for example, 51.5 and -0.12 give
        // ?lat=51.5&lng=-0.12.
        String url = BASE_URL + "?lat=" + lat + "&lng=" + lng;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        try {
                            int code = response.getInt("code");
                            // With no station nearby, aqi and cityName are not read, and the
                            // listener gets an AQI of 0 and a null city.
                            if (code == NetworkRequestHandler.NO_STATION) {
                                aqiLocationListener.AqiLocationSuccess(0, code, null);
                            } else {
                                aqiLocationListener.AqiLocationSuccess(response.getInt("aqi"), code,
                                        response.getString("cityName"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A response without code, or without aqi or cityName when a station
                            // exists, is reported as NetworkRequestHandler.ERROR.
                            aqiLocationListener.AqiLocationError(NetworkRequestHandler.ERROR);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // An HTTP error passes the server's status code, for example 500. A
                        // timeout or a lost connection has no networkResponse and passes
                        // NetworkRequestHandler.ERROR, so both kinds of code reach the listener
                        // through one method.
                        int status = error.networkResponse != null ? error.networkResponse.statusCode
                                : NetworkRequestHandler.ERROR;
                        aqiLocationListener.AqiLocationError(status);
                    }
                });

        // Built on first use from the stored application context, then shared by every later
        // request.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(request);
    }

    public interface AqiLocationListener {
        void AqiLocationSuccess(int aqiValue, int code, String cityName);
        void AqiLocationError(int errorCode);
    }
}
