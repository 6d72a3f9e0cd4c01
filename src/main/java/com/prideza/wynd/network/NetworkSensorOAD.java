/*
 * Checks for and downloads device firmware through Volley. checkLatestFirmwareVersion posts the
 * app version and the current firmware versions, then stores the two availability values from the
 * reply in PreferenceValues and persists them. For each device whose value is not "ok", it starts
 * that device's download. getLatestFirmwareVersion handles the tracker side: it posts to the get
 * endpoint and leaves the raw reply bytes in the static mByteArrayBuffer, which is the only
 * hand-off to whatever flashes the device. Both steps are asynchronous, so the buffer is
 * meaningful only after the download callback has run, and all requests go through one shared
 * queue.
 */
package com.prideza.wynd.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSensorOAD
{
    private static final int BYTE_ARRAY_BUFFER_SIZE = 1024*256;
    static String base_url_check="https://fw.purifier.example:8000/api/checkVersion";
    static String base_url_get="https://fw.purifier.example:8000/api/getVersion";
    public static String TAG="NetworkSensorOAD";
    /**
     * Holds the last downloaded tracker image, or null after a failed download; each download
     * replaces it as a whole rather than appending to it.
     */
    public static byte[] mByteArrayBuffer;
    private static RequestQueue sRequestQueue;

    /**
     * Creates the queue on first use and returns the same one afterwards. It is synchronized so
     * that two first calls cannot build two queues, and it uses the application context so that
     * the queue does not keep an Activity alive.
     */
    private static synchronized RequestQueue getRequestQueue(Context context)
    {
        if (sRequestQueue == null)
        {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    public static void checkLatestFirmwareVersion(final Context context)
    {


        // The reply is JSON with the string fields "purifier" and "tracker"; each is either "ok"
        // or the version that should be fetched.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, base_url_check,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        // If either key is missing, getString throws, so nothing is stored and no
                        // download starts.
                        try
                        {
                            JSONObject jsonObject_response=new JSONObject(response);
                            String purifier_version=jsonObject_response.getString("purifier");
                            String tracker_version=jsonObject_response.getString("tracker");
                            Log.d("pur version check: ",purifier_version+" tracker version check: "+tracker_version);

                            // These are stored before the downloads start because
                            // getLatestFirmwareVersion reads VAL_SENSOR_FW_AVAILABLE when Volley
                            // builds its body. For example, {"purifier":"ok","tracker":"2.1"}
                            // stores both values, skips the purifier download and makes the
                            // tracker request send version=2.1.
                            PreferenceValues.VAL_SENSOR_FW_AVAILABLE=tracker_version;
                            PreferenceValues.VAL_PURIFIER_FW_AVAILABLE=purifier_version;
                            Preferences.writeToMemory();

                            if(!purifier_version.equals("ok"))
                            {
                                NetworkPurifierOAD.getLatestFirmwareVersion(context);
                            }
                            if(!tracker_version.equals("ok"))
                            {
                                NetworkSensorOAD.getLatestFirmwareVersion(context);
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // Failures are only logged, so the stored availability values keep
                        // whatever they held before.
                        error.printStackTrace();

                    }
                })
        {
            @Override
            protected Map<String, String> getParams()
            {
                // Volley calls this when it sends the request, so the preference values are read
                // at send time rather than when the request object was built.
                Map<String, String> params = new HashMap<>();
                params.put("os","android");
                try {
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
                    // This is the integer versionCode from the installed package; if the package
                    // lookup fails, "1" is sent so that the server still receives an app_version.
                    int version_code = pInfo.versionCode;
                    params.put("app_version",""+version_code);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    params.put("app_version","1");
                }
                // A firmware version that is not yet known is left out instead of being sent
                // empty.
                if(PreferenceValues.VAL_PURIFIER_FW_NUMBER!=null)
                {
                    params.put("purifier_fw_version",PreferenceValues.VAL_PURIFIER_FW_NUMBER);
                }
                if(PreferenceValues.VAL_SENSOR_FW_NUMBER!=null)
                {
                    params.put("tracker_fw_version",PreferenceValues.VAL_SENSOR_FW_NUMBER);
                }
                params.put("lang","en");
                params.put("app_type","live");
                return params;
            }
        };

        RequestQueue requestQueue = getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    public static void getLatestFirmwareVersion(final Context context)
    {
        BinaryRequest binaryRequest = new  BinaryRequest(Request.Method.POST, base_url_get,
                new Response.Listener<byte[]>()
                {
                    @Override
                    public void onResponse(byte[] response)
                    {

                        Log.d("Response byte [] length",""+response.length+"");
                        // The whole reply body becomes the new image; only its length is logged.
                        NetworkSensorOAD.mByteArrayBuffer =response;

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                       error.printStackTrace();
                       // Cleared on failure so that a reader cannot mistake an earlier image for
                       // the result of this download.
                       NetworkSensorOAD.mByteArrayBuffer = null;
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("device","tracker");
                // A null or "ok" value means no specific version is requested, so the version
                // field is omitted.
                if(PreferenceValues.VAL_SENSOR_FW_AVAILABLE!=null&&!PreferenceValues.VAL_SENSOR_FW_AVAILABLE.equals("ok"))
                {
                    params.put("version",PreferenceValues.VAL_SENSOR_FW_AVAILABLE);
                }

                // rb_tracker is added only when VAL_FW_RB is exactly the string "true"; any other
                // value, or null, leaves it out.
                if(PreferenceValues.VAL_FW_RB!=null&&!PreferenceValues.VAL_FW_RB.equals("")&&PreferenceValues.VAL_FW_RB.equals("true"))
                {
                    params.put("rb_tracker","true");
                }
                params.put("app_type","live");

                return params;
            }
        };
        RequestQueue requestQueue = getRequestQueue(context);
        requestQueue.add(binaryRequest);
    }




    /**
     * A Volley request whose parsed result is the response body bytes, handed unchanged to the
     * listener.
     */
    public static class BinaryRequest extends Request<byte[]>
    {
        private final Response.Listener<byte[]> mListener;

        /**
         * Request that delivers the raw response body as bytes, without caching.
         * The method argument is not used.
         *
         * @param url URL of the request to make
         * @param listener Listener for the response bytes
         * @param errorListener Listener for errors
         */
        public BinaryRequest(int method, String url,
                             Response.Listener<byte[]> listener, Response.ErrorListener errorListener
        )
        {
            super(url, errorListener);
            // Each download is fetched from the network instead of being answered from Volley's
            // cache.
            setShouldCache(false);
            mListener = listener;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response)
        {

            // response.data is the body exactly as received; the cache headers are still parsed so
            // that Volley has a cache entry to attach, even though caching is switched off.
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(byte[] response) {
            // Called on Volley's delivery thread, which is the main thread by default.
            mListener.onResponse(response);
        }




    }

}
