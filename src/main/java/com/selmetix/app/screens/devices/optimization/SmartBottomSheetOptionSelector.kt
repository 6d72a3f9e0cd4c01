/*
 * Shows a bottom sheet listing the optimization options for one room and highlights the option the
 * room currently uses. When the view is created, it gets the view model, attaches an adapter that
 * carries the caller's click callback, and then loads the room in a coroutine. The buttons are
 * wired and the list is built only once that room is found. Each call to updateOptionItems reads
 * the sheet state and room from the view model and submits a new item list, so a state toggle
 * rebuilds every row. roomId must be set before the view is created, or reading it throws.
 */
package com.selmetix.app.screens.devices.optimization

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.adapter.WyndListAdapter
import com.selmetix.app.base.adapter.holder.DataBindingViewHolder
import com.selmetix.app.base.fragment.WyndBaseBottomSheetFragment
import com.selmetix.app.databinding.BottomSheetSmartOptionsBinding
import com.selmetix.app.databinding.ItemBottomSheetOptionBinding
import com.selmetix.app.model.optimization.OptimizationType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dialog to show a sliding option list. The edit button lets the user toggle the sheet between its states.
 */
class SmartBottomSheetOptionSelector : WyndBaseBottomSheetFragment<BottomSheetSmartOptionsBinding>() {

    override val layoutResId: Int = R.layout.bottom_sheet_smart_options
    lateinit var viewModel: SmartBottomSheetOptionSelectorViewModel
    lateinit var roomId: String


    var adapter: BottomSheetSmartOptionsAdapter? = null
    /**
     * Read only once, when the adapter is built in onViewCreated, so a value assigned after that
     * does not reach the rows.
     */
    var onClickListener: ((OptimizationOptionAdapterItem) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        viewModel = viewModelProvider.get(SmartBottomSheetOptionSelectorViewModel::class.java)

        // Passes the callback held by the fragment at this moment to the adapter, which calls it
        // with the tapped item.
        adapter = BottomSheetSmartOptionsAdapter(onClickListener = onClickListener)
        binding.recyclerView.adapter = adapter

        launch {
            // If no room matches roomId, no button gets a listener and no list is submitted, so
            // the sheet stays empty.
            viewModel.getRoom(roomId)?.let {
                viewModel.room = it
                // The binding views are touched only on the main thread, so wiring the listeners
                // and building the first list switch there.
                withContext(Dispatchers.Main) {
                    binding.editOptimizations.setOnClickListener {
                        // Each tap moves the shared state to its followingState and rebuilds the
                        // list, so the row icons and highlight follow the new state.
                        viewModel.bottomSheetState = viewModel.bottomSheetState.followingState
                        updateOptionItems()
                    }
                    binding.cancel.setOnClickListener {
                        dismiss()
                    }
                    updateOptionItems()
                }
            }
        }
    }

    /**
     * MANUAL appears only in SELECT state, and isSelected is true for the row whose type equals
     * the room's optimizationType.
     */
    private fun updateOptionItems() {
        // Update the toggle button for the current state
        val state = viewModel.bottomSheetState
        // The toggle shows the current state's oppositeIcon and backStringRes, so it is refreshed
        // together with the rows.
        binding.editOptimizations.setCompoundDrawablesWithIntrinsicBounds(state.oppositeIcon, 0, 0, 0)
        binding.editOptimizations.text = App.context.getString(state.backStringRes)

        // All options
        val optionList = OptimizationType.getValidOptions()
                // Only show manual in select mode
                .filter { (it == OptimizationType.MANUAL && state != OptimizationBottomSheetState.SELECT).not() }

        // Find current selected
        val currentOption = viewModel.room?.optimizationType

        // Map into adapterItems
        val adapterItemList = optionList.map { option ->
            OptimizationOptionAdapterItem(
                    optimizationBottomSheetState = state,
                    optimizationType = option,
                    isSelected = option == currentOption
            )
        }

        // Submit
        adapter?.submitList(adapterItemList)
    }

    /**
     * Used to display the valid options of [OptimizationType]
     */
    class BottomSheetSmartOptionsAdapter(
            var onClickListener: ((OptimizationOptionAdapterItem) -> Unit)? = null
    ) : WyndListAdapter<OptimizationOptionAdapterItem>(
            areItemsTheSame = { oldItem, newItem ->
                oldItem.optimizationType == newItem.optimizationType
            },
            areContentsTheSame = { oldItem, newItem ->
                oldItem.optimizationType.imageRes == newItem.optimizationType.imageRes &&
                        oldItem.optimizationType.title == newItem.optimizationType.title &&
                        oldItem.optimizationBottomSheetState == newItem.optimizationBottomSheetState &&
                        oldItem.isSelected == newItem.isSelected
            },
            onItemClickListener = { _, item ->
                onClickListener?.invoke(item)
            }
    ) {

        // Rows count as unchanged only if image, title, sheet state and selection all match, so a
        // state change redraws every row.
        override fun bindViewForItem(item: OptimizationOptionAdapterItem, holder: DataBindingViewHolder) {
            val binding = holder.binding

            // A binding of any other type leaves the row unbound.
            if (binding is ItemBottomSheetOptionBinding) {
                binding.textView.run {
                    setCompoundDrawablesWithIntrinsicBounds(item.optimizationType.iconImageRes, 0, 0, 0)
                    text = item.optimizationType.title
                }
                binding.endIcon.setImageResource(item.optimizationBottomSheetState.drawableRes)
                // Only a selected row in SELECT state gets the tinted background. In every other
                // state the selected row stays transparent.
                binding.itemBackground.setBackgroundResource(
                        if (item.optimizationBottomSheetState == OptimizationBottomSheetState.SELECT && item.isSelected) {
                            R.color.greeny_blue_30
                        } else {
                            android.R.color.transparent
                        }
                )
            }

        }

        // Every item uses this one layout, which is why bindViewForItem expects
        // ItemBottomSheetOptionBinding.
        override fun getItemViewForItem(item: OptimizationOptionAdapterItem): Int = R.layout.item_bottom_sheet_option

    }

}
