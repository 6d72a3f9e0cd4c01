/*
 * Base type for device-list rows; each subclass fixes its row layout resource.
 */
package com.selmetix.app.screens.devices

import androidx.annotation.LayoutRes

abstract class DevicesItem(@LayoutRes val layoutRes: Int)
