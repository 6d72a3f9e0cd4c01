/*
 * Holds one row of averaged air-quality history as parsed from JSON: a timestamp string plus one
 * average per sensor and an averaged score. The fields are primitive floats, so any key absent
 * from the JSON leaves 0.0f instead of null. HaloEntity reads these getters to build a reading and
 * divides the timestamp by 1000.
 */
package com.selmetix.app.model.aws_mqtt_models;

import com.google.gson.annotations.SerializedName;

public class GetAirQualityHistoryObjectResponse {
    /**
     * Kept as a string; callers parse it with Long.parseLong, so a non-numeric value fails there
     * rather than during JSON parsing.
     */
    private String timestamp;
    /**
     * Each average uses a JSON key spelled exactly like its field, underscores included; only
     * avg_pm2.5 is renamed.
     */
    private float avg_pm1;
    private float avg_temp;
    /**
     * The JSON key avg_pm2.5 contains a dot that a Java field name cannot, so SerializedName binds
     * it to avg_pm25.
     */
    @SerializedName("avg_pm2.5")
    private float avg_pm25;
    private float avg_pm4;
    private float avg_rh;
    private float avg_eco2;
    private float avg_pm10;
    private float avg_voc;
    private float avg_db;
    private float avg_lux;
    private float avg_wynd_score;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public float getAvg_pm1() {
        return avg_pm1;
    }

    public void setAvg_pm1(float avg_pm1) {
        this.avg_pm1 = avg_pm1;
    }

    public float getAvg_temp() {
        return avg_temp;
    }

    public void setAvg_temp(float avg_temp) {
        this.avg_temp = avg_temp;
    }

    public float getAvg_pm25() {
        return avg_pm25;
    }

    public void setAvg_pm25(float avg_pm25) {
        this.avg_pm25 = avg_pm25;
    }

    public float getAvg_pm4() {
        return avg_pm4;
    }

    public void setAvg_pm4(float avg_pm4) {
        this.avg_pm4 = avg_pm4;
    }

    public float getAvg_rh() {
        return avg_rh;
    }

    public void setAvg_rh(float avg_rh) {
        this.avg_rh = avg_rh;
    }

    public float getAvg_eco2() {
        return avg_eco2;
    }

    public void setAvg_eco2(float avg_eco2) {
        this.avg_eco2 = avg_eco2;
    }

    public float getAvg_pm10() {
        return avg_pm10;
    }

    public void setAvg_pm10(float avg_pm10) {
        this.avg_pm10 = avg_pm10;
    }

    public float getAvg_voc() {
        return avg_voc;
    }

    public void setAvg_voc(float avg_voc) {
        this.avg_voc = avg_voc;
    }

    public float getAvg_db() {
        return avg_db;
    }

    public void setAvg_db(float avg_db) {
        this.avg_db = avg_db;
    }

    public float getAvg_lux() {
        return avg_lux;
    }

    public void setAvg_lux(float avg_lux) {
        this.avg_lux = avg_lux;
    }

    public float getAvg_wynd_score() {
        return avg_wynd_score;
    }

    public void setAvg_wynd_score(float avg_wynd_score) {
        this.avg_wynd_score = avg_wynd_score;
    }

    /**
     * Lists every field, the score included, so a log line shows the whole row.
     */
    @Override
    public String toString() {
        return "GetAirQualityHistoryObjectResponse{" +
                "timestamp='" + timestamp + '\'' +
                ", avg_pm1=" + avg_pm1 +
                ", avg_temp=" + avg_temp +
                ", avg_pm25=" + avg_pm25 +
                ", avg_pm4=" + avg_pm4 +
                ", avg_rh=" + avg_rh +
                ", avg_eco2=" + avg_eco2 +
                ", avg_pm10=" + avg_pm10 +
                ", avg_voc=" + avg_voc +
                ", avg_db=" + avg_db +
                ", avg_lux=" + avg_lux +
                ", avg_wynd_score=" + avg_wynd_score +
                '}';
    }
}
