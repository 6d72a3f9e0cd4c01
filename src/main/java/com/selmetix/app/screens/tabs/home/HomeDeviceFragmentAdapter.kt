/*
 * Supplies one card fragment per device to a ViewPager. deviceData holds (type, address) pairs,
 * and getItem turns each pair into a tracker or halo fragment through its builder. setData
 * replaces the list and notifies the pager. getItemPosition returns POSITION_NONE, so the pager
 * drops its current pages and rebuilds them from the new list.
 */
package com.selmetix.app.screens.tabs.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerAirFragmentBuilder
import com.selmetix.app.screens.devices.fragment.wynd_halo_card.WyndHaloAirFragmentBuilder

/**
 * Device fragment adapter
 *
 */
class HomeDeviceFragmentAdapter(fm: FragmentManager?)
    : FragmentStatePagerAdapter(fm!!) {

    /**
     * Holds two entries with null addresses until setData is called.
     */
    private var deviceData: List<Pair<DeviceType, String?>> = arrayListOf(
        /** List of Total Wynd Devices */
        Pair(DeviceType.WyndTracker, null),
        Pair(DeviceType.WyndHalo, null)
    )


    override fun getItem(position: Int): Fragment {

        val (type, address) = deviceData[position]

        // Only WyndTracker and WyndHalo are handled. Any other type passes setData and throws only
        // when its page is created.
        return when (type) {
            DeviceType.WyndTracker -> WyndTrackerAirFragmentBuilder().address(address).build()
            DeviceType.WyndHalo -> WyndHaloAirFragmentBuilder().deviceId(address).build()
            else -> throw IllegalStateException("Device of wrong type appeared in deviceData list")
        }

    }

    override fun getCount(): Int = deviceData.size

    /**
     * Set data and set data changed
     */
    fun setData(data: List<Pair<DeviceType, String?>>) {
        deviceData = data
        notifyDataSetChanged()
    }

    /**
     * Get Device type for given position
     */
    fun getDeviceTypeForGivenPosition(position: Int): Pair<DeviceType, String?>? {
        // A position past the end returns null. A negative position is not checked and reaches the
        // list access.
        return if (position >= deviceData.size) null else deviceData[position]
    }

    /**
     * Get Position
     */
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
