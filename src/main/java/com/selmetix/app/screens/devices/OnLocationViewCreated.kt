/*
 * Asks the view model whether a location has devices, using the calling coroutine's context. It
 * then switches to the main thread to update that location's views, passing the fragment itself.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.model.group.groupdata.Location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DevicesFragment.onLocationViewCreated(location: Location) {

    val locationHasDevices = viewModel.locationHasDevices(location.id)

    withContext(Dispatchers.Main) {
        updateLocationDevices(locationHasDevices, location, this@onLocationViewCreated)
    }

}
