/*
 * Holds a user group's data: owner, members, locations with their rooms and each room's devices,
 * devices not placed in any room, per-device metadata and optimization settings. Rooms are reached
 * by flattening every location's room list, and device lookup walks those rooms in location order.
 * Unassigned devices are kept as plain id strings, while room devices are IOTDevice objects with
 * coordinates. Each device kind has a count field stored beside its list, which is not derived
 * from the list size.
 */
package com.selmetix.app.model.aws_mqtt_models.user;

import com.google.gson.internal.LinkedTreeMap;
import com.selmetix.app.application.App;
import com.selmetix.app.model.aws_mqtt_models.optimization.IoTDeviceSettingType;
import com.selmetix.app.model.group.groupdata.LocationType;
import com.selmetix.app.model.optimization.OptimizationType;
import com.selmetix.app.screens.select_room.SelectRoomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.ATTIC;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.BASEMENT;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.BEDROOM;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.DINING_ROOM;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.ENTRYWAY;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.FAMILY_ROOM;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.HALLWAY;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.KITCHEN;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.LIVING_ROOM;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.MASTER_BEDROOM;
import static com.selmetix.app.screens.select_room.SelectRoomUtils.RoomType.OFFICE;

public class GroupData {
    private String owner;
    private List<String> users;
    private List<IOTLocation> locationList;
    private List<Integer> locationIds;
    private List<String> locationNames;
    private IOTNonNullDeviceList nonRoomBasedDeviceList;
    /**
     * Gson's map type, keyed by a setting type's identifier string; values stay as parsed JSON
     * structures until getOptimizationSetting serializes one back.
     */
    private LinkedTreeMap<String, Object> optimizationModeSettings;
    private HashMap<String, DeviceMetaData> deviceMetadata;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public List<IOTLocation> getLocationList() {
        return locationList;
    }

    /**
     * Builds a new list on each call, but the IOTRoom objects in it are the same ones held by the
     * locations, so edits to them change this GroupData. getLocationList() must be non-null; null
     * locations and null room lists are skipped. For example, two locations with two rooms and a
     * null room list give a list of two.
     */
    public ArrayList<IOTRoom> getAvailableRooms() {
        ArrayList<GroupData.IOTRoom> rooms = new ArrayList<>();
        for (GroupData.IOTLocation location : getLocationList()) {
            if (location != null)
                if (location.roomList != null)
                    rooms.addAll(location.roomList);
        }
        return rooms;
    }

    public String getOptimizationSetting(IoTDeviceSettingType ioTDeviceSettingType) {
        if (optimizationModeSettings == null) return null;
        // Turns the matching entry back into a JSON string with the app's Gson; if the identifier
        // has no entry, Gson serializes null and the result is the text "null", not a null
        // reference.
        return App.context.gson.toJson(optimizationModeSettings.get(ioTDeviceSettingType.getIdentifier()));
    }

    public void setLocationList(List<IOTLocation> locationList) {
        this.locationList = locationList;
    }

    public List<Integer> getLocationIds() {
        return locationIds;
    }

    public void setLocationIds(List<Integer> locationIds) {
        this.locationIds = locationIds;
    }

    public List<String> getLocationNames() {
        return locationNames;
    }

    public void setLocationNames(List<String> locationNames) {
        this.locationNames = locationNames;
    }

    public IOTNonNullDeviceList getNonRoomBasedDeviceList() {
        return nonRoomBasedDeviceList;
    }

    public void setNonRoomBasedDeviceList(IOTNonNullDeviceList nonRoomBasedDeviceList) {
        this.nonRoomBasedDeviceList = nonRoomBasedDeviceList;
    }

    /**
     * Leaves out optimizationModeSettings and deviceMetadata.
     */
    @Override
    public String toString() {
        return "GroupData{" +
                "owner='" + owner + '\'' +
                ", users=" + users +
                ", locationList=" + locationList +
                ", locationIds=" + locationIds +
                ", locationNames=" + locationNames +
                ", nonRoomBasedDeviceList=" + nonRoomBasedDeviceList +
                '}';
    }

    /**
     * Returns the first room, in location then room order, whose device lists hold the address, or
     * null. Devices only in nonRoomBasedDeviceList are never found here. Every visited room needs
     * a non-null deviceList.
     */
    public IOTRoom getRoomFor(String address) {
        for (GroupData.IOTRoom room : getAvailableRooms()) {
            if (room.isContainDevice(address)) return room;
        }
        return null;
    }

    /**
     * Devices that belong to no room, stored by id string, with counts kept separately in
     * deviceCount.
     */
    public static class IOTNonNullDeviceList {
        public IOTDeviceCount deviceCount;
        public ArrayList<String> PUR;
        public ArrayList<String> HAL;

        @Override
        public String toString() {
            return "IOTNonNullDeviceList{" +
                    "deviceCount=" + deviceCount +
                    ", PUR=" + PUR +
                    ", HAL=" + HAL +
                    '}';
        }
    }

    /**
     * Counters for the two device kinds; code that edits the lists must adjust these as well, as
     * User.removeDevice does.
     */
    public static class IOTDeviceCount {
        public int PUR, HAL;

