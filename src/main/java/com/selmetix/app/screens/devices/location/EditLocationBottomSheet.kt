/*
 * Shows a bottom sheet of actions for one location: rename always, and delete only when the
 * location has no devices. Picking rename launches the location naming screen with the current id,
 * name and type. Picking delete asks for confirmation, then runs the delete through the activity's
 * devices view model while a loading indicator is shown.
 */
package com.selmetix.app.screens.devices.location

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.di.Henson
import com.selmetix.app.model.group.groupdata.LocationType
import com.selmetix.app.screens.devices.DevicesViewModel
import com.selmetix.app.screens.devices.update_room.SimpleBottomSheet
import com.selmetix.app.screens.devices.update_room.SimpleBottomSheetItem
import com.selmetix.app.utils.extensions.scheduled
import com.selmetix.app.utils.view_utils.hideLoading
import com.selmetix.app.utils.view_utils.showLoading
import com.selmetix.app.utils.view_utils.visibleIf

class EditLocationBottomSheet : SimpleBottomSheet() {

    /**
     * The caller must set these lateinit fields before the view is created or a row is tapped,
     * since both read them and would throw otherwise.
     */
    lateinit var locationId: String
    lateinit var locationName: String
    lateinit var locationType: LocationType
    var hasDevices = false

    lateinit var viewModel: DevicesViewModel

    /**
     * Receives the item value of the tapped row, and values other than the two EditOption
     * constants are ignored.
     */
    override var onClickListener: ((Any) -> Unit)? = {
        if (it == EditOption.EDIT) {

            val intent = Henson.with(context).gotoNameLocationActivity()
                .locationId(locationId)
                .locationName(locationName)
                .locationType(locationType).build()
            activity?.startActivity(intent)
            dismiss()
        } else if (it == EditOption.DELETE) {
            AlertDialog.Builder(activity)
                .setTitle(App.context.getString(R.string.delete_this_location))
                .setMessage(
                    App.context.getString(
                        R.string.delete_location_delete_room_message,
                        locationName
                    )
                )
                .setPositiveButton(R.string.yes) { _, _ ->
                    activity?.showLoading(App.context.getString(R.string.deleting_location))
                    // The subscription is passed to addDisposableToComposition. Success and
                    // failure both hide the loading indicator and dismiss the sheet, and failure
                    // also shows a toast of the error string followed by the exception message.
                    addDisposableToComposition(viewModel.deleteLocation(locationId).scheduled().subscribe(
                        {
                            activity?.hideLoading()

                            dismiss()
                        },
                        {
                            showToast(App.context.getString(R.string.error) + ": " + it.message)
                            activity?.hideLoading()
                            dismiss()
                        }
                    ))
                }.setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the activity as the owner makes this sheet share the DevicesViewModel instance
        // that the activity and its other fragments get from that provider.
        viewModel = ViewModelProvider(requireActivity(),viewModelFactory)[DevicesViewModel::class.java]


       requireView().findViewById<AppCompatTextView>(R.id.bottomSheetTitle).text= locationName
       // The title is hidden when the name is empty or only whitespace.
       requireView().findViewById<AppCompatTextView>(R.id.bottomSheetTitle).visibleIf(locationName.isNotBlank())
        val items = arrayListOf(
            SimpleBottomSheetItem(
                getStringFromRes(R.string.rename_this_location),
                R.drawable.ic_baseline_edit_24,
                item = EditOption.EDIT
            )
        )

        // a location can only be deleted while it has no devices
        if (!hasDevices)
            items.add(
                SimpleBottomSheetItem(
                    getStringFromRes(R.string.delete_this_location),
                    R.drawable.ic_baseline_delete_24,
                    item = EditOption.DELETE,
                    itemColorRes = R.color.red
                )
            )
        // With hasDevices true the list holds only the rename row, and if the adapter is null
        // nothing is submitted.
        adapter?.submitList(items)

        requireView().findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

}
