/*
 * Shows the rooms of the shared view model's location as a selectable list and lets a long press
 * lead to room deletion. build puts the change-location flag into the arguments, and
 * createViewModel hands those arguments and the shared view model to SelectRoomViewModel.
 * onViewCreated sets the button's visibility, creates the adapter and only then starts observing,
 * because the observer submits lists to that adapter. Taps and long presses go to the view model,
 * which calls back into this fragment through ISelectRoomViewAction, for example
 * showDeleteRoomDialog.
 */
package com.selmetix.app.screens.select_room.select_room

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.viewmodel.GenericViewModelFactory
import com.selmetix.app.databinding.FragmentSelectRoomBinding
import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.screens.select_room.RoomAdapter
import com.selmetix.app.screens.select_room.RoomAdapterItem
import com.selmetix.app.screens.select_room.base.BaseRoomFragment
import com.selmetix.app.utils.view_utils.visibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectRoomFragment :
    BaseRoomFragment<SelectRoomViewModel.ISelectRoomViewAction, SelectRoomViewModel, FragmentSelectRoomBinding>(),
    SelectRoomViewModel.ISelectRoomViewAction {

    /**
     * Stays null until setupAdapter runs; the observer reaches it only through safe calls.
     */
    private var adapter: RoomAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_select_room

    companion object {
        /**
         * The key written here must match the one read in onViewCreated.
         */
        fun build(showChangeLocationButton: Boolean): SelectRoomFragment {
            return SelectRoomFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("SHOW_CHANGE_LOCATION_BUTTON", showChangeLocationButton)
                arguments = bundle
            }
        }
    }

    override fun createViewModel(): SelectRoomViewModel {
        return ViewModelProvider(this, object : GenericViewModelFactory<SelectRoomViewModel>() {
            override fun createInstance(): SelectRoomViewModel {
                // ViewModelProvider calls the factory only when this fragment's store has no
                // SelectRoomViewModel yet, so later instances reuse the arguments captured the
                // first time.
                return SelectRoomViewModel(arguments, retrieveSharedViewModel())
            }
        })[SelectRoomViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments is null the layout's own visibility stays; when only the key is missing,
        // getBoolean yields false and the button is hidden.
        this.arguments?.getBoolean("SHOW_CHANGE_LOCATION_BUTTON")?.let {
            binding?.changeLocationButton?.visibleIf(it)
        }
        setupAdapter()
        setupObservers()
    }

    private fun setupObservers() {
        launch {
            // The device's saved room is fetched once, before observing starts, and is the
            // fallback selection.
            val defaultRoom =
                viewModel?.getRoomSelectedFor(retrieveSharedViewModel().deviceId)?.id
            withContext(Dispatchers.Main) {
                viewModel?.observeRooms(retrieveSharedViewModel().locationId)
                    ?.observe(viewLifecycleOwner) {
                        // A new emission keeps the adapter's current pick. If room 7 is selected
                        // and the new list holds rooms 3 and 7, room 7 stays selected; if room 7
                        // is gone, no item is selected. defaultRoom is used only when nothing is
                        // selected yet, as on the first emission.
                        val idRoomSelected = adapter?.itemList?.find { item ->
                            item.isSelected
                        }?.room?.id ?: defaultRoom
                        adapter?.submitList(it.map { room ->
                            RoomAdapterItem(
                                room = room,
                                isSelected = room.id == idRoomSelected
                            )
                        })
                    }
            }
        }

        subscribeForLoading()
    }

    /**
     * Returns this fragment, so the view model's callbacks land in the overrides here.
     */
    override fun createViewActionHandler(): SelectRoomViewModel.ISelectRoomViewAction {
        return this
    }

    private fun setupAdapter() {
        adapter = RoomAdapter(
            onItemSelected = { viewModel!!.onHaloRoomClicked(it) },
            onLongClickListener = { viewModel!!.onLongHaloRoomClicked(it) }
        )

        // Disable change animations
        (binding!!.roomRv.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false

        binding!!.roomRv.layoutManager = LinearLayoutManager(context)
        binding!!.roomRv.isNestedScrollingEnabled = false
        binding!!.roomRv.adapter = adapter
    }

    override fun showDeleteRoomDialog(item: Room) {
        launch {
            var hasDevicesInRoom = false
            // With a null id the device check is skipped, so hasDevicesInRoom stays false and the
            // dialog is shown.
            if (item?.id != null) {
                hasDevicesInRoom = viewModel?.devicesInRoom(item.id) ?: false
            }
            withContext(Dispatchers.Main) {
                // A room that still holds devices only gets a toast; it can reach
                // onRoomDeleteAccepted only through the dialog's positive button.
                if (hasDevicesInRoom) {
                    Toast.makeText(
                        App.context,
                        App.context.getString(R.string.please_remove_devices_from_room_to_delete),
                        Toast.LENGTH_LONG
                    ).show()
                } else
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.select_room_delete_title)
                        .setMessage(R.string.select_room_delete_room_message)
                        .setPositiveButton(
                            R.string.select_room_delete
                        ) { _, _ ->
                            if (item != null) {
                                viewModel?.onRoomDeleteAccepted(item)
                            }
                        }
                        .setNegativeButton(R.string.cancel) { _, _ -> }
                        .show()
            }
        }
    }
}
