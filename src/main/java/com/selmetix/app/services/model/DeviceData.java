/*
 * Bundles the observable state of one Bluetooth device: its telemetry of type T, its details, its
 * connection state and its address, each held in its own ListenData. Callers read current values
 * through plain getters and watch telemetry or connection state by subscribing to the exposed
 * ListenData objects. Setters notify subscribers unless the two-argument form is told not to.
 */
package com.selmetix.app.services.model;

import com.selmetix.app.model.device.DeviceDetails;
import com.selmetix.app.services.base.BaseDeviceTelemetry;
import com.selmetix.app.services.bluetooth.ConnectionState;

public class DeviceData<T extends BaseDeviceTelemetry> {

	private ListenData<T> deviceInfo = new ListenData<>();
	private ListenData<DeviceDetails> deviceDetails = new ListenData<>();
	private ListenData<ConnectionState> connectionState = new ListenData<>();
	private ListenData<String> address = new ListenData<>();

    /**
     * The address is stored without notifying, since no listener can have subscribed yet; with no
     * setter for it, it stays fixed for the object's life.
     */
    public DeviceData(String address) {
		this.address.setValue(address, false);
    }

    public T getDeviceInfo() {
		return deviceInfo.getValue();
	}

	public ListenData<T> getDeviceInfoListenData() {
		return deviceInfo;
	}

	public void setDeviceInfo(T deviceInfo) {
		setDeviceInfo(deviceInfo, true);
	}

	public void setDeviceInfo(T deviceInfo, boolean notify) {
		this.deviceInfo.setValue(deviceInfo, notify);
	}

	public DeviceDetails getDeviceDetails() {
		return deviceDetails.getValue();
	}

	public void setDeviceDetails(DeviceDetails deviceDetails) {
		setDeviceDetails(deviceDetails, true);
	}

	public void setDeviceDetails(DeviceDetails deviceDetails, boolean notify) {
		this.deviceDetails.setValue(deviceDetails, notify);
	}

	public ListenData<ConnectionState> getConnectionStateListenData() {
		return connectionState;
	}

	public ConnectionState getConnectionState() {
		return connectionState.getValue();
	}

	public void setConnectionState(ConnectionState connectionState) {
		setConnectionState(connectionState, true);
	}

	public void setConnectionState(ConnectionState connectionState, boolean notify){
		this.connectionState.setValue(connectionState, notify);
	}

	public String getAddress() {
		return address.getValue();
	}
}
