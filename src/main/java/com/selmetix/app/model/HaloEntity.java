/*
 * Represents one air-quality reading from a device: a timestamp in seconds, the device id and
 * nullable Float sensor values, plus a group id and a score that only the setters fill. Readings
 * are built either from a live network model or from one history row, and both of those
 * constructors divide a millisecond timestamp string by 1000. SerializedName gives eco2, pm2.5 and
 * temp JSON keys that differ from their Java field names. As an IRepoTransfer it reports its
 * device type, and equals and hashCode cover every field.
 */
package com.selmetix.app.model;

import com.google.gson.annotations.SerializedName;
import com.selmetix.app.model.aws_mqtt_models.GetAirQualityHistoryObjectResponse;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.utils.network.model.AirQualitymodel;

import java.util.Objects;

/**
 * a POJO class represent a single air quality data point (timestamp, device id and sensor values).
 */
public class HaloEntity implements IRepoTransfer {
    /**
     * Holds seconds in both parsing constructors, but the three-argument constructor stores its
     * argument unchanged, in whatever unit it is given.
     */
    private long timestamp;
    private String deviceId;

    /**
     * Gson reads and writes this field under the key eco2, while the Java side uses the co2 name.
     */
    @SerializedName(value = "eco2")
    private Float co2;
    private Float db;
    private Float lux;
    private Float pm1;
    private Float pm10;

    /**
     * The JSON key contains a dot, which a Java identifier cannot, so SerializedName maps it onto
     * pm25.
     */
    @SerializedName(value = "pm2.5")
    private Float pm25;
    private Float pm4;
    private Float rh;
    @SerializedName(value = "temp")
    private Float tempValue;
    private Float voc;
    private String groupId;
    /**
     * None of the constructors set groupId or score; both stay null until their setters run.
     */
    private Float score;

    /**
     * Leaves every Float null and timestamp 0; Gson can use a no-argument constructor when
     * deserializing.
     */
    public HaloEntity() {
    }

    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric timestamp; for
     * "1234567" the integer division gives 1234, dropping the last three digits.
     */
    public HaloEntity(AirQualitymodel airQualitymodel) {
        // timestamp arrives in milliseconds, stored in seconds
        this.timestamp = Long.parseLong(airQualitymodel.getTimestamp()) / 1000L;
        this.deviceId = airQualitymodel.getDeviceId();
        this.co2 = airQualitymodel.getEco2();
        this.db = airQualitymodel.getDb();
        this.lux = airQualitymodel.getLux();
        this.pm1 = airQualitymodel.getPm1();
        this.pm10 = airQualitymodel.getPm10();
        this.pm25 = airQualitymodel.getPm25();
        this.pm4 = airQualitymodel.getPm4();
        this.rh = airQualitymodel.getRh();
        this.tempValue = airQualitymodel.getTemp();
        this.voc = airQualitymodel.getVoc();
    }

    /**
     * The device id comes from the caller because a history row holds none, and each sensor field
     * takes the row's average. The row's primitive floats are autoboxed, so a value missing from
     * the JSON arrives here as 0.0f rather than null.
     */
    public HaloEntity(String deviceId, GetAirQualityHistoryObjectResponse rsp) {
        // Truncates rather than rounds, so "1999" becomes 1.
        this.timestamp = Long.parseLong(rsp.getTimestamp()) / 1000L;
        this.deviceId = deviceId;
        this.co2 = rsp.getAvg_eco2();
        this.db = rsp.getAvg_db();
        this.lux = rsp.getAvg_lux();
        this.pm1 = rsp.getAvg_pm1();
        this.pm10 = rsp.getAvg_pm10();
        this.pm25 = rsp.getAvg_pm25();
        this.pm4 = rsp.getAvg_pm4();
        this.rh = rsp.getAvg_rh();
        this.tempValue = rsp.getAvg_temp();
        this.voc = rsp.getAvg_voc();
    }

    /**
     * Only device id, timestamp and pm25 are set; every other sensor value stays null.
     */
    public HaloEntity(String deviceId, long timestamp, Float pm25) {
        this.deviceId = deviceId;
        this.timestamp = timestamp;
        this.pm25 = pm25;
    }

    @Override
    public DeviceType getDeviceType() {
        // Every instance reports WyndHalo, whatever its data.
        return DeviceType.WyndHalo;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Float getCo2() {
        return co2;
    }

    public void setCo2(Float co2) {
        this.co2 = co2;
    }

    public Float getDb() {
        return db;
    }

    public void setDb(Float db) {
        this.db = db;
    }

    public Float getLux() {
        return lux;
    }

    public void setLux(Float lux) {
        this.lux = lux;
    }

    public Float getPm1() {
        return pm1;
    }

    public void setPm1(Float pm1) {
        this.pm1 = pm1;
    }

    public Float getPm10() {
        return pm10;
    }

    public void setPm10(Float pm10) {
        this.pm10 = pm10;
    }

    public Float getPm25() {
        return pm25;
    }

    public void setPm25(Float pm25) {
        this.pm25 = pm25;
    }

    public Float getPm4() {
        return pm4;
    }

    public void setPm4(Float pm4) {
        this.pm4 = pm4;
    }

    public Float getRh() {
        return rh;
    }

    public void setRh(Float rh) {
        this.rh = rh;
    }

    public Float getTempValue() {
        return tempValue;
    }

    public void setTempValue(Float tempValue) {
        this.tempValue = tempValue;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Float getVoc() {
        return voc;
    }

    public void setVoc(Float voc) {
        this.voc = voc;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    @Override
    public String toString() {
        // Prints only timestamp, device id and pm25, leaving the other sensor values out of log
        // output.
        return "HaloEntity{" +
                "timestamp=" + timestamp +
                ", deviceId='" + deviceId + '\'' +
                ", pm25=" + pm25 +
                '}';
    }



    /**
     * Uses getClass rather than instanceof, so a subclass instance is never equal to a HaloEntity;
     * Objects.equals treats two null Floats as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        HaloEntity fakeHaloEntity = (HaloEntity) obj;
        return timestamp == fakeHaloEntity.timestamp &&
                Objects.equals(deviceId, fakeHaloEntity.deviceId) &&
                Objects.equals(co2, fakeHaloEntity.co2) &&
                Objects.equals(db, fakeHaloEntity.db) &&
                Objects.equals(lux, fakeHaloEntity.lux) &&
                Objects.equals(pm1, fakeHaloEntity.pm1) &&
                Objects.equals(pm10, fakeHaloEntity.pm10) &&
                Objects.equals(pm25, fakeHaloEntity.pm25) &&
                Objects.equals(pm4, fakeHaloEntity.pm4) &&
                Objects.equals(rh, fakeHaloEntity.rh) &&
                Objects.equals(tempValue, fakeHaloEntity.tempValue) &&
                Objects.equals(groupId, fakeHaloEntity.groupId) &&
                Objects.equals(score, fakeHaloEntity.score) &&
                Objects.equals(voc, fakeHaloEntity.voc);

    }

    /**
     * Hashes the same fields that equals compares; a field added to one must be added to the other
     * to keep equal objects hashing equally.
     */
    @Override
    public int hashCode() {
        return Objects.hash(timestamp, deviceId, co2, db, lux, pm1, pm10, pm25, pm4, rh, tempValue, groupId, score, voc);
    }
}
