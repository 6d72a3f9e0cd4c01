/*
 * Finds the purifier paired with a tracker by its Bluetooth address and forwards the tracker's
 * PM2.5 reading through the given storage.
 */
package com.selmetix.app.services

import android.bluetooth.BluetoothDevice

import com.selmetix.app.application.App

suspend fun sendTrackerData(device: BluetoothDevice, storage: DeviceStorage, sensorPm25: Int) {
    val trackerAddress = device.address
    val essentialPaired = App.context.mainStore.essentialTrackerPairRepository.getEssentialPairedWith(trackerAddress)
    // Nothing is sent when there is no pairing or the paired device has no id.
    if (essentialPaired?.id != null) {
        storage.sendAqiDataToEssential(essentialPaired, sensorPm25, trackerAddress)
    }
}
