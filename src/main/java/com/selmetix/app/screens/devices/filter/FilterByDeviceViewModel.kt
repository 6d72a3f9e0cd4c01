/*
 * Merges three streams into one live data: the device list from the room repository, the location
 * list, and the search text. The devices are filtered by that text. Each call to observeIotDevices
 * builds a new mediator with its own captured state. Nothing is emitted until both lists have
 * arrived, and after that any source change re-runs the filter.
 */
package com.selmetix.app.screens.devices.filter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.group.groupdata.LocationWithRooms
import com.selmetix.app.model.helpermodel.MinIotDevice
import com.selmetix.app.repository.MainStore
import javax.inject.Inject

class FilterByDeviceViewModel @Inject constructor(val mainStore: MainStore) :
    WyndBaseViewModel() {
    /**
     * It starts as an empty string, so the list is unfiltered until the user types.
     */
    val searchByDeviceIdLiveData = MutableLiveData<String>().apply { value = "" }

    fun observeIotDevices() = MediatorLiveData<Pair<List<LocationWithRooms>, List<MinIotDevice>>>().apply {
        // These locals are captured by the source callbacks and hold the latest value from each
        // stream for this mediator only.
        var searchByDeviceId = ""
        var iotDevices : List<MinIotDevice>? = null
        var locations : List<LocationWithRooms>? = null
        fun handleDataChange()  {
            val localIotDevices = iotDevices
            val localLocations = locations
            if (localIotDevices != null && localLocations != null){
                value = Pair(
                    localLocations,
                    localIotDevices.filter {
                        // A blank query, whether empty or only whitespace, keeps every device.
                        // Otherwise the match is a case-insensitive substring test, so "ab"
                        // matches "XAB12", and devices with a null iotId are dropped.
                        if (searchByDeviceId.isBlank())
                            true
                        else
                            it.iotId?.contains(other = searchByDeviceId, ignoreCase = true) == true
                    }
                )
            }
        }

        addSource(mainStore.roomRepository.observeRoomsWithMinIotDevices()){
            iotDevices = it
            handleDataChange()
        }
        addSource(mainStore.locationRepository.observeLocationsWithRooms()) { lo ->
            locations = lo
            handleDataChange()
        }
        addSource(searchByDeviceIdLiveData){
            // An unchanged query is ignored. The initial empty value therefore triggers no work,
            // and repeated identical text does not re-emit.
            if (it != searchByDeviceId){
                searchByDeviceId = it
                handleDataChange()
            }
        }
    }
}
