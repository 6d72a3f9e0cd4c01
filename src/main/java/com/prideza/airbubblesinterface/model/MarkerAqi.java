package com.prideza.airbubblesinterface.model;

/**
 * One AQI bubble of the map: its AQI and where it is.
 */
public class MarkerAqi {

    private int aqi;
    private double latitude;
    private double longitude;

    public MarkerAqi(int aqi, double latitude, double longitude) {
        this.aqi = aqi;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getAqi() {
        return aqi;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
