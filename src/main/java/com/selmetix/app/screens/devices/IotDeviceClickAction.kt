/*
 * A zero-argument action that, when invoked, sends its stored device to the fragment's click
 * handler.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.model.helpermodel.MinIotDevice

internal class IotDeviceClickAction(
    private val fragment: DevicesFragment,
    private val device: MinIotDevice
) : () -> Unit {

    override fun invoke() = fragment.handleOnIotDeviceClicked(device)

}
