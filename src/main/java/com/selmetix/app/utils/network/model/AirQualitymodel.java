/*
 * Plain holder for one set of air-quality readings, filled by Gson from JSON whose keys match the
 * field names, except the "pm2.5" key, which the annotation maps to pm25.
 */
package com.selmetix.app.utils.network.model;

import com.google.gson.annotations.SerializedName;

public class AirQualitymodel {
    /**
     * A Java field name cannot contain a dot, so this annotation binds the JSON key "pm2.5".
     * Renaming the field is harmless, but changing the string breaks the mapping.
     */
    @SerializedName("pm2.5")
    private float pm25;
    private String uid;
    private float temp; // Temperature
    private float pm1; // PM1 reading
    private float rh; // Relative Humidity
    private float pm4; // PM4 reading
    private float pm10; // PM10 reading
    private float voc; // Volatile Organic Compounds
    private String deviceId; // Device identifier
    private float eco2; // Equivalent CO2 concentration
    private float db; // Decibels (noise level)
    private float lux; // Lux (light level)
    /**
     * Kept as the raw string from the JSON; nothing in this class parses it.
     */
    private String timestamp; // Timestamp


    // Getters and setters for all fields

    public float getPm25() {
        return pm25;
    }

    public void setPm25(float pm25) {
        this.pm25 = pm25;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public float getPm1() {
        return pm1;
    }

    public void setPm1(float pm1) {
        this.pm1 = pm1;
    }

    public float getRh() {
        return rh;
    }

    public void setRh(float rh) {
        this.rh = rh;
    }

    public float getPm4() {
        return pm4;
    }

    public void setPm4(float pm4) {
        this.pm4 = pm4;
    }

    public float getPm10() {
        return pm10;
    }

    public void setPm10(float pm10) {
        this.pm10 = pm10;
    }

    public float getVoc() {
        return voc;
    }

    public void setVoc(float voc) {
        this.voc = voc;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public float getEco2() {
        return eco2;
    }

    public void setEco2(float eco2) {
        this.eco2 = eco2;
    }

    public float getDb() {
        return db;
    }

    public void setDb(float db) {
        this.db = db;
    }

    public float getLux() {
        return lux;
    }

    public void setLux(float lux) {
        this.lux = lux;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


}
