/*
 * Pairs a list of IRepoTransfer entities with one DeviceType so both travel together. The list is
 * stored by reference, not copied, so later changes to the caller's list show here; nothing checks
 * that the entities match the given type.
 */
package com.selmetix.app.model;

import com.selmetix.app.model.device.DeviceType;

import java.util.List;

/**
 * a object for carrying data entities together with their device type
 */
public class RepoTransferObject {
    private List<IRepoTransfer> entities;
    private DeviceType deviceType;

    public RepoTransferObject(List<IRepoTransfer> entities, DeviceType deviceType) {
        this.entities = entities;
        this.deviceType = deviceType;

    }

    public List<IRepoTransfer> getEntities() {
        return entities;
    }

    public void setEntities(List<IRepoTransfer> entities) {
        this.entities = entities;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }
}
