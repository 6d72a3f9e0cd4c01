/*
 * Reconciles the device cards on the devices screen with a map from device type to MAC strings,
 * holding the fragment's card mutex for the whole pass. The add and remove lists are computed on
 * the calling dispatcher; the view changes then run on the main thread. There, missing cards are
 * added in display sort order, cards whose MAC is no longer listed are dropped, and any child view
 * whose id is not a value of devicesViewIds is swept out. devicesViewIds maps each shown MAC to
 * its view id.
 */
package com.selmetix.app.screens.devices

import android.util.Log
import com.selmetix.app.model.device.DeviceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class DeviceListUpdater(private val fragment: DevicesFragment,private val devicesByType: Map<DeviceType, List<String>>) {

    suspend operator fun invoke() {
        // The lock is held across the switch to the main thread, so another holder of
        // mutexAddingDeviceCard cannot change the cards between computing the lists and applying
        // them.
        fragment.mutexAddingDeviceCard.withLock {

            //collect all devices from API
            val devicesMACSFromAPI: HashSet<String> = mutableListOf<String>().apply {
                devicesByType.forEach {
                    this += it.value
                }
            }.toHashSet()


            //getting IDs of devices that should be removed
            val devicesToRemove = fragment.devicesViewIds.filterKeys { !devicesMACSFromAPI.contains(it) }
            //getting API devices which not shown on UI
            val devicesToAdd = devicesByType.map { devicesList ->
                devicesList.value.mapNotNull {
                    if (fragment.devicesViewIds.containsKey(it)) null
                    else Pair(devicesList.key, it)
                }
            }.flatten()

            // Views may only be changed on the main thread.
            withContext(Dispatchers.Main) {
                // sortedBy is stable, so devices with equal sort order keep the order they had in
                // the map.
                devicesToAdd
                    .sortedBy { it.first.getDeviceDisplayViewSortOrder() }
                    .forEach {
                        //TRACK_TEST
                        if (it.first == DeviceType.WyndTracker) {
                            Log.d("TAG, ", "TRACKER TOR ADD: ${it.second}")
                        }
                        fragment.showDevice(it.first, it.second) }

                devicesToRemove.forEach {
                    //TRACK_TEST
                    Log.d("TAG, ", "TRACKER TOR EMOVEEE: ${it.key}")
                    //cut from devicesViewIds
                    fragment.devicesViewIds.remove(it.key)
                    fragment.removeDevice(it.value)
                }

                //remove views on screen whose id is no longer tracked in devicesViewIds
                val devicesFragmentLl = fragment.binding.devicesFragmentLl
                // Example: if the layout holds children with ids 5, 7 and 9 and the map's values
                // are {5, 9}, only view 7 is removed.
                val visibleDevices = fragment.devicesViewIds.values.toHashSet()
                val devicesViewOnScreen = (0 until devicesFragmentLl.childCount).map { index -> devicesFragmentLl.getChildAt(index).id }
                devicesViewOnScreen.filter { !visibleDevices.contains(it) }.forEach {
                    fragment.removeDevice(it)
                }
            }
        }
    }
}