        @Override
        public String toString() {
            return "IOTDeviceCount{" +
                    "PUR=" + PUR +
                    ", HAL=" + HAL +
                    '}';
        }
    }

    public static class IOTLocation {
        public Integer locationId;
        public ArrayList<IOTRoom> roomList;
        public ArrayList<Integer> roomIds;
        public ArrayList<String> roomNames;
        public String locationName;
        public LocationType locationType;

        /**
         * The no-argument constructor below leaves every field null.
         */
        public IOTLocation(Integer locationId) {
            this.locationId = locationId;
        }

        public IOTLocation() {
        }

        @Override
        public String toString() {
            return "IOTLocation{" +
                    "locationId=" + locationId +
                    ", roomList=" + roomList +
                    ", roomIds=" + roomIds +
                    ", roomNames=" + roomNames +
                    '}';
        }
    }


    /**
     * Devices of one room, held as IOTDevice objects, unlike the id strings of
     * IOTNonNullDeviceList.
     */
    public static class IOTDeviceList {
        public IOTDeviceCount deviceCount;
        public ArrayList<IOTDevice> PUR;
        public ArrayList<IOTDevice> HAL;

        @Override
        public String toString() {
            return "IOTDeviceList{" +
                    "deviceCount=" + deviceCount +
                    ", PUR=" + PUR +
                    ", HAL=" + HAL +
                    '}';
        }
    }

    public static class IOTDevice {
        public String deviceId;
        public ArrayList<String> coordinates;

        @Override
        public String toString() {
            return "IOTDevice{" +
                    "deviceId='" + deviceId + '\'' +
                    ", coordinates=" + coordinates +
                    '}';
        }
    }

    public static class IOTRoom {
        public Integer roomId;
        public Integer locationId;
        public String roomName;
        public String roomType;
        public OptimizationType optimizationMode;
        public IOTDeviceList deviceList;

        public IOTRoom(Integer roomId, String roomName, String roomType, OptimizationType optimizationMode, IOTDeviceList deviceList, Integer locationId) {
            this.roomId = roomId;
            this.roomName = roomName;
            this.roomType = roomType;
            this.deviceList = deviceList;
            this.optimizationMode = optimizationMode;
            this.locationId = locationId;
        }

        /**
         * Maps the stored string to a RoomType by exact, case-sensitive comparison with each
         * type's representation, in the order listed. A null string, or any string that matches no
         * representation, yields OFFICE.
         */
        public SelectRoomUtils.RoomType getRoomType() {
            if (roomType == null) return SelectRoomUtils.RoomType.OFFICE;
            if (roomType.equals(KITCHEN.getRepresentation())) return KITCHEN;
            else if (roomType.equals(LIVING_ROOM.getRepresentation())) return LIVING_ROOM;
            else if (roomType.equals(ATTIC.getRepresentation())) return ATTIC;
            else if (roomType.equals(BASEMENT.getRepresentation())) return BASEMENT;
            else if (roomType.equals(BEDROOM.getRepresentation())) return BEDROOM;
            else if (roomType.equals(DINING_ROOM.getRepresentation())) return DINING_ROOM;
            else if (roomType.equals(ENTRYWAY.getRepresentation())) return ENTRYWAY;
            else if (roomType.equals(FAMILY_ROOM.getRepresentation())) return FAMILY_ROOM;
            else if (roomType.equals(HALLWAY.getRepresentation())) return HALLWAY;
            else if (roomType.equals(MASTER_BEDROOM.getRepresentation())) return MASTER_BEDROOM;
            else if (roomType.equals(OFFICE.getRepresentation())) return OFFICE;
            return OFFICE;
        }

        /**
         * Checks PUR before HAL and compares each deviceId with the address by equals; deviceList
         * itself must be non-null.
         */
        public boolean isContainDevice(String address) {
            if (deviceList.PUR != null) {
                for (IOTDevice device : deviceList.PUR) {
                    if (device.deviceId.equals(address)) return true;
                }
            }
            if (deviceList.HAL != null) {
                for (IOTDevice device : deviceList.HAL) {
                    if (device.deviceId.equals(address)) return true;
                }
            }
            return false;
        }

        /**
         * Leaves out locationId and optimizationMode.
         */
        @Override
        public String toString() {
            return "IOTRoom{" +
                    "roomId=" + roomId +
                    ", roomName='" + roomName + '\'' +
                    ", roomType='" + roomType + '\'' +
                    ", deviceList=" + deviceList +
                    '}';
        }

        public Integer getRoomId() {
            return roomId;
        }

        public void setRoomId(Integer roomId) {
            this.roomId = roomId;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        /**
         * Stores the raw string; getRoomType converts it on each read.
         */
        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public OptimizationType getOptimizationMode() {
            return optimizationMode;
        }

        public void setOptimizationMode(OptimizationType optimizationMode) {
            this.optimizationMode = optimizationMode;
        }

        public IOTDeviceList getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(IOTDeviceList deviceList) {
            this.deviceList = deviceList;
        }
    }

    public HashMap<String, DeviceMetaData> getDeviceMetadata() {
        return deviceMetadata;
    }

    public void setDeviceMetadata(HashMap<String, DeviceMetaData> deviceMetadata) {
        this.deviceMetadata = deviceMetadata;
    }
}
