package com.prideza.wynd.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * One air-quality reading of the tracker: time in milliseconds, PM2.5, PM1 and where it was taken.
 */
@Entity
public class DataAirQuality {

    @NotNull
    private long timeStamp;

    @NotNull
    private int PM25;

    @NotNull
    private int PM1;

    @NotNull
    private double lat;

    @NotNull
    private double lng;

    @Generated(hash = 1269134577)
    public DataAirQuality(long timeStamp, int PM25, int PM1, double lat, double lng) {
        this.timeStamp = timeStamp;
        this.PM25 = PM25;
        this.PM1 = PM1;
        this.lat = lat;
        this.lng = lng;
    }

    @Generated(hash = 1431458155)
    public DataAirQuality() {
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getPM25() {
        return this.PM25;
    }

    public void setPM25(int PM25) {
        this.PM25 = PM25;
    }

    public int getPM1() {
        return this.PM1;
    }

    public void setPM1(int PM1) {
        this.PM1 = PM1;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
