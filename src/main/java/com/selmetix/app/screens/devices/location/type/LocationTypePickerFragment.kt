/*
 * Shows a list of every location type except UNKNOWN, and when one is tapped, opens the
 * location-naming screen with the device id, device type and the chosen type. The adapter's click
 * callback builds the next fragment, and the list is filled once in onViewCreated from the enum.
 * deviceType must be set before the view is created, while deviceId may stay null. The view model
 * comes from the activity scope, so it is shared with other fragments of the same activity.
 */
package com.selmetix.app.screens.devices.location.type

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
import com.selmetix.app.model.group.groupdata.LocationType
import com.selmetix.app.screens.devices.location.LocationPickAdapter
import com.selmetix.app.screens.devices.location.LocationPickAdapterItem
import com.selmetix.app.screens.devices.location.LocationPickViewModel
import com.selmetix.app.screens.devices.location.name.NameLocationFragmentBuilder
import com.selmetix.app.utils.view_utils.gone

class LocationTypePickerFragment : WyndBaseFragment<FragmentSelectLocationBinding>() {

    override var titleStringRes: Int = R.string.select_location
    override val layoutResId: Int = R.layout.fragment_select_location

    lateinit var viewModel: LocationPickViewModel
    lateinit var locationPickAdapter: LocationPickAdapter

    var deviceId: String? = null
    /**
     * Must be assigned before onViewCreated, which reads it for the header; otherwise the read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deviceType: DeviceType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment of this activity that asks with the same
        // factory gets this same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[LocationPickViewModel::class.java]

        requireView().findViewById<TextView>(R.id.header_tv).text =
            App.context.getString(R.string.select_the_type_of_location, deviceType.getFriendlyName())
        requireView().findViewById<TextView>(R.id.subtitle_tv).text = App.context.getString(R.string.location_description)

        // Hidden because the choices here are fixed by the enum, not added by the user.
        requireView().findViewById<AppCompatTextView>(R.id.addNewButton).gone()
        // The callback gets the tapped item's any value; the safe cast yields null if that value
        // is not a LocationType.
        locationPickAdapter = LocationPickAdapter({
            val fragment = NameLocationFragmentBuilder()
                .deviceId(deviceId)
                .deviceType(deviceType)
                .locationType(it as? LocationType)
                .build()
            activity?.showFragmentWithRightToLeftAnimation(fragment, true)
        })

        requireView().findViewById<RecyclerView>(R.id.room_rv).adapter = locationPickAdapter
        // Items keep enum declaration order and show the raw constant name; a type with no
        // drawable gets 0.
        locationPickAdapter.submitList(
            LocationType.values()
                .filter { it != LocationType.UNKNOWN }
                .map { locationType ->
                    LocationPickAdapterItem(
                        name = locationType.name,
                        drawableRes = locationType.getDrawableRes() ?: 0,
                        any = locationType
                    )
                }
        )
    }
}
