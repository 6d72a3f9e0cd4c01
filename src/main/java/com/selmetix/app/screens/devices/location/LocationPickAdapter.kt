/*
 * Shows location choices as rows that all use the same layout. Taps and long presses report back
 * with each row's wrapped object rather than the row item itself.
 */
package com.selmetix.app.screens.devices.location

import com.selmetix.app.R
import com.selmetix.app.base.adapter.WyndListAdapter
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.databinding.ViewHaloRoomRowBinding

class LocationPickAdapter(
    val onItemSelected: ((Any) -> Unit)? = null,
    val onLongClickListener: ((Any) -> Unit)? = null
) : WyndListAdapter<LocationPickAdapterItem>({ oldItem, newItem ->
    oldItem.any == newItem.any
}, { oldItem, newItem ->
    oldItem.isSelected == newItem.isSelected
            && oldItem.name == newItem.name
}, { _, item ->
    onItemSelected?.invoke(item.any)
}) {

    override fun getItemViewForItem(item: LocationPickAdapterItem): Int {
        return R.layout.view_halo_room_row
    }

    override fun bindViewForItem(item: LocationPickAdapterItem, holder: DataBindingViewHolder) {
        (holder.binding as? ViewHaloRoomRowBinding)?.let { binding ->
            binding.deviceLocation.setItem(item.name, item.drawableRes, item.isSelected)
            binding.deviceLocation.isSelected = item.isSelected
            binding.root.setOnLongClickListener {
                onLongClickListener?.invoke(item.any)
                // Returning true marks the long press as handled.
                true
            }
        }
    }
}
