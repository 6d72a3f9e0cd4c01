/*
 * A location row on the location layout; with no arguments, the location is null and edit mode is
 * off.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.R
import com.selmetix.app.model.group.groupdata.Location

data class LocationItem(val location: Location? = null, val isEditMode: Boolean = false) :
    DevicesItem(R.layout.item_location)
