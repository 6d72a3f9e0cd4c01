/*
 * Builds the request body for the purifier version check from Essential telemetry; the snake_case
 * field names match the keys the getters expose. The constructor fills the fields only when
 * purFWVersion is non-empty, and otherwise all three stay null. For example "1.2 (57) beta" sends
 * "57", while "1.2" or "1.2 ()" sends "34".
 */
package com.selmetix.app.services.bluetooth.oad.essential;

import android.content.Context;

import com.selmetix.app.model.device.ble.Essential;
import com.selmetix.app.services.bluetooth.oad.CheckUpdateRequest;

import org.apache.commons.lang3.StringUtils;

public class PurifierCheckUpdateRequest extends CheckUpdateRequest {

	private String purifier_fw_version;
	private String purifier_hw_version;
	private String purifier_fw_tag;

	public PurifierCheckUpdateRequest(Context context, Essential essentialTelemetry) {
		super(context);

		/*
		 The firmware version sent is the text between the first pair of parentheses
		 of purFWVersion, or "34" when there is none.
		*/

		String fwVersion = essentialTelemetry.getPurFWVersion();
		if (fwVersion != null && !fwVersion.isEmpty()) {
			// substringBetween returns null when there is no matching "(" and ")" pair, and the
			// next line turns that and an empty result into "34".
			String versionUponFirstOccurrence = StringUtils.substringBetween(fwVersion, "(", ")");
			versionUponFirstOccurrence = versionUponFirstOccurrence == null || versionUponFirstOccurrence.isEmpty() ? "34" : versionUponFirstOccurrence;

			this.purifier_fw_version = versionUponFirstOccurrence;
			this.purifier_hw_version = essentialTelemetry.getPurHWVersion();
			// Within this request the tag is always "none", even when the telemetry has a firmware
			// tag.
			this.purifier_fw_tag = "none";
		}
	}

	public String getPurifier_fw_version() {
		return purifier_fw_version;
	}

	public void setPurifier_fw_version(String purifier_fw_version) {
		this.purifier_fw_version = purifier_fw_version;
	}

	public String getPurifier_hw_version() {
		return purifier_hw_version;
	}

	public void setPurifier_hw_version(String purifier_hw_version) {
		this.purifier_hw_version = purifier_hw_version;
	}

	public String getPurifier_fw_tag() {
		return purifier_fw_tag;
	}

	public void setPurifier_fw_tag(String purifier_fw_tag) {
		this.purifier_fw_tag = purifier_fw_tag;
	}
}
