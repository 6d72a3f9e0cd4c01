/*
 * Pairs a user's own data with the group data and forwards room lookups to the group, so groupData
 * must be set before these methods are called. removeDevice deletes a device from the group's
 * nested lists and lowers the matching counter to keep counts and lists in step.
 */
package com.selmetix.app.model.aws_mqtt_models.user;

import java.util.ArrayList;

public class User {
    private UserData userData;
    private GroupData groupData;

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public GroupData getGroupData() {
        return groupData;
    }

    public void setGroupData(GroupData groupData) {
        this.groupData = groupData;
    }

    public ArrayList<GroupData.IOTRoom> getAvailableRooms() {
        return groupData.getAvailableRooms();
    }

    public GroupData.IOTRoom getRoom(String address) {
        return groupData.getRoomFor(address);
    }

    /**
     * Searches unassigned HAL ids, then unassigned PUR ids, then each location's rooms, HAL before
     * PUR, and stops at the first match, so only one entry is removed. If an address is both
     * unassigned in HAL and in a room's PUR, only the unassigned HAL entry goes. An unknown
     * address changes nothing.
     */
    public void removeDevice(String address) {
        if (groupData.getNonRoomBasedDeviceList() != null) {
            if (groupData.getNonRoomBasedDeviceList().HAL != null) {
                for (int i = 0; i < groupData.getNonRoomBasedDeviceList().HAL.size(); i++) {
                    if (groupData.getNonRoomBasedDeviceList().HAL.get(i).equals(address)) {
                        // i is an int, so this is ArrayList.remove by index, not by value.
                        groupData.getNonRoomBasedDeviceList().HAL.remove(i);
                        // deviceCount must be non-null once a match is found; the counter is
                        // lowered by hand because it is not tied to the list size.
                        groupData.getNonRoomBasedDeviceList().deviceCount.HAL--;
                        return;
                    }
                }
            }
            if (groupData.getNonRoomBasedDeviceList().PUR != null) {
                for (int i = 0; i < groupData.getNonRoomBasedDeviceList().PUR.size(); i++) {
                    if (groupData.getNonRoomBasedDeviceList().PUR.get(i).equals(address)) {
                        groupData.getNonRoomBasedDeviceList().PUR.remove(i);
                        groupData.getNonRoomBasedDeviceList().deviceCount.PUR--;
                        return;
                    }
                }
            }
        }
        if (groupData.getLocationList() != null) {
            for (int i = 0; i < groupData.getLocationList().size(); i++) {
                // Locations without rooms are skipped, but every room visited must have a non-null
                // deviceList.
                if (groupData.getLocationList().get(i).roomList == null) continue;
                for (int ii = 0; ii < groupData.getLocationList().get(i).roomList.size(); ii++) {
                    if (groupData.getLocationList().get(i).roomList.get(ii).deviceList.HAL != null) {
                        for (int iii = 0; iii < groupData.getLocationList().get(i).roomList.get(ii).deviceList.HAL.size(); iii++) {
                            // Room devices are matched on deviceId, while unassigned devices above
                            // are compared as bare strings.
                            if (groupData.getLocationList().get(i).roomList.get(ii).deviceList.HAL.get(iii).deviceId.equals(address)) {
                                groupData.getLocationList().get(i).roomList.get(ii).deviceList.HAL.remove(iii);
                                groupData.getLocationList().get(i).roomList.get(ii).deviceList.deviceCount.HAL--;
                                return;
                            }
                        }
                    }
                    if (groupData.getLocationList().get(i).roomList.get(ii).deviceList.PUR != null) {
                        for (int iii = 0; iii < groupData.getLocationList().get(i).roomList.get(ii).deviceList.PUR.size(); iii++) {
                            if (groupData.getLocationList().get(i).roomList.get(ii).deviceList.PUR.get(iii).deviceId.equals(address)) {
                                groupData.getLocationList().get(i).roomList.get(ii).deviceList.PUR.remove(iii);
                                groupData.getLocationList().get(i).roomList.get(ii).deviceList.deviceCount.PUR--;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return "User{" +
                "userData=" + userData +
                ", groupData=" + groupData +
                '}';
    }
}
