/*
 * Device row in the filter list, drawn with item_search_device. Its device may be null.
 */
package com.selmetix.app.screens.devices.filter

import com.selmetix.app.R
import com.selmetix.app.model.helpermodel.MinIotDevice

data class FilterByDeviceIdAdapterDevice(
    val minIotDevice: MinIotDevice? = null
) : FilterByDeviceIdItem(layoutRes = R.layout.item_search_device)
