/*
 * Base RecyclerView ListAdapter that diffs items on a background thread with the two comparison
 * lambdas passed in, and binds each row through a data-binding view holder. Subclasses pick a
 * layout per item in getItemViewForItem, which also serves as the view type, so onCreateViewHolder
 * can inflate that layout directly; they fill the views in bindViewForItem. Each submitted list is
 * also kept in itemList.
 */
package com.selmetix.app.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selmetix.app.application.App
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.utils.view_utils.disableQuickFollowingTaps

abstract class WyndListAdapter<T : Any>(
        areItemsTheSame: (T, T) -> Boolean,
        areContentsTheSame: (T, T) -> Boolean,
        var onItemClickListener: ((DataBindingViewHolder, T) -> Unit)? = null)
    : ListAdapter<T, DataBindingViewHolder>(AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return areItemsTheSame.invoke(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return areContentsTheSame.invoke(oldItem, newItem)
    }
}).build()) {

    // Holds the list as last passed to submitList, which can differ from what the differ shows
    // until its diff finishes.
    var itemList: List<T>? = null

    override fun submitList(list: List<T>?) {
        itemList = list
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return DataBindingViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return getItemViewForItem(getItem(position))
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val item = getItem(position)
        // Copied to a local so the smart cast to non-null holds inside the click lambda, and the
        // listener set at bind time is the one invoked.
        val onItemClickListener = this.onItemClickListener
        if (onItemClickListener != null) {
            holder.binding.root.setOnClickListener {
                onItemClickListener.invoke(holder, item)
                it.disableQuickFollowingTaps()
            }
        }
        bindViewForItem(item, holder)
    }

    abstract fun bindViewForItem(item: T, holder: DataBindingViewHolder)

    fun getString(stringRes: Int): String = App.context.getString(stringRes)

    fun getDrawable(drawableRes: Int?) = if (drawableRes == null) { null } else {
        ContextCompat.getDrawable(App.context, drawableRes)
    }

    abstract fun getItemViewForItem(item: T): Int
}
