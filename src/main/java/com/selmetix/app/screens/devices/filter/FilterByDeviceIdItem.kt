package com.selmetix.app.screens.devices.filter

import androidx.annotation.LayoutRes

/**
 * An abstract class for different type of items to be used in [FilterByDeviceIdAdapter]
 */
abstract class FilterByDeviceIdItem(@LayoutRes val layoutRes: Int)
