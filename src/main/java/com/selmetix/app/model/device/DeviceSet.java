/*
 * Keeps a set of device details with at most one entry per address, as long as entries come in
 * through add, which replaces any earlier entry that has the same address.
 */
package com.selmetix.app.model.device;

import java.util.HashSet;
import java.util.Set;

public class DeviceSet {
    private Set<DeviceDetails> device = new HashSet<>();

    public Set<DeviceDetails> getDevice() {
        return device;
    }

    public void setDevice(Set<DeviceDetails> device) {
        this.device = device;
    }

    public void add(DeviceDetails device){
        removeDeviceByAddress(device.getDeviceAddress());
        this.device.add(device);
    }
    /**
     * Returns right after the first removal, so the loop never advances past the change; an entry
     * whose address is null throws here.
     */
    public boolean removeDeviceByAddress(String address){
        for (DeviceDetails deviceDetails : device){
            if (deviceDetails.getDeviceAddress().equals(address)){
                device.remove(deviceDetails);
                return true;
            }
        }
        return false;
    }
}
