package com.prideza.wynd.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * One PM2.5 sample of the tracker: time in Unix seconds, the PM2.5 value and where it was taken.
 */
@Entity
public class DataPM25 {

    @Id(autoincrement = true)
    private Long id;

    @NotNull
    private long timeStamp;

    @NotNull
    private int PM25;

    private Double lat;
    private Double lng;

    @Generated(hash = 1807652741)
    public DataPM25(Long id, long timeStamp, int PM25, Double lat, Double lng) {
        this.id = id;
        this.timeStamp = timeStamp;
        this.PM25 = PM25;
        this.lat = lat;
        this.lng = lng;
    }

    @Generated(hash = 1580402432)
    public DataPM25() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Double getLat() {
        return this.lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return this.lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
