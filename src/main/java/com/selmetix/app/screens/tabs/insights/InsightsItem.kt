/*
 * Holds one insights device entry: address, type and optional room name.
 */
package com.selmetix.app.screens.tabs.insights

import com.selmetix.app.model.device.DeviceType

data class InsightsItem(
    val address: String,
    val deviceType: DeviceType,
    val roomName: String? = null
)
