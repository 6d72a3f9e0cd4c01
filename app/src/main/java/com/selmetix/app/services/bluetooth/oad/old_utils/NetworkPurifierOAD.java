package com.selmetix.app.services.bluetooth.oad.old_utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Network helpers kept from the older firmware download: the request that fetches a firmware
 * image as raw bytes.
 */
public class NetworkPurifierOAD {

    /**
     * Delivers the raw response body as bytes, without caching. Callers add the form parameters
     * through getParams().
     */
    public static class BinaryRequest extends Request<byte[]> {
        private final Response.Listener<byte[]> mListener;

        public BinaryRequest(int method, String url,
                             Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            setShouldCache(false);
            mListener = listener;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(byte[] response) {
            mListener.onResponse(response);
        }
    }
}
