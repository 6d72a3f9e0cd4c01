/*
 * Handles a tap on an option in the smart bottom sheet, after first dismissing the sheet. EDIT
 * opens the settings activity for the option's optimization type. SELECT writes the type into the
 * room, shows a loading dialog and sets DeviceStorage's updatingSmartMode flag. It then sends the
 * room to the view model, whose success or error handler clears the flag and hides the dialog.
 * Other states do nothing.
 */
package com.selmetix.app.screens.devices

import com.selmetix.app.R
import com.selmetix.app.di.Henson
import com.selmetix.app.model.helpermodel.RoomMinInfo
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.screens.devices.optimization.OptimizationBottomSheetState
import com.selmetix.app.screens.devices.optimization.OptimizationOptionAdapterItem
import com.selmetix.app.screens.devices.optimization.SmartBottomSheetOptionSelector
import com.selmetix.app.screens.main.MainActivity
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.utils.extensions.scheduled

internal class SmartOptionSelectHandler(
    private val selector: SmartBottomSheetOptionSelector,
    private val room: RoomMinInfo,
    private val fragment: DevicesFragment
): (OptimizationOptionAdapterItem) -> Unit {

    override fun invoke(it: OptimizationOptionAdapterItem) {
        //hide bottom sheet
        selector.dismiss()

        when(it.optimizationBottomSheetState) {
            OptimizationBottomSheetState.EDIT -> {
                getOptimizationSettingsActivity(it.optimizationType)?.let { intent ->
                    fragment.activity?.startActivity(intent)
                }
            }
            OptimizationBottomSheetState.SELECT -> {
                // The room is changed before the request, so both result handlers report this new
                // type.
                room.optimizationType = it.optimizationType

                (fragment.activity as? MainActivity)?.showLoadingDialog(
                        fragment.getStringFromRes(R.string.updating_room_mode)
                )
                // The flag stays true until one of the two subscribe handlers runs.
                DeviceStorage.instance.updatingSmartMode = true

                fragment.viewModel.updateRoomMode(room)
                    .scheduled()
                    .subscribe(
                            SmartRoomUpdateSuccessHandler(room, fragment),
                            SmartRoomUpdateErrorHandler(fragment, room)
                    )
            }
            else -> {

            }
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    private fun getOptimizationSettingsActivity(optimizationType: OptimizationType) =
        Henson.with(fragment.requireActivity())
            .gotoOptimizationSettingsActivity()
            .optimizationType(optimizationType)
            .build()
}
