/*
 * Prefills a location name field, saves the name through the activity-scoped LocationPickViewModel
 * and then moves on to the next screen. The public fields are read in onViewCreated and in the
 * submit handler, so they must be set before the view is created. A null locationId means a new
 * location is created; a non-null one means that location is renamed. On success a new location
 * opens the room picker, while a rename just goes back; on error a toast shows the message.
 */
package com.selmetix.app.screens.devices.location.name

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentCustomLocationNameBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.group.groupdata.LocationType
import com.selmetix.app.screens.devices.location.LocationPickActivity
import com.selmetix.app.screens.devices.location.LocationPickViewModel
import com.selmetix.app.screens.select_room.RoomPickerActivity
import com.selmetix.app.utils.extensions.scheduled
import com.selmetix.app.utils.view_utils.hideLoading
import com.selmetix.app.utils.view_utils.showLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NameLocationFragment : WyndBaseFragment<FragmentCustomLocationNameBinding>() {
    override val layoutResId: Int = R.layout.fragment_custom_location_name

    /**
     * Plain public vars with no argument bundle, so they are not restored on their own if the
     * fragment is recreated.
     */
    var deviceId: String? = null
    var deviceType: DeviceType? = null
    var locationType: LocationType? = null
    var locationName: String? = null
    var locationId: String? = null
    lateinit var viewModel: LocationPickViewModel

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The provider is keyed on the host activity, so this fragment gets the same view model
        // instance as other users in that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(LocationPickViewModel::class.java)
        // With no given name, a default is built from the location type's enum name, adding a
        // suffix when that name is already used.
        if (locationName == null) {
            launch {
                val basicName = locationType?.name
                val locations = viewModel.getLocations()
                // Only an exact match on the bare type name counts as a clash; if none matches,
                // the bare name is used.
                val duplicate = locations.filter { it.locationName == basicName }
                val allNames = locations.map { it.locationName }
                if (duplicate.isNotEmpty()) {
                    // Pick the first numeric suffix not already taken by an existing location
                    var finalInt = 1
                    // Example: with "HOME" and "HOME 1" already present, "HOME 1" is taken and
                    // "HOME 2" is free, so the field gets "HOME 2".
                    l@ for (i in 1..Integer.MAX_VALUE) {
                        val nameToCheck = "$basicName $i"
                        if (!allNames.contains(nameToCheck)) {
                            finalInt=i
                            break@l
                        }
                    }
                    // The view is only touched inside the main dispatcher.
                    withContext(Dispatchers.Main) {
                        requireView().findViewById<AppCompatEditText>(R.id.nameEditText)
                            .setText("$basicName ${finalInt}")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        requireView().findViewById<AppCompatEditText>(R.id.nameEditText).setText(basicName)
                    }
                }
            }
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.nameEditText).setText(locationName)
        }
        // The header and the loading message both depend on whether a location id was supplied.
        requireView().findViewById<TextView>(R.id.header_tv).text = App.context.getString(
                if (locationId == null) R.string.name_this_location else R.string.rename_location
        )
        requireView().findViewById<AppCompatTextView>(R.id.submitButton).setOnClickListener {
            val message = App.context.getString(
                    if (locationId == null) R.string.creating_location else R.string.renaming_location
            )
            activity?.showLoading(message)
            // A null text becomes an empty string, a null type defaults to HOME, and the id
            // decides create versus rename.
            viewModel.updateLocation(
                requireView().findViewById<AppCompatEditText>(R.id.nameEditText).text?.toString() ?: "",
                locationType ?: LocationType.HOME,
                locationId
            ).scheduled().subscribe(
                {
                    activity?.hideLoading()
                    if (locationId == null) {
                        // The room picker gets the saved location's id from the result, and
                        // WyndHalo when no device type was set.
                        val intent = RoomPickerActivity.getLaunchIntent(
                            activity,
                            deviceId,
                            deviceType ?: DeviceType.WyndHalo,
                            it.id
                        )
                        // Inside LocationPickActivity, the back stack is popped down to and
                        // including its first entry; any other host is finished instead.
                        if (activity is LocationPickActivity) {
                            val backstack = activity?.supportFragmentManager?.getBackStackEntryAt(0)
                            if (backstack != null) {
                                activity?.supportFragmentManager?.popBackStack(
                                    backstack.id,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                            }
                        } else {
                            activity?.finishAfterTransition()
                        }
                        // The host's result handling must match ROOM_SELECTED_REQUEST_CODE.
                        activity?.startActivityForResult(intent, RoomPickerActivity.ROOM_SELECTED_REQUEST_CODE)
                    } else {
                        // A rename returns to the previous screen and does not open the room
                        // picker.
                        activity?.onBackPressed()
                    }
                },
                { t ->
                    showToast(App.context.getString(R.string.error) + ": ${t.message}")
                    // On failure the loading overlay is hidden and the user stays on this screen
                    // so they can try again.
                    activity?.hideLoading()
                }
            )

        }

    }
}
