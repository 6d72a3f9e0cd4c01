/*
 * A zero-argument action that, when invoked, asks the fragment to reset optimization settings for
 * its stored device.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.model.helpermodel.MinIotDevice

internal class ResetOptimizationAction(
    private val fragment: DevicesFragment,
    private val device: MinIotDevice
) : () -> Unit {

    override fun invoke() = fragment.handleOnResetOptimizationSettings(device)

}
