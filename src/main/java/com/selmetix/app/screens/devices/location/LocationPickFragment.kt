/*
 * Lists locations for a device and marks the one the device is already in. A tap on a location
 * opens the room picker, and the add button opens a location type picker. On view creation the
 * code wires up the list, then a coroutine looks up the device's current location before it starts
 * observing the location list. This order means each row's selected flag can be set when the rows
 * are built.
 */
package com.selmetix.app.screens.devices.location

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.showFragmentWithRightToLeftAnimation
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentSelectLocationBinding
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.group.groupdata.Location
import com.selmetix.app.screens.devices.location.type.LocationTypePickerFragmentBuilder
import com.selmetix.app.screens.select_room.RoomPickerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationPickFragment : WyndBaseFragment<FragmentSelectLocationBinding>() {

    override val layoutResId: Int get() = R.layout.fragment_select_location

    /**
     * These are read in onViewCreated. A null deviceType falls back to DeviceType.WyndHalo
     * wherever it is used.
     */
    var locationId: String? = null
    var deviceId: String? = null
    var deviceType: DeviceType? = null

    override var titleStringRes: Int = R.string.select_location

    lateinit var viewModel: LocationPickViewModel
    lateinit var locationPickAdapter: LocationPickAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(LocationPickViewModel::class.java)

        requireView().findViewById<TextView>(R.id.subtitle_tv).text = App.context.getString(
            R.string.which_location_would_you_like,
            deviceType?.friendlyName ?: DeviceType.WyndHalo
        )
        // Shows the back button when hosted by LocationPickActivity, then slides in the type
        // picker for the same device.
        requireView().findViewById<AppCompatTextView>(R.id.addNewButton).setOnClickListener {
            (activity as? LocationPickActivity)?.showBackButton()
            activity?.showFragmentWithRightToLeftAnimation(
                LocationTypePickerFragmentBuilder(deviceType ?: DeviceType.WyndHalo).deviceId(deviceId).build(),
                true
            )
        }
        // Only wrapped Location objects react to a tap. The last argument tells the room picker
        // whether it was opened from outside LocationPickActivity.
        locationPickAdapter = LocationPickAdapter(onItemSelected = {
            (it as? Location)?.let { location ->
                RoomPickerActivity.launchForResult(
                    requireActivity(),
                    deviceId,
                    deviceType ?: DeviceType.WyndHalo,
                    location.id,
                    activity !is LocationPickActivity
                )
                // Outside LocationPickActivity, this screen closes with RESULT_OK right after
                // launching the room picker.
                if (activity !is LocationPickActivity) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.room_rv).adapter = locationPickAdapter
        // The fragment itself is the coroutine scope here
        launch {
            // With no deviceId this stays null.
            viewModel.locationIdFromRoomString = deviceId?.let { viewModel.getDeviceLocation(it) }
            withContext(Dispatchers.Main) {
                // Each emission rebuilds every row. A missing name becomes an empty string and a
                // missing type gives drawable 0. For example, ids "a" and "b" with a stored id of
                // "b" select only the second row.
                viewModel.observeLocations().observe(viewLifecycleOwner) { roomsList ->
                    locationPickAdapter.submitList(roomsList.map { location ->
                        LocationPickAdapterItem(
                            location.locationName ?: "",
                            location.locationType?.drawableRes ?: 0,
                            location.id == viewModel.locationIdFromRoomString,
                            location
                        )
                    })
                }
            }
        }
    }
}
