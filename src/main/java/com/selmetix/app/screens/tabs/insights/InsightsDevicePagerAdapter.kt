/*
 * Pager adapter that shows one page per insights item, with a device title and an optional room
 * label. setData replaces the list and notifies the pager. Because getItemPosition always returns
 * POSITION_NONE, that notification discards every existing page. instantiateItem then inflates
 * fresh views from the current list.
 */
package com.selmetix.app.screens.tabs.insights

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.selmetix.app.R
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.utils.view_utils.gone
import com.selmetix.app.utils.view_utils.visible

class InsightsDevicePagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * Starts empty, so the pager shows no pages until setData is called.
     */
    private var devicesData: List<InsightsItem> = listOf()

    /**
     * instantiateItem returns the page view itself as its key, so a reference comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view == item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_insights_device_item, container, false)

        val deviceTitleTv = view.findViewById<TextView>(R.id.device_tv)
        val roomNameTv = view.findViewById<TextView>(R.id.room_name_tv)

        // Indexes the list directly; a position the pager asks for after the list shrinks would
        // throw.
        val insightsItem = devicesData[position]

        // Device types not listed keep whatever title text the layout provides.
        when (insightsItem.deviceType) {
            DeviceType.WyndPlus -> deviceTitleTv.setText(R.string.devices_screen_wynd_plus)
            DeviceType.WyndTracker -> deviceTitleTv.setText(R.string.devices_screen_wynd_tracker)
            DeviceType.WyndHalo -> deviceTitleTv.setText(R.string.halo)
            DeviceType.WyndEssential -> deviceTitleTv.setText(R.string.essential)
            else -> Unit
        }

        // Reads the same item as insightsItem through the public accessor, so the label hides
        // exactly when roomName is null.
        if (getDeviceTypeOnPosition(position).roomName == null) {
            roomNameTv.gone()
        } else {
            roomNameTv.visible()
            // For a room named Kitchen, this shows "(Kitchen)".
            roomNameTv.text = "(${insightsItem.roomName})"
        }

        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int = devicesData.size

    /**
     * Replaces the list reference rather than copying it, so later changes to the caller's list
     * reach the adapter without any notification.
     */
    fun setData(deviceData: List<InsightsItem>) {
        devicesData = deviceData
        notifyDataSetChanged()
    }

    /**
     * Forces the pager to destroy and recreate every page on notifyDataSetChanged, so edited items
     * are redrawn.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    fun getDeviceTypeOnPosition(position: Int) = devicesData[position]
}
