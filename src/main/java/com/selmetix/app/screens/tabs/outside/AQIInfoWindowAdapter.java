/*
 * Builds the content view for a map marker's info window from the OutsideAQI stored as the
 * marker's tag. It shows the geocoded place name and an air-quality label whose colour and title
 * come from the tag's current display mode. The fragment sets that mode on the tag before calling
 * showInfoWindow.
 */
package com.selmetix.app.screens.tabs.outside;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.selmetix.app.R;
import com.selmetix.app.model.OutsideAQI;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.AirQuality;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType;
import com.selmetix.app.utils.TextUtils;

public class AQIInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public AQIInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, so the map asks getInfoContents for
        // only the inner content.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_aqi_info_window, null);
        TextView cityTv = view.findViewById(R.id.city_tv);
        TextView aqiTv = view.findViewById(R.id.aqi_tv);

        String city = TextUtils.getLocationNameByLatLng(context, marker.getPosition().latitude, marker.getPosition().longitude);

        OutsideAQI outsideAQI = (OutsideAQI) marker.getTag();

        // The defaults apply when the tag or its mode is null: the dark_greeny colour with the
        // "unavailable" text.
        int aqiColor = ContextCompat.getColor(context, R.color.dark_greeny);
        String aqiValue = context.getString(R.string.aqi_info_window_unavailable);
        if (outsideAQI != null && outsideAQI.getCurrentMode() != null) {
            AirQualityType currentMode = outsideAQI.getCurrentMode();
            double outsideValue = 0;
            // The reading that matches the mode is ranked by the mode itself, so the AQI mode is
            // judged against the AQI scale, PM25 against the PM2.5 scale, and so on.
            switch (currentMode) {
                case AQI:
                    outsideValue = outsideAQI.getAqi();
                    break;
                case PM25:
                    outsideValue = outsideAQI.getPm25();
                    break;
                case WYND_SCORE:
                    outsideValue = outsideAQI.getWyndScore();
                    break;
            }
            AirQuality airQuality = currentMode.getCorrectQualityWithAlreadyAdjustedScore(outsideValue);
            aqiColor = airQuality.getColor();
            aqiValue = airQuality.getTitleName();
        }

        cityTv.setText(city);
        aqiTv.setTextColor(aqiColor);
        aqiTv.setText(aqiValue);
        return view;
    }
}
