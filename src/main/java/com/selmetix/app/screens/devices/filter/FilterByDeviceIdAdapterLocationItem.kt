/*
 * Location row in the filter list, drawn with item_location. Its location may be null.
 */
package com.selmetix.app.screens.devices.filter

import com.selmetix.app.R
import com.selmetix.app.model.group.groupdata.Location

data class FilterByDeviceIdAdapterLocationItem(
    val location: Location? = null
) : FilterByDeviceIdItem(layoutRes = R.layout.item_location)
