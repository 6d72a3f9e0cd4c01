/*
 * A zero-argument action that, when invoked, passes its stored room info to the fragment's
 * smart-option handler.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.model.helpermodel.RoomMinInfo

internal class SmartOptionClickAction(
    private val fragment: DevicesFragment,
    private val info: RoomMinInfo
) : () -> Unit {

    override fun invoke() = fragment.handleOnSmartOptionClicked(info)

}
