package com.selmetix.app.services

import android.bluetooth.BluetoothDevice
import com.selmetix.app.application.App
import com.selmetix.app.model.device.ble.Essential
import com.selmetix.app.services.wynd_essential.EssentialController

/**
 * Hands a tracker's pm2.5 reading to the essential stored as paired with this tracker; nothing
 * happens when no essential is paired with it.
 */
suspend fun BluetoothDevice.sendTrackerDataToPlus(deviceStorage: DeviceStorage, sensorPm25: Int) {
    val essential = App.context.mainStore.essentialTrackerPairRepository.getEssentialPairedWith(address) ?: return
    deviceStorage.sendAqiDataToEssential(essential, sensorPm25, address)
}

/**
 * Sends the pm2.5 reading the essential sets its fan speed from in auto mode.
 */
fun EssentialController.sendAqiData(sensorPm25: Int) = setPurifierFanSpeedPm25(sensorPm25)

/**
 * Records which tracker the essential is following.
 */
fun Essential.trackingEssentialWithTracker(trackerAddress: String?) {
    this.trackerAddress = trackerAddress
}
