/*
 * Binds a list of IoT devices to smart-device rows, and sends row taps and alert taps to the two
 * callbacks given at construction. Rows are matched by iotId, and their contents are compared with
 * hasSameContentsAs. Each row is coloured by connection state. The alert area is shown only for
 * connected devices whose settings differ from optimization, and battery visibility and fill
 * follow the state that BatteryLifeState picks.
 */
package com.selmetix.app.screens.devices

import androidx.core.content.ContextCompat
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.adapter.WyndListAdapter
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.databinding.ItemSmartDeviceBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.helpermodel.MinIotDevice
import com.selmetix.app.utils.extensions.roundToIntOrZero
import com.selmetix.app.utils.view_utils.visibleIf

class SmartDevicesAdapter(
    val onDeviceClicked: (MinIotDevice) -> Unit,
    val onAlertClicked: (MinIotDevice) -> Unit
) : WyndListAdapter<MinIotDevice>(
    { old, new -> old.iotId == new.iotId },
    { old, new -> old.hasSameContentsAs(new) }
) {

    // A row whose binding is not an ItemSmartDeviceBinding is left unbound; the run block only
    // yields Unit.
    override fun bindViewForItem(item: MinIotDevice, holder: DataBindingViewHolder) =
        (holder.binding as? ItemSmartDeviceBinding)?.let { bindItem(item, it) } ?: run {}

    private fun bindItem(minIotDevice: MinIotDevice, it: ItemSmartDeviceBinding) {
        // A null connected flag counts as disconnected, so null and false both get the blue-grey
        // look.
        val areEqual = minIotDevice.connected == true
        with(it) {
            root.setOnClickListener { onDeviceClicked(minIotDevice) }
            // The battery area needs both a connected device and the WyndHalo type.
            batteryLayout visibleIf (areEqual && minIotDevice.deviceType == DeviceType.WyndHalo)
            val color = ContextCompat.getColor(App.context, if (areEqual) R.color.tealish else R.color.blue_grey)
            batteryView.setColorInt(color)
            batteryTv.setTextColor(color)
            deviceName.setTextColor(color)
            // A null settsEqualOptimization hides the alerts, just as true does.
            alertsContainer visibleIf (minIotDevice.settsEqualOptimization == false
                    && minIotDevice.connected == true)
            alertsContainer.setOnClickListener { onAlertClicked(minIotDevice) }
            // 250 is the fallback when the device reports no battery level
            with(minIotDevice.batterySoc?.roundToIntOrZero() ?: 250) {
                val batteryLifeState = BatteryLifeState.getCorrectBatteryLifeState(
                    this,
                    (minIotDevice.charging == true)
                )
                // Only the battery-level and charging states show the gauge and text, though the
                // text is still set when hidden.
                val visible =
                    batteryLifeState == BatteryLifeState.BATTERY_LEVEL || batteryLifeState == BatteryLifeState.CHARGING
                batteryView visibleIf visible
                batteryTv visibleIf visible
                batteryView.updatePercentage(batteryLifeState, this)
                batteryTv.text = App.context.getString(R.string.number_percent, this)
            }
            deviceName.text = minIotDevice.deviceType.friendlyName
            deviceImage.setImageDrawable(minIotDevice.deviceType.getConnectedDisconnectedIcon(areEqual))
        }
    }

    override fun getItemViewForItem(item: MinIotDevice) = R.layout.item_smart_device

}
