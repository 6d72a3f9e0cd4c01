/*
 * Base bottom sheet that lists SimpleBottomSheetItem rows in the layout's recycler view.
 * Subclasses override onClickListener and submit rows to adapter after super.onViewCreated, which
 * builds the adapter from the listener at that moment.
 */
package com.selmetix.app.screens.devices.update_room

import android.os.Bundle
import android.view.View
import com.selmetix.app.R
import com.selmetix.app.base.fragment.WyndBaseBottomSheetFragment
import com.selmetix.app.databinding.FragmentBottomSheetBinding

abstract class SimpleBottomSheet : WyndBaseBottomSheetFragment<FragmentBottomSheetBinding>() {

    var adapter: SimpleBottomSheetAdapter? = null

    open var onClickListener: ((Any) -> Unit)? = null

    override val layoutResId: Int = R.layout.fragment_bottom_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SimpleBottomSheetAdapter(onClickListener)
        binding.recyclerView.adapter = adapter
    }
}
