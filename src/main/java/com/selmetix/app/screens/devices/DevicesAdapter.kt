/*
 * Binds a RecyclerView list that mixes room cards and location headers, using two diff lambdas
 * handed to WyndListAdapter to decide item identity and content equality. Each item's layoutRes
 * serves as its view type, and bindViewForItem binds a holder only when its binding class matches
 * the item's class. Room cards set up a nested SmartDevicesAdapter on every bind. All user actions
 * go out through the five callbacks given to the constructor.
 */
package com.selmetix.app.screens.devices

import androidx.core.content.ContextCompat
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.adapter.WyndListAdapter
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.databinding.ItemLocationBinding
import com.selmetix.app.databinding.ItemSmartBinding
import com.selmetix.app.model.group.groupdata.Location
import com.selmetix.app.model.group.groupdata.RoomType
import com.selmetix.app.model.helpermodel.MinIotDevice
import com.selmetix.app.model.helpermodel.RoomMinInfo
import com.selmetix.app.model.helpermodel.RoomWithIOTMinDevices
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.utils.extensions.orIfNullOrBlank
import com.selmetix.app.utils.view_utils.visibleIf

/**
 * In the identity lambda, && binds tighter than ||, so two rooms whose roomMinInfo is null both
 * have a null roomId and count as the same item.
 */
class DevicesAdapter(
    val onDeviceClicked: (MinIotDevice) -> Unit,
    val onPickSmartModeClicked: (RoomMinInfo) -> Unit,
    val onAlertClicked: (MinIotDevice) -> Unit,
    val onRoomEditIconTapped: (RoomMinInfo, Boolean) -> Unit,
    val onLocationEditIconTapped: (Location) -> Unit
) : WyndListAdapter<DevicesItem>(
    // Same item: same layout and same room id or same location
    { oldItem, newItem ->
        oldItem.layoutRes == newItem.layoutRes &&
                (oldItem is RoomWithIOTMinDevices
                        && newItem is RoomWithIOTMinDevices
                        && oldItem.roomMinInfo?.roomId == newItem.roomMinInfo?.roomId
                        || oldItem is LocationItem
                        && newItem is LocationItem
                        && oldItem.location == newItem.location)
    },
    // Same contents: room contents match, or location and edit mode match
    { oldItem, newItem ->
        oldItem is RoomWithIOTMinDevices
                && newItem is RoomWithIOTMinDevices
                && oldItem.hasSameContentsAs(newItem)
                || oldItem is LocationItem
                && newItem is LocationItem
                && oldItem.location == newItem.location
                && oldItem.isEditMode == newItem.isEditMode
    }
) {
    // Returning layoutRes as the view type ties each item class to the binding that
    // bindViewForItem later checks for.
    override fun getItemViewForItem(item: DevicesItem): Int =
        item.layoutRes

    // If the binding and item classes don't match, the holder is left as it was.
    override fun bindViewForItem(item: DevicesItem, holder: DataBindingViewHolder) {
        if (holder.binding is ItemSmartBinding && item is RoomWithIOTMinDevices) {
            setupViewFor(item, holder.binding)
        } else if (holder.binding is ItemLocationBinding && item is LocationItem) {
            holder.binding.locationNameTextView.text =
                item.location?.locationName.orIfNullOrBlank("Default Home")
            val locationType = item.location?.locationType
            holder.binding.editIcon.visibleIf(item.isEditMode)
            holder.binding.editIcon.setOnClickListener { item.location?.run { onLocationEditIconTapped(this) } }
            // The icon goes in the start compound-drawable slot, with the home icon used when the
            // location type is null.
            holder.binding.locationIcon.setCompoundDrawablesWithIntrinsicBounds(
                locationType?.drawableRes ?: R.drawable.ic_location_home, 0, 0, 0
            )
        }
    }

    private fun setupViewFor(item: RoomWithIOTMinDevices, binding: ItemSmartBinding) {
        // A null roomMinInfo counts as disconnected.
        val isMqttConnected = item.roomMinInfo?.mqttIsConnected == true

        binding.roomNameTextView.text =  item.roomMinInfo?.roomName.orIfNullOrBlank(
                App.context.getString(R.string.device_no_room)
            )

        binding.bedroomIcon.setImageDrawable(
            ContextCompat.getDrawable(
                App.context,
                (item.roomMinInfo?.roomType ?: RoomType.OTHER).iconResId
            )
        )

        binding.editIcon.visibleIf(item.isEditMode)
        binding.editIcon.setOnClickListener {
            item.roomMinInfo?.run {
                // The second argument is true only when the room has at least one device.
                onRoomEditIconTapped(this, !item.iotDevices.isNullOrEmpty())
            }
        }
        // Only rooms with an id get a smart-mode selector.
        binding.smartModeSelector.visibleIf(item.roomMinInfo?.roomId != null)

        val optimizationType = item.roomMinInfo?.optimizationType ?: OptimizationType.UNKNOWN
        binding.smartModeSelectorText.text = if (isMqttConnected) optimizationType.title
        else App.context.getString(R.string.v2_shared_activity_connecting_wynd_cloud)
        binding.smartModeSelectorImage.visibleIf(isMqttConnected)
        // Resource 0 clears any image left over from an earlier bind.
        binding.smartModeSelectorImage.setImageResource(if (isMqttConnected) optimizationType.iconImageRes else 0)

        binding.smartModeSelector.setOnClickListener {
            item.roomMinInfo?.run {
                // This reads the flag again when clicked rather than using the isMqttConnected
                // captured at bind time.
                if (this.mqttIsConnected) {
                    onPickSmartModeClicked(this)
                }
            }
        }

        binding.connectivityProgressBar.visibleIf(!isMqttConnected)

        // A fresh nested adapter is built on each bind, so no device list is carried over from an
        // earlier room.
        val adapter = SmartDevicesAdapter(onDeviceClicked, onAlertClicked)
        binding.devicesRecyclerView.adapter = adapter
        if (!isMqttConnected) {
            // This writes to the item's own device objects, so connected stays false on them after
            // binding.
            item.iotDevices.forEach { device ->
                device.connected = false
            }
        }
        adapter.submitList(item.iotDevices)
    }

}
