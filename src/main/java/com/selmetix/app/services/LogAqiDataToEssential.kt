/*
 * Sends a PM2.5 reading to a paired purifier through an optional controller, then logs the result.
 */
package com.selmetix.app.services

import android.util.Log

import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.services.wynd_essential.EssentialController

fun logAqiDataToEssential(controller: EssentialController?, sensorPm25: Int, trackerAddress: String, essentialPaired: Essential): Int {
    // With a null controller, the ?. call skips the send and success becomes null.
    val success = controller?.setPurifierFanSpeedPm25(sensorPm25)
    // Returns what Log.d returns, which is the number of bytes logged, not the send result.
    return Log.d(DeviceStorage.TAG, "send sensorPm25: $sensorPm25 from TR: $trackerAddress to PL: ${essentialPaired.id} success: $success")
}
