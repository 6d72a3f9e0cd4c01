/*
 * Shows a list of icon-and-text rows in the item_image_description layout, passing a tapped row's
 * item to the optional onItemSelected callback through the base adapter's click listener.
 */
package com.selmetix.app.base.adapter

import com.selmetix.app.R
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.databinding.ItemImageDescriptionBinding

class ImageTextAdapter(val onItemSelected: ((ImageTextAdapterItem) -> Unit)? = null) : WyndListAdapter<ImageTextAdapterItem>(
        { old, new ->
            old.drawableRes == new.drawableRes
                    && old.stringRes == new.stringRes
                    && old.string == new.string
        },
        { old, new -> true },
        { holder, item ->
            onItemSelected?.invoke(item)
        }
) {
    override fun bindViewForItem(item: ImageTextAdapterItem, holder: DataBindingViewHolder) {
        item.apply {
            (holder.binding as? ItemImageDescriptionBinding)?.apply {
                // A set stringRes takes precedence over string; with neither set, the text is
                // empty.
                deviceDescription.text = if (stringRes != null) { getString(stringRes) } else {
                    string ?: ""
                }
                deviceIcon.setImageDrawable(getDrawable(drawableRes))
            }
        }
    }

    override fun getItemViewForItem(item: ImageTextAdapterItem): Int {
        return R.layout.item_image_description
    }
}
