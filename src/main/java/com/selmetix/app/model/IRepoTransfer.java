/*
 * Lets repository payloads of different kinds report the device type they belong to.
 */
package com.selmetix.app.model;

import com.selmetix.app.model.device.DeviceType;

public interface IRepoTransfer {
    DeviceType getDeviceType();
}
