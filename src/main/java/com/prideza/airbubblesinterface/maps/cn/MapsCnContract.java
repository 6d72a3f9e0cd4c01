package com.prideza.airbubblesinterface.maps.cn;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.VisibleRegion;
import com.prideza.airbubblesinterface.data.local.MarkerList;

import org.json.JSONArray;

/**
 * Presenter actions used by MapsFragmentCn. MapsCnPresenter implements them for the AMap screen.
 */
public class MapsCnContract {
    interface UserActionsListener {

        // Network data is successful, create marker
        MarkerList formMarkerList(JSONArray response);

        // Retrieves visible boundary of map
        VisibleRegion getVisibleRegion(AMap aMap);
    }
}
