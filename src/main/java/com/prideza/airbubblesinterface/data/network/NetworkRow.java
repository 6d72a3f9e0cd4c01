package com.prideza.airbubblesinterface.data.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.prideza.airbubblesinterface.R;

import org.json.JSONArray;

/*
 * Generic class for Volley request to network
 * - sendJSONArrayRequest - send request to network
 * - networkResponse - interface to receive network response
 */

public class NetworkRow {

    // Debug
    private static final String TAG = "NETWORK_RESPONSE";

    // Interface for network response
    public interface NetworkResponse {
        /**
         * Receives the raw array from the server. It is not called when the request fails.
         */
        void onNetworkResponse(JSONArray response);
    }

    // Objects
    private NetworkResponse networkResponse;
    private Context context;
    private static RequestQueue requestQueue;

    // URL Strings
    private String BASE_URL;
    private String END_URL;

    // Constructor
    public NetworkRow(Context context, NetworkResponse response) {
        this.context = context;
        this.networkResponse = response;
        // Must run after context is assigned, because init() reads base_url and end_url from its
        // resources.
        init();
    }


    // ============================================================================= Send Request ===

    // Initialisation
    private void init() {
        BASE_URL = context.getResources().getString(R.string.base_url);
        END_URL = context.getResources().getString(R.string.end_url);
        // One queue for every map screen, so its threads are started only once.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    // JSON Array request - send via Volley
    public void sendJSONArrayRequest(VisibleRegion visibleRegion) {

        // Boundaries
        final String JSON_URL = getUrl(visibleRegion);

        // Thread to form request and callback
        new Thread(new Runnable() {
            // This thread only builds and enqueues the request. Volley runs the network call on
            // its own threads.
            @Override
            public void run() {

                // Request
                JsonArrayRequest JSONRequest = new JsonArrayRequest(JSON_URL, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // Received response
                        Log.d(TAG, "" + response.toString());
                        // Volley delivers responses on the main thread, so the listener may update
                        // map objects directly.
                        networkResponse.onNetworkResponse(response);
                    }
                }, new Response.ErrorListener() {
                    // Errors are only logged. networkResponse is never told, so the caller sees
                    // nothing on failure.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Error retrieving
                        Log.e(TAG, "" + error.toString());
                    }

                });
                // Send request
                requestQueue.add(JSONRequest);
            }
        }).start();
    }


    // ============================================================================== Get URL ===

    // Form request URL from visible region
    private String getUrl(VisibleRegion visibleRegion) {

        // Get boundaries
        LatLng farLeft = visibleRegion.farLeft;
        // farLeft supplies the nw values and nearRight the se values, using Google Maps types
        // rather than AMap ones.
        LatLng nearRight = visibleRegion.nearRight;

        // Form url
        return BASE_URL + "currentInBox?" +
                "seLat=" + nearRight.latitude +
                "&nwLng=" + farLeft.longitude +
                "&nwLat=" + farLeft.latitude +
                "&seLng=" + nearRight.longitude +
                END_URL;
    }
}
