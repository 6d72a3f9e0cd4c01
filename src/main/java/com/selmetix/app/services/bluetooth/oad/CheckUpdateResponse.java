/*
 * Holds the server's reply to a firmware version check. The @Parcel BEAN setting makes Parceler
 * copy it through the getters and setters, which is why the generated wrapper reads and writes
 * each field only through them. Getter names differ from field names, for example
 * getPurifierVersion returns the purifier field.
 */
package com.selmetix.app.services.bluetooth.oad;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class CheckUpdateResponse {

	/**
	 * EssentialOADManager treats the value "ok" as up to date and otherwise passes it on as the
	 * version to download.
	 */
	private String purifier;
	private String tracker;
	private List<String> pre_log;
	private List<String> post_log;
	/**
	 * Boxed so that an absent value stays null instead of becoming false.
	 */
	private Boolean needs_ble_reset;

	public String getPurifierVersion() {
		return purifier;
	}

	public void setPurifierVersion(String purifier) {
		this.purifier = purifier;
	}

	public String getTracker() {
		return tracker;
	}

	public void setTracker(String tracker) {
		this.tracker = tracker;
	}

	public List<String> getPreLog() {
		return pre_log;
	}

	public void setPreLog(List<String> pre_log) {
		this.pre_log = pre_log;
	}

	public List<String> getPostLog() {
		return post_log;
	}

	public void setPostLog(List<String> post_log) {
		this.post_log = post_log;
	}

	public Boolean getNeedsBleReset() {
		return needs_ble_reset;
	}

	public void setNeedsBleReset(Boolean needs_ble_reset) {
		this.needs_ble_reset = needs_ble_reset;
	}

	@Override
	public String toString() {
		return "CheckUpdateResponse{" +
				"purifier='" + purifier + '\'' +
				", tracker='" + tracker + '\'' +
				", pre_log=" + pre_log +
				", post_log=" + post_log +
				", needs_ble_reset=" + needs_ble_reset +
				'}';
	}
}
