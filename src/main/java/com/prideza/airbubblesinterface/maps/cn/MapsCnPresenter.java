package com.prideza.airbubblesinterface.maps.cn;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.VisibleRegion;
import com.prideza.airbubblesinterface.data.local.MarkerList;
import com.prideza.airbubblesinterface.model.MarkerAqi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Business logic for Marker Model class
 * - formMarkerList - forms a list of Marker objects from JSON data
 * - getVisibleRegion - gets visible region of map for Maps API
 */

public class MapsCnPresenter implements MapsCnContract.UserActionsListener {

    // Returns the current visible region of the map
    @Override
    public VisibleRegion getVisibleRegion(AMap aMap) {
        return aMap.getProjection().getVisibleRegion();
    }

    @Override
    public MarkerList formMarkerList(final JSONArray response) {

        // Markers
        MarkerList markerList = new MarkerList();

        // Update markers
        for (int i = 0; i < response.length(); i++) {
            // The try sits inside the loop, so one malformed entry is skipped and the remaining
            // entries still become markers.
            try {

                // Extract JSON data
                JSONObject markerJSONObj = response.getJSONObject(i);

                // An entry missing aqi, latitude or longitude, or holding a non-numeric value,
                // throws here and is left out.
                int aqi = markerJSONObj.getInt("aqi");
                double latitude = markerJSONObj.getDouble("latitude");
                double longitude = markerJSONObj.getDouble("longitude");

                // Append to marker list
                markerList.append(new MarkerAqi(aqi, latitude, longitude));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Never null. An empty or fully invalid response gives an empty list.
        return markerList;
    }
}
