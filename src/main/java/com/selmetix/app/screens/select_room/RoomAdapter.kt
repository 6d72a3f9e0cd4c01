/*
 * Lists rooms, one row each with name, type icon and selected state, and passes tapped or
 * long-pressed rooms to optional callbacks.
 */
package com.selmetix.app.screens.select_room

import com.selmetix.app.R
import com.selmetix.app.base.adapter.WyndListAdapter
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.databinding.ViewHaloRoomRowBinding
import com.selmetix.app.model.group.groupdata.Room

/**
 * The base adapter matches rows by room id, treats a row as unchanged while selection and name
 * stay equal, and sends taps to onItemSelected.
 */
class RoomAdapter(
    val onItemSelected: ((Room) -> Unit)? = null,
    val onLongClickListener: ((Room) -> Unit)? = null
) : WyndListAdapter<RoomAdapterItem>(
    { old, new -> old.room.id == new.room.id },
    { old, new -> old.isSelected == new.isSelected && old.room.roomName == new.room.roomName },
    { _, item -> onItemSelected?.invoke(item.room) }
) {
    override fun getItemViewForItem(item: RoomAdapterItem): Int = R.layout.view_halo_room_row

    override fun bindViewForItem(item: RoomAdapterItem, holder: DataBindingViewHolder) {
        (holder.binding as? ViewHaloRoomRowBinding)?.apply {
            deviceLocation.setItem(
                item.room.roomName,
                item.room.roomType.iconResId,
                item.isSelected
            )
            deviceLocation.setSelected(item.isSelected)
            // Returning true consumes the long press, so no tap fires after it, even when no
            // callback is set.
            root.setOnLongClickListener {
                onLongClickListener?.invoke(item.room)
                true
            }
        }
    }
}
