package com.selmetix.app.screens.devices.update_room

import androidx.core.content.ContextCompat
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.adapter.WyndListAdapter
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.databinding.ItemBottomSheetOptionBinding

/**
 * The rows of a SimpleBottomSheet: an icon and a text in the item's colour, a check on the selected
 * row. A tap hands the row's item (such as an EditOption) to the listener.
 */
class SimpleBottomSheetAdapter(onClickListener: ((Any) -> Unit)?) : WyndListAdapter<SimpleBottomSheetItem>(
        { old, new -> old.item == new.item },
        { old, new -> old == new },
        { _, item -> onClickListener?.invoke(item.item) }
) {
    override fun bindViewForItem(item: SimpleBottomSheetItem, holder: DataBindingViewHolder) {
        (holder.binding as? ItemBottomSheetOptionBinding)?.apply {
            textView.setCompoundDrawablesWithIntrinsicBounds(item.startIcon, 0, 0, 0)
            textView.text = item.text
            textView.setTextColor(ContextCompat.getColor(App.context, item.itemColorRes))
            endIcon.setImageResource(if (item.isSelected) R.drawable.ic_check else 0)
        }
    }

    override fun getItemViewForItem(item: SimpleBottomSheetItem): Int = R.layout.item_bottom_sheet_option
}
