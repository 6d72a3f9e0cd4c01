/*
 * Holds one device's type, address, room, firmware and hardware strings, and the last air-quality
 * request time. The type may be left unset and is then resolved from the address on each read
 * through DeviceType's prefix lookups. Equality and hashing cover the stored type, address, room
 * and the three version strings, so those fields should not change while an instance sits in a
 * hash-based collection such as DeviceSet.
 */
package com.selmetix.app.model.device;

import com.selmetix.app.model.aws_mqtt_models.user.GroupData;

import java.util.Objects;

public class DeviceDetails {

    /**
     * May be null; equals and hashCode compare this raw field, not the type that getDeviceType
     * resolves.
     */
    private DeviceType deviceType;


    private String deviceAddress;

    private GroupData.IOTRoom iotRoom;

    private String FwVersion;

    private String FwTag;

    private String HwVersion;

    /**
     * Left out of equals and hashCode, so updating it never moves an instance within a set; it
     * stays zero until set.
     */
    private long lastAirQualityRequestTime;




    /**
     * Leaves the room and version strings null and the request time zero.
     */
    public DeviceDetails(DeviceType deviceType, String deviceAddress) {
        this.deviceType = deviceType;
        this.deviceAddress = deviceAddress;
    }

    public DeviceDetails(DeviceType deviceType, String deviceAddress,GroupData.IOTRoom iotRoom) {
        this.deviceType = deviceType;
        this.deviceAddress = deviceAddress;
        this.iotRoom = iotRoom;
    }

    /**
     * Without a stored type, resolves it from the address without storing it, as the field takes
     * part in hashCode. It tries the string lookup first, then the id lookup, which also maps one
     * extra identifier to WyndPlus. The type may still be null if neither lookup matches.
     */
    public DeviceType getDeviceType() {
        DeviceType deviceType = this.deviceType;
        if (deviceType == null){
            deviceType = DeviceType.getdeviceTypeFromString(this.deviceAddress);
            if (deviceType == null)
                deviceType = DeviceType.getDeviceTypeFromId(this.deviceAddress);
        }
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public GroupData.IOTRoom getIOTRoom() {
        return iotRoom;
    }

    public void setIOTRoom(GroupData.IOTRoom iotRoom) {
        this.iotRoom = iotRoom;
    }

    public String getFwVersion() {
        return FwVersion;
    }

    public void setFwVersion(String fwVersion) {
        FwVersion = fwVersion;
    }

    public String getFwTag() {
        return FwTag;
    }

    public void setFwTag(String fwTag) {
        FwTag = fwTag;
    }

    public String getHwVersion() {
        return HwVersion;
    }

    public void setHwVersion(String hwVersion) {
        HwVersion = hwVersion;
    }

    public long getLastAirQualityRequestTime() {
        return lastAirQualityRequestTime;
    }

    public void setLastAirQualityRequestTime(long lastAirQualityRequestTime) {
        this.lastAirQualityRequestTime = lastAirQualityRequestTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceDetails that = (DeviceDetails) o;

        // Compares stored fields directly, so an instance with address "PUR-1" and a null type
        // does not equal one with the same address and type WyndHomePurifier, even though
        // getDeviceType returns WyndHomePurifier for both.
        if (deviceType != that.deviceType) return false;
        if (!Objects.equals(deviceAddress, that.deviceAddress)) return false;
        if (!Objects.equals(iotRoom, that.iotRoom)) return false;
        if (!Objects.equals(FwVersion, that.FwVersion)) return false;
        if (!Objects.equals(FwTag, that.FwTag)) return false;
        return Objects.equals(HwVersion, that.HwVersion);
    }

    @Override
    public int hashCode(){
        return Objects.hash(deviceType,deviceAddress,iotRoom,FwVersion,FwTag,HwVersion);
    }
}
