/*
 * Adds air-quality markers to a Google Map. addMarker sorts the AQI value into one of six bands,
 * each with its own bubble layout and category string, and puts the number in the layout. It turns
 * the layout into a bitmap icon through createDrawableFromView and titles the marker with a
 * placeholder that AsyncGeocoderRow later replaces with a place name. Every call also sets a fresh
 * info window adapter on the map. The adapter chooses a layout by comparing the marker's snippet
 * with the same category strings, so both sides must use identical strings.
 */
package com.prideza.airbubblesinterface.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.prideza.airbubblesinterface.R;
import com.prideza.airbubblesinterface.model.AsyncGeocoderObjectRow;
import com.prideza.airbubblesinterface.model.MarkerAqi;

public class MapsUtilRow {
    private Context context;
    private GoogleMap mMap;

    public MapsUtilRow(Context context, GoogleMap mMap) {
        this.context = context;
        this.mMap = mMap;
    }

    public void addMarker(MarkerAqi myMarkerAqi) {
        // Kept only for a negative aqi, which no band matches; that marker uses layout 1 and this
        // snippet, and getInfoContents matches none of its categories for it.
        String snippet = "GOOD";
        View view;
        LatLng latLng = new LatLng(myMarkerAqi.getLatitude(), myMarkerAqi.getLongitude());
        int aqi = myMarkerAqi.getAqi();

        // The bands are contiguous from 0: 0–50, 51–100, 101–150, 151–200, 201–300 and 301 or
        // more. For example, aqi 250 reaches the fifth branch and gets layout 5 with the
        // very_unhealthy text.
        int temp = R.layout.custom_marker_layout_1;
        if(aqi >= 0 && aqi <= 50) {
            temp = R.layout.custom_marker_layout_1;
            snippet = context.getResources().getString(R.string.good);
        } else if(aqi >= 51 && aqi <= 100) {
            temp = R.layout.custom_marker_layout_2;
            snippet = context.getResources().getString(R.string.moderate);
        } else if(aqi >= 101 && aqi <= 150) {
            temp = R.layout.custom_marker_layout_3;
            snippet = context.getResources().getString(R.string.unhealthy_for_sensitive);
        } else if(aqi >= 151 && aqi <= 200) {
            temp = R.layout.custom_marker_layout_4;
            snippet = context.getResources().getString(R.string.unhealthy);
        } else if(aqi >= 201 && aqi <= 300) {
            temp = R.layout.custom_marker_layout_5;
            snippet = context.getResources().getString(R.string.very_unhealthy);
        } else if(aqi >= 301) {
            temp = R.layout.custom_marker_layout_6;
            snippet = context.getResources().getString(R.string.hazardous);
        }

        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given since the view is only rendered into the icon bitmap, not shown on
        // screen.
        view = inflater.inflate(temp, null);

        TextView text = (TextView) view.findViewById(R.id.num_txt);
        // Concatenating "" makes a string; setText with the bare int would look it up as a string
        // resource id.
        text.setText(aqi + "");
        // Starts with the unknown title; AsyncGeocoderRow overwrites it when its lookup completes,
        // so an early info window shows the placeholder.
        final Marker marker = mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .snippet(snippet)
                .title(context.getResources().getString(R.string.unknown))
                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(context, view))));

        // Needs the marker that addMarker just returned, because the task writes the place name
        // into that marker's title.
        new AsyncGeocoderRow().execute(new AsyncGeocoderObjectRow(context, latLng, marker));

        // The map holds one adapter at a time; each addMarker call replaces it with an equivalent
        // adapter over the same context.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(final Marker arg0) {
                // Returning null here keeps the default window frame, and the map then calls
                // getInfoContents for the body.
                return null;
            }

            @Override
            public View getInfoContents(Marker arg0) {
                // Remains null if the snippet equals none of the six category strings.
                View v = null;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Each category selects its own info_window layout. The snippet goes into the
                // condition text and the current title, placeholder or place name, goes into the
                // place text.
                if(arg0.getSnippet().equals(context.getResources().getString(R.string.good))) {
                    v = inflater.inflate(R.layout.info_window_1, null);
                    TextView num_txt = (TextView) v.findViewById(R.id.tv_air);

                    TextView tvCondition = (TextView) v.findViewById(R.id.tv_condition);
                    tvCondition.setText(arg0.getSnippet());

                    TextView tvPlace = (TextView) v.findViewById(R.id.tv_place);
                    tvPlace.setText(arg0.getTitle());
                } else if(arg0.getSnippet().equals(context.getResources().getString(R.string.moderate))) {
                    v = inflater.inflate(R.layout.info_window_2, null);
                    TextView num_txt = (TextView) v.findViewById(R.id.tv_air);

                    TextView tvCondition = (TextView) v.findViewById(R.id.tv_condition);
                    tvCondition.setText(arg0.getSnippet());

                    TextView tvPlace = (TextView) v.findViewById(R.id.tv_place);
                    tvPlace.setText(arg0.getTitle());
                } else if(arg0.getSnippet().equals(context.getResources().getString(R.string.unhealthy_for_sensitive))) {
                    v = inflater.inflate(R.layout.info_window_3, null);
                    TextView num_txt = (TextView) v.findViewById(R.id.tv_air);

                    TextView tvCondition = (TextView) v.findViewById(R.id.tv_condition);
                    tvCondition.setText(arg0.getSnippet());

                    TextView tvPlace = (TextView) v.findViewById(R.id.tv_place);
                    tvPlace.setText(arg0.getTitle());
                } else if(arg0.getSnippet().equals(context.getResources().getString(R.string.unhealthy))) {
                    v = inflater.inflate(R.layout.info_window_4, null);
                    TextView num_txt = (TextView) v.findViewById(R.id.tv_air);

                    TextView tvCondition = (TextView) v.findViewById(R.id.tv_condition);
                    tvCondition.setText(arg0.getSnippet());

                    TextView tvPlace = (TextView) v.findViewById(R.id.tv_place);
                    tvPlace.setText(arg0.getTitle());
                } else if(arg0.getSnippet().equals(context.getResources().getString(R.string.very_unhealthy))) {
                    v = inflater.inflate(R.layout.info_window_5, null);
                    TextView num_txt = (TextView) v.findViewById(R.id.tv_air);

                    TextView tvCondition = (TextView) v.findViewById(R.id.tv_condition);
                    tvCondition.setText(arg0.getSnippet());

                    TextView tvPlace = (TextView) v.findViewById(R.id.tv_place);
                    tvPlace.setText(arg0.getTitle());
                } else if(arg0.getSnippet().equals(context.getResources().getString(R.string.hazardous))) {
                    v = inflater.inflate(R.layout.info_window_6, null);
                    TextView num_txt = (TextView) v.findViewById(R.id.tv_air);

                    TextView tvCondition = (TextView) v.findViewById(R.id.tv_condition);
                    tvCondition.setText(arg0.getSnippet());

                    TextView tvPlace = (TextView) v.findViewById(R.id.tv_place);
                    tvPlace.setText(arg0.getTitle());
                }
                return v;
            }
        });
    }

    /**
     * Lays out a view that has no parent against the screen's pixel size and paints it onto an
     * ARGB_8888 bitmap of its measured dimensions, giving the marker icon.
     */
    private static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A parentless inflated view has no layout params, so wrap-content params are set before
        // measuring.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
