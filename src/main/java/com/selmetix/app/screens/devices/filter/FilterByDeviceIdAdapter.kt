/*
 * List adapter that shows location rows and device rows, taking each row's layout from the item's
 * layoutRes. The diff treats two rows as the same item only when their layouts match and their
 * location ids or iotIds match, and it compares contents by data-class equality. Tapping a device
 * card passes that row's MinIotDevice to onDeviceClicked.
 */
package com.selmetix.app.screens.devices.filter

import com.selmetix.app.base.adapter.WyndListAdapter
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.databinding.ItemLocationBinding
import com.selmetix.app.databinding.ItemSearchDeviceBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.helpermodel.MinIotDevice
import com.selmetix.app.utils.extensions.orIfNullOrBlank

class FilterByDeviceIdAdapter(val onDeviceClicked: (MinIotDevice) -> Unit) : WyndListAdapter<FilterByDeviceIdItem>(
    areItemsTheSame = { oldItem, newItem ->
        oldItem.layoutRes == newItem.layoutRes && when {
            oldItem is FilterByDeviceIdAdapterLocationItem && newItem is FilterByDeviceIdAdapterLocationItem -> {
                oldItem.location?.id == newItem.location?.id
            }
            // Two device rows whose iotIds are both null count as the same item, since null ==
            // null. A location row and a device row never match.
            oldItem is FilterByDeviceIdAdapterDevice && newItem is FilterByDeviceIdAdapterDevice -> {
                oldItem.minIotDevice?.iotId == newItem.minIotDevice?.iotId
            }
            else -> false
        }
    },
    areContentsTheSame = { oldItem, newItem -> oldItem == newItem }
) {

    override fun getItemViewForItem(item: FilterByDeviceIdItem): Int {
        return item.layoutRes
    }

    override fun bindViewForItem(item: FilterByDeviceIdItem, holder: DataBindingViewHolder) {
        // A row is bound only when its binding class fits the item type; any other pairing is left
        // untouched.
        when {
            holder.binding is ItemLocationBinding && item is FilterByDeviceIdAdapterLocationItem -> {
                val binding = holder.binding as ItemLocationBinding

                // Sets only the start drawable, and 0 clears it when the location or its type is
                // missing.
                binding.locationIcon.setCompoundDrawablesWithIntrinsicBounds(
                    item.location?.locationType?.drawableRes ?: 0,
                    0,
                    0,
                    0
                )
                binding.locationNameTextView.text = item.location?.locationName.orIfNullOrBlank("?")
            }
            holder.binding is ItemSearchDeviceBinding && item is FilterByDeviceIdAdapterDevice -> {
                val binding = holder.binding as ItemSearchDeviceBinding
                // For example, a room named Kitchen becomes "(Kitchen)". With no room this is
                // empty, so the name ends in a trailing space.
                val roomName = item.minIotDevice?.roomName?.let { "($it)" } ?: ""
                binding.deviceName.text =
                    "${item.minIotDevice?.iotId ?: DeviceType.WyndUnknown} $roomName"
                binding.deviceImage.setImageResource(
                    item.minIotDevice?.deviceType?.drawableRes ?: DeviceType.WyndUnknown.drawableRes
                )

                binding.searchMaterialCard.setOnClickListener {
                    (item as? FilterByDeviceIdAdapterDevice)?.minIotDevice?.let(onDeviceClicked)
                }
            }
            else -> Unit
        }
    }
}
