/*
 * Halo device model that Gson can map, with battery_soc read into batterySoc; haloHasSmeContent
 * adds the battery, charging and score fields to the shared comparison.
 */
package com.selmetix.app.model.helpermodel

import com.google.gson.annotations.SerializedName
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.device.FirmwareState
import java.util.UUID

/**
 * Without an explicit id, each instance gets a fresh random UUID, so two halos built from defaults
 * differ by id.
 */
data class IOTHaloMin(
    override var id: String = UUID.randomUUID().toString(),
    override var deviceType: DeviceType = DeviceType.WyndHalo,
    override var connected: Boolean? = null,
    override var firmwareState: FirmwareState? = null,
    override var roomId: String? = null,

    @SerializedName("battery_soc")
    var batterySoc: Double? = null,
    var charging: Boolean? = null,
    var score: Float? = null
) : BaseMinIOTDevice {
    /**
     * A null argument gives false; the shared fields and the three halo fields must all match.
     */
    fun haloHasSmeContent(otherBaseMinIOTDevice: IOTHaloMin?): Boolean {
        return otherBaseMinIOTDevice != null && this.hasSameContent(otherBaseMinIOTDevice) && this.batterySoc == otherBaseMinIOTDevice.batterySoc && this.charging == otherBaseMinIOTDevice.charging && this.score == otherBaseMinIOTDevice.score

    }
}
