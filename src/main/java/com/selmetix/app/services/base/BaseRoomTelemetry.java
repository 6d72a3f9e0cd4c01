/*
 * Holds the room taken from a device's DeviceDetails at construction and a flag for whether it is
 * paired with the same room; both can be replaced later through the setters.
 */
package com.selmetix.app.services.base;

import com.selmetix.app.model.aws_mqtt_models.user.GroupData;
import com.selmetix.app.model.device.DeviceDetails;
import com.selmetix.app.screens.select_room.SelectRoomUtils;

public class BaseRoomTelemetry extends BaseDeviceTelemetry {

    private GroupData.IOTRoom room;
    private boolean pairedWithSameRoom;

    public BaseRoomTelemetry(DeviceDetails deviceDetails, boolean pairedWithSameRoom) {
        // The details may yield no room; the stored null is handled by getRoomType.
        this.room = deviceDetails.getIOTRoom();
        this.pairedWithSameRoom = pairedWithSameRoom;
    }

    public SelectRoomUtils.RoomType getRoomType() {
        // Returns null instead of throwing when no room is assigned, so callers must handle a
        // missing room type.
        if (room != null) {
            return room.getRoomType();
        } else {
            return null;
        }
    }

    public GroupData.IOTRoom getRoom() {
        return room;
    }

    public void setRoom(GroupData.IOTRoom room) {
        this.room = room;
    }

    public boolean isPairedWithSameRoom() {
        return pairedWithSameRoom;
    }

    public void setPairedWithSameRoom(boolean pairedWithSameRoom) {
        this.pairedWithSameRoom = pairedWithSameRoom;
    }
}
