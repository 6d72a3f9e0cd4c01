package com.selmetix.app.model;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType;

/**
 * One outdoor station reading as the AQI server sends it (closest station, or one point of the
 * map box). A pollutant the station does not measure comes as 0. currentMode is not part of the
 * reply: the map sets it on the tapped point for its info window.
 */
public class OutsideAQI {
    private double latitude;
    private double longitude;
    private int aqi;
    private float pm25;
    private float pm10;
    private float co;
    private float no2;
    private float o3;
    private float so2;
    private float wyndScore;

    private transient AirQualityType currentMode;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getAqi() {
        return aqi;
    }

    public float getPm25() {
        return pm25;
    }

    public float getPm10() {
        return pm10;
    }

    public float getCo() {
        return co;
    }

    public float getNo2() {
        return no2;
    }

    public float getO3() {
        return o3;
    }

    public float getSo2() {
        return so2;
    }

    public float getWyndScore() {
        return wyndScore;
    }

    public AirQualityType getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(AirQualityType currentMode) {
        this.currentMode = currentMode;
    }

    /**
     * The value shown for a display mode; 0 when the station has none for it (or no mode is given).
     */
    public float getDisplayByType(AirQualityType type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case AQI:
                return aqi;
            case PM25:
                return pm25;
            case WYND_SCORE:
                return wyndScore;
            default:
                return 0;
        }
    }
}
