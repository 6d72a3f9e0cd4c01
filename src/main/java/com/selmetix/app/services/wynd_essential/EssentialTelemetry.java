/*
 * Carries one snapshot of purifier telemetry as public fields, with accessors that turn integer
 * flags into booleans and scale the filter level. Mode, charging and similar flags are ints where
 * 1 means on; the setters write 1 or 0, so any value other than 1 reads as off.
 */
package com.selmetix.app.services.wynd_essential;

import com.selmetix.app.services.base.BaseDeviceTelemetry;

public class EssentialTelemetry extends BaseDeviceTelemetry {

	public int purFanSpeed;
	public int purFanAutoMode;
	public int purBatteryLevel;
	public int purPluggedIn;
	public int purChargingStatus;
	public int purFilterLevel;
	public int purFilterInstalled;
	public int purNightMode;

	//update
	public int purOADIdentity;
	public int purOADBlock;
	public int purOADStatus;

	public String purFWVersion;
	public String purFWDate;
	public String purFWTag;

	public String purHWVersion;

	public boolean isAutoModeAvailable;

	public String trackerAddress;

	public boolean isAutoModeEnabled(){
		return purFanAutoMode==1;
	}

	public boolean isNightModeEnabled(){
		return purNightMode ==1;
	}

	public boolean isCharging(){
		return purChargingStatus==1;
	}

	public void setFanSpeed(int fanSpeed) {
		this.purFanSpeed = fanSpeed;
	}

	public void setAutoMode(boolean isEnabled) {
		this.purFanAutoMode = isEnabled ? 1 : 0;
	}

	public void setNightMode(boolean isEnabled) {
		this.purNightMode = isEnabled ? 1 : 0;
	}

	/**
	 * Clears only this local copy of the filter level to 0, which getFilterPercentage then reports
	 * as 0.
	 */
	public void setResetFilter(){
		this.purFilterLevel = 0;
	}

	public int getBatteryLevel() {
		return this.purBatteryLevel;
	}

	public int getFilterPercentage(){
		// Integer division by 10000 drops the remainder and the result is capped at 100: a level
		// of 523000 gives 52, while 1200000 gives 120 and is returned as 100.
		int filterPercentage = this.purFilterLevel/10000;
		return filterPercentage>100?100:filterPercentage;
	}

	public int getFanSpeed() {
		return purFanSpeed;
	}

	@Override
	public String toString() {
		// The OAD fields and isAutoModeAvailable are left out of this text.
		return "EssentialTelemetry{" +
				"purFanSpeed=" + purFanSpeed +
				", purFanAutoMode=" + purFanAutoMode +
				", purBatteryLevel=" + purBatteryLevel +
				", purPluggedIn=" + purPluggedIn +
				", purChargingStatus=" + purChargingStatus +
				", purFilterLevel=" + purFilterLevel +
				", purFilterInstalled=" + purFilterInstalled +
				", purNightMode=" + purNightMode +
				", purFWVersion='" + purFWVersion + '\'' +
				", purFWDate='" + purFWDate + '\'' +
				", purFWTag='" + purFWTag + '\'' +
				", purHWVersion='" + purHWVersion + '\'' +
				", trackerAddress='" + trackerAddress + '\'' +
				'}';
	}

	public String getFwVersion() {
		return purFWVersion;
	}

	public String getHwVersion() {
		return purHWVersion;
	}

	public String getFWTag() {
		return purFWTag;
	}

	public String getFwDate() {
		return purFWDate;
	}

	public boolean isAutoModeAvailable(){
		return isAutoModeAvailable;
	}

	public String getTrackerAddress(){
		return trackerAddress;
	}
}
