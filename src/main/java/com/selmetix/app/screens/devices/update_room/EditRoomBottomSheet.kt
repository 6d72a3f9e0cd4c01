/*
 * Shows a bottom sheet of actions for one room: renaming is always offered, and deleting only when
 * hasDevices is false. The caller must set roomName, roomType, roomId and locationId before the
 * view is created, because onViewCreated and the click handler read these lateinit fields. A
 * clicked row reaches onClickListener with its EditOption tag. EDIT opens RenameRoomActivity with
 * the room's details as extras. DELETE asks for confirmation and then runs the view model's
 * deleteRoom, showing a loading indicator until the call finishes.
 */
package com.selmetix.app.screens.devices.update_room

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.screens.devices.DevicesViewModel
import com.selmetix.app.screens.devices.update_room.rename.RenameRoomActivity
import com.selmetix.app.utils.extensions.scheduled
import com.selmetix.app.utils.view_utils.hideLoading
import com.selmetix.app.utils.view_utils.showLoading
import com.selmetix.app.utils.view_utils.visibleIf

class EditRoomBottomSheet : SimpleBottomSheet() {


    lateinit var viewModel: DevicesViewModel
    lateinit var roomName: String
    lateinit var roomType: String
    lateinit var roomId: String
    lateinit var locationId: String
    var optimizationType: OptimizationType? = null
    var hasDevices = false


    /**
     * This is a property initializer, so the lambda is already set when
     * SimpleBottomSheet.onViewCreated passes onClickListener to the adapter.
     */
    override var onClickListener: ((Any) -> Unit)? = { clickedItem ->

        if (clickedItem == EditOption.EDIT) {
            val intent = Intent(activity, RenameRoomActivity::class.java)
            intent.putExtra("ROOM_TYPE", roomType)
            intent.putExtra("EXTRA_ROOM_ID", roomId)
            intent.putExtra("EXTRA_LOCATION_ID", locationId)
            intent.putExtra("EXTRA_ROOM_NAME", roomName)
            intent.putExtra("EXTRA_OPTIMIZATION_TYPE", optimizationType)
            activity?.startActivity(intent)
            dismiss()
        } else if (clickedItem == EditOption.DELETE) {
            AlertDialog.Builder(activity)
                .setTitle(App.context.getString(R.string.delete_room_delete_title, roomName))
                .setMessage(App.context.getString(R.string.delete_room_delete_room_message, roomName))
                .setPositiveButton(R.string.yes) { _, _ ->
                    activity?.showLoading(App.context.getString(R.string.deleting_room))
                    // On both success and error the loading indicator is hidden and the sheet
                    // dismissed; an error also shows a toast with the throwable's message.
                    addDisposableToComposition(
                        viewModel.deleteRoom(roomId, locationId ?: "").scheduled().subscribe(
                            {
                                activity?.hideLoading()
                                dismiss()
                            },
                            {
                                showToast(App.context.getString(R.string.error) + ": " + it.message)
                                activity?.hideLoading()
                                dismiss()
                            })
                    )
                }
                .setNegativeButton(R.string.cancel) { _, _ ->

                }
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to requireActivity() returns the activity's DevicesViewModel instance rather
        // than one owned by this fragment.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(DevicesViewModel::class.java)
        requireView().findViewById<AppCompatTextView>(R.id.bottomSheetTitle).text = roomName
        // When roomName is blank the title view is hidden.
        requireView().findViewById<AppCompatTextView>(R.id.bottomSheetTitle).visibleIf(roomName.isNotBlank())
        // The rename row is always first, so a delete row, when added, appears below it.
        val bottomSheetItems = arrayListOf(
            SimpleBottomSheetItem(
                getStringFromRes(R.string.rename_this_room),
                R.drawable.ic_baseline_edit_24,
                isSelected = false,
                EditOption.EDIT
            )
        )
        // Deleting is only offered for rooms without devices
        if (!hasDevices) {
            bottomSheetItems.add(
                SimpleBottomSheetItem(
                    getStringFromRes(R.string.delete_this_room),
                    R.drawable.ic_baseline_delete_24,
                    isSelected = false,
                    EditOption.DELETE,
                    itemColorRes = R.color.red
                )
            )
        }
        // The adapter is created inside super.onViewCreated, so the list can only be submitted
        // after that call.
        adapter?.submitList(bottomSheetItems)

        requireView().findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }
}
