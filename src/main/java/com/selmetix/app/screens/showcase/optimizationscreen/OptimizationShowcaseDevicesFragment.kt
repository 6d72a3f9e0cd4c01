/*
 * Builds a fixed tutorial page that shows a bedroom set to the smart auto optimization mode, with
 * two example devices. setupView first inflates the devices tab layout into the container with id
 * tutorialViews. It then finds views and fills them with constant values. Every lookup goes
 * through requireView(), which throws if the fragment has no view, so setupView must run only
 * after the view exists. The class is open so that OptimizationShowcaseEditFragment can reuse this
 * whole setup.
 */
package com.selmetix.app.screens.showcase.optimizationscreen

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.device.DeviceType
import com.selmetix.app.model.group.groupdata.RoomType
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.screens.showcase.OptimizationShowcaseSingleFragment
import com.selmetix.app.utils.view_utils.visible

open class OptimizationShowcaseDevicesFragment : OptimizationShowcaseSingleFragment(){

    override fun setupView() {
        // With a non-null root and no attach flag, inflate appends the layout to tutorialViews, so
        // the findViewById calls below can reach its children.
        LayoutInflater.from(context)
            .inflate(
                R.layout.view_optimization_tutorial_devices_tab,
                requireView().findViewById<LinearLayout>(R.id.tutorialViews)
            )

        // Overwrite room name
        requireView().findViewById<AppCompatTextView>(R.id.roomNameTextView).setText(R.string.room_bedroom)
        // The icon comes from RoomType.BEDROOM, so it matches the bedroom name set just above.
        requireView().findViewById<AppCompatImageView>(R.id.bedroomIcon)
            .setImageDrawable(ContextCompat.getDrawable(App.context, RoomType.BEDROOM.iconResId))

        // Show smart optimization mode
        val optimization = OptimizationType.SMART_AUTO_MODE
        requireView().findViewById<AppCompatTextView>(R.id.smartModeSelectorText).text = optimization.title
        requireView().findViewById<AppCompatImageView>(R.id.smartModeSelectorImage)
            .setImageResource(optimization.iconImageRes)
        requireView().findViewById<AppCompatImageView>(R.id.smartModeSelectorImage).visible()

        // Show example devices
        val mintColor = ContextCompat.getColor(App.context, R.color.tealish)

        // smartDevice1 and smartDevice2 contain children with the same ids, deviceName and
        // deviceImage. Each lookup therefore goes through its own row first, because searching
        // from the root would return only the first match.
        requireView().findViewById<View>(R.id.smartDevice1)
            .findViewById<AppCompatTextView>(R.id.deviceName).setTextColor(mintColor)
        requireView().findViewById<View>(R.id.smartDevice1)
            .findViewById<AppCompatTextView>(R.id.deviceName).text = DeviceType.WyndHalo.friendlyName
        requireView().findViewById<View>(R.id.smartDevice1)
            .findViewById<AppCompatImageView>(R.id.deviceImage)
            .setImageDrawable(DeviceType.WyndHalo.getConnectedDisconnectedIcon(true))

        requireView().findViewById<View>(R.id.smartDevice2)
            .findViewById<AppCompatTextView>(R.id.deviceName).setTextColor(mintColor)
        requireView().findViewById<View>(R.id.smartDevice2)
            .findViewById<AppCompatTextView>(R.id.deviceName).text = DeviceType.WyndHomePurifier.friendlyName
        requireView().findViewById<View>(R.id.smartDevice2)
            .findViewById<AppCompatImageView>(R.id.deviceImage)
            .setImageDrawable(DeviceType.WyndHomePurifier.getConnectedDisconnectedIcon(true))

    }
}
