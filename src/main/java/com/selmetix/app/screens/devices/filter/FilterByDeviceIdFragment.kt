/*
 * Shows devices grouped under their locations and lets the user narrow them by typing part of a
 * device id. Each edit of the search field is pushed into the view model's query live data. The
 * view model's combined stream sends back the locations and the filtered devices. The observer
 * regroups these into location header rows, each followed by that location's device rows, for the
 * adapter. Tapping a device row opens a details screen for the two device types handled here.
 */
package com.selmetix.app.screens.devices.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.selmetix.app.R
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentFilterByDeviceIdBinding
import com.selmetix.app.di.Henson
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.helpermodel.MinIotDevice

class FilterByDeviceIdFragment: WyndBaseFragment<FragmentFilterByDeviceIdBinding>() {
    @LayoutRes
    override val layoutResId = R.layout.fragment_filter_by_device_id

    lateinit var viewModel: FilterByDeviceViewModel

    lateinit var filterByDeviceAdapter: FilterByDeviceIdAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model has to be assigned before the text watcher and the observer below,
        // because both of them use it.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[FilterByDeviceViewModel::class.java]
        filterByDeviceAdapter = FilterByDeviceIdAdapter(onDeviceClicked = {
            handleOnIotDeviceClicked(device = it)
        })
        binding.recyclerView.adapter = filterByDeviceAdapter
        binding.nameEditText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            //text of the search bar has changed
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            //text has changed and submitting it.
            override fun afterTextChanged(s: Editable?) {
                // A null editable is sent as an empty string, which the view model treats as no
                // filter, so every device is shown.
                viewModel.searchByDeviceIdLiveData.value = s?.toString() ?: ""
            }
        })

        // The observer is bound to viewLifecycleOwner, so it stops receiving updates when the
        // fragment's view is destroyed.
        viewModel.observeIotDevices().observe(viewLifecycleOwner){
            val (locations, iotDevices) = it
            // groupBy keeps groups in the order in which each locationId first appears in the
            // filtered device list.
            val groupedDevices = iotDevices.groupBy { device -> device.locationId }
            val result = groupedDevices.map {
                val location = locations.find { locationData ->
                    locationData.location?.id == it.key
                }
                // A group whose locationId matches no known location becomes null and is removed
                // by filterNotNull, so its devices are not shown. For example, with devices in
                // locations A and B but only A loaded, the list holds only A's header and A's
                // devices.
                if (location == null){
                    null
                }else{
                    val dataArrayList = arrayListOf<FilterByDeviceIdItem>()
                    dataArrayList.add(FilterByDeviceIdAdapterLocationItem(location.location))
                    dataArrayList.addAll(
                        it.value.map { device -> FilterByDeviceIdAdapterDevice(minIotDevice = device) }
                    )
                    dataArrayList as ArrayList<FilterByDeviceIdItem>
                }
            }.filterNotNull().flatten().toMutableList()

            filterByDeviceAdapter.submitList(result)
        }
    }

    private fun handleOnIotDeviceClicked(device: MinIotDevice) {
        // Any device type other than the two below yields a null intent, so tapping it does
        // nothing.
        val intent = when(device.deviceType){
            DeviceType.WyndHalo -> {
                // The details screen is opened with hasPurifiers false and no initial room, keyed
                // only by the device's iotId.
                Henson.with(activity).gotoWyndHaloDetailsActivity()
                    .deviceId(device.iotId)
                    .hasPurifiers(false)
                    .initialRoom(null)
                    .build()
            }
            DeviceType.WyndHomePurifier -> {
                Henson.with(activity).gotoWyndHomePurifierDetailActivity()
                    .deviceId(device.iotId)
                    .hasHalos(false)
                    .initialRoom(null)
                    .build()

            }
            else -> {null}
        }
        if (intent != null){
            startActivity(intent)
        }
    }
}
