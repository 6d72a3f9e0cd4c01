package com.selmetix.app.screens.devices

import com.selmetix.app.model.group.groupdata.Location

/**
 * Opens the edit sheet of a location once it is known whether devices sit in it (a location with
 * devices cannot be deleted). Runs on the main thread.
 */
internal fun updateLocationDevices(locationHasDevices: Boolean, location: Location, fragment: DevicesFragment) =
    EditLocationSheetAction(locationHasDevices, location, fragment).invoke()
