/*
 * Adds air-quality markers to an AMap. addMarker maps the AQI value to one of six bubble layouts
 * and a category string, shows the number in the layout, and renders it to a bitmap through
 * createDrawableFromView for the icon. It gives the marker a placeholder title and starts
 * AsyncGeocoderCn to replace it with a place name. Each call also installs an info window adapter
 * on the map, replacing the one before. That adapter picks a layout by matching the marker's
 * snippet against the same category strings, so the snippets set here and the strings checked
 * there must stay the same.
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

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.prideza.airbubblesinterface.R;
import com.prideza.airbubblesinterface.model.AsyncGeocoderObjectCn;
import com.prideza.airbubblesinterface.model.MarkerAqi;

public class MapsUtilCn {
    private Context context;
    private AMap aMap;

    public MapsUtilCn(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }

    public void addMarker(MarkerAqi myMarkerAqi) {
        // No branch below matches a negative aqi, so such a marker keeps layout 1 with this
        // literal snippet, which none of the getInfoContents comparisons match.
        String snippet = "GOOD";
        View view;
        LatLng latLng = new LatLng(myMarkerAqi.getLatitude(), myMarkerAqi.getLongitude());
        int aqi = myMarkerAqi.getAqi();

        // The bands are 0–50, 51–100, 101–150, 151–200, 201–300 and 301 up. For example, aqi 120
        // falls in the third branch and gets layout 3 with the unhealthy_for_sensitive text.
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
        // Inflated with no parent because the view is only drawn into a bitmap and never attached
        // to the screen.
        view = inflater.inflate(temp, null);

        TextView text = (TextView) view.findViewById(R.id.num_txt);
        // Appending "" turns the int into text; setText with a bare int would treat it as a string
        // resource id.
        text.setText(aqi + "");
        // The title starts as the unknown string and stays that way until the geocoder task
        // finishes, so an info window opened earlier shows the placeholder.
        final Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .snippet(snippet)
                .title(context.getResources().getString(R.string.unknown))
                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(context, view))));

        // Started only after addMarker returns, because the task needs the created marker to set
        // its title later.
        new AsyncGeocoderCn().execute(new AsyncGeocoderObjectCn(context, latLng, marker));

        // The map keeps a single adapter, so every addMarker call swaps in a new but equivalent
        // one that captures the same context.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // Use default InfoWindow frame
            @Override
            public View getInfoWindow(final Marker arg0) {
                return null;
            }

            @Override
            public View getInfoContents(Marker arg0) {
                // Stays null when the snippet matches none of the six category strings.
                View v = null;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Each category has its own info_window layout. The snippet fills the condition
                // text and the title, placeholder or geocoded, fills the place text.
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
     * Measures and lays out a detached view against the screen's pixel size, then draws it onto an
     * ARGB_8888 bitmap of its measured width and height for use as a marker icon.
     */
    private static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Wrap-content params are set because a view inflated without a parent has none.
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
