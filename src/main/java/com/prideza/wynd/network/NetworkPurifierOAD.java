/*
 * Fetches the purifier's firmware image with one POST and leaves the bytes in the static
 * mByteArrayBuffer, where other code reads them later. The parameters name the device and the app
 * type. They also carry the stored available version, but only when that version is set and is not
 * "ok". A successful answer overwrites the buffer and a failure sets it to null, so a reader must
 * check for null. A reader also cannot tell a request that is still pending from one that has
 * finished. Every call adds its request to one static Volley queue, built on first use.
 */
package com.prideza.wynd.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.prideza.wynd.storage.preferences.PreferenceValues;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads the purifier's latest firmware image from the firmware server into mByteArrayBuffer,
 * as NetworkSensorOAD does for the tracker.
 */
public class NetworkPurifierOAD
{
    static String base_url_get="https://fw.purifier.example:8000/api/getVersion";
    public static String TAG="NetworkPurifierOAD";
    /**
     * Both listeners write this field on Volley's delivery thread, which is the main thread by
     * default. With several requests in flight, the last answer to arrive wins.
     */
    public static byte[] mByteArrayBuffer;
    private static RequestQueue sRequestQueue;

    public static void getLatestFirmwareVersion(final Context context)
    {
        NetworkSensorOAD.BinaryRequest binaryRequest = new NetworkSensorOAD.BinaryRequest(Request.Method.POST, base_url_get,
                new Response.Listener<byte[]>()
                {
                    @Override
                    public void onResponse(byte[] response)
                    {

                        Log.d("Response byte [] length",""+response.length+"");
                        NetworkPurifierOAD.mByteArrayBuffer =response;

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                       error.printStackTrace();
                       NetworkPurifierOAD.mByteArrayBuffer = null;
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("device","purifier");
                // The null check comes first, so equals is never called on null. When null or "ok"
                // is stored, no version parameter is sent.
                if(PreferenceValues.VAL_PURIFIER_FW_AVAILABLE!=null&&!PreferenceValues.VAL_PURIFIER_FW_AVAILABLE.equals("ok"))
                {
                    params.put("version",PreferenceValues.VAL_PURIFIER_FW_AVAILABLE);
                }
                params.put("app_type","live");

                return params;
            }
        };
        // The queue is built from the application context because it lives in a static field, and
        // an Activity context held there would outlive the screen.
        if (sRequestQueue == null)
        {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        RequestQueue requestQueue = sRequestQueue;
        requestQueue.add(binaryRequest);
    }
}
