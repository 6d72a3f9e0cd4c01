/*
 * Opens the edit-location bottom sheet for one location on the fragment's parent fragment manager,
 * passing whether the location has devices.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.model.group.groupdata.Location
import com.selmetix.app.model.group.groupdata.LocationType
import com.selmetix.app.screens.devices.location.EditLocationBottomSheetBuilder

internal class EditLocationSheetAction(
    private val locationHasDevices: Boolean,
    private val location: Location,
    private val fragment: DevicesFragment
) {

    /**
     * The title falls back to the type's name, then to an empty string, and a null type is sent as
     * UNKNOWN.
     */
    fun invoke() =
        EditLocationBottomSheetBuilder(
            locationHasDevices,
            location.id,
            location.locationName ?: location.locationType?.name.orEmpty(),
            location.locationType ?: LocationType.UNKNOWN
        ).build().show(fragment.parentFragmentManager, null)
}
