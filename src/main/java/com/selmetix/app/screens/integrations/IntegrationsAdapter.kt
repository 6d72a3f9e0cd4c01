/*
 * Shows each IntegrationOption as a settings row with its logo and title, and passes a tapped
 * option to the optional click callback.
 */
package com.selmetix.app.screens.integrations

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.selmetix.app.R
import com.selmetix.app.base.adapter.WyndListAdapter
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.databinding.ItemSettingsBinding
import com.selmetix.app.utils.view_utils.invisible

/**
 * Items match by enum equality, and contents always count as unchanged because each option's row
 * comes from fixed resources, so a resubmitted list does not rebind existing rows.
 */
class IntegrationsAdapter(
    val onClickListener: ((IntegrationOption) -> Unit)? = null,
) : WyndListAdapter<IntegrationOption>(
    areItemsTheSame = { old, new -> old == new },
    areContentsTheSame = { _, _ -> true },
    onItemClickListener = { _, item -> onClickListener?.invoke(item) },
) {
    override fun bindViewForItem(item: IntegrationOption, holder: DataBindingViewHolder) {
        // A binding of any other type makes this return without binding the row.
        with(holder.binding as? ItemSettingsBinding ?: return) {
            startCircle.invisible()
            val logoParams = startIcon.layoutParams

            // The logo is sized to fill its parent; assigning layoutParams back makes the view
            // request a new layout.
            logoParams.height = MATCH_PARENT
            logoParams.width = MATCH_PARENT

            startIcon.setImageDrawable(item.drawable)
            startIcon.layoutParams = logoParams

            itemText.text = item.getTitle()
        }
    }

    override fun getItemViewForItem(item: IntegrationOption) = R.layout.item_settings
}
