/*
 * A battery gauge view that wraps an inflated layout and shows a level, a charging icon and a
 * tint. The public updatePercentage turns a BatteryLifeState and a percentage into a fill weight
 * on the percentageBattery child and picks the icon through isCharging. setColorInt tints the icon
 * and the fill with one colour.
 */
package com.selmetix.app.screens.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.selmetix.app.R
import com.selmetix.app.screens.devices.BatteryLifeState

class BatteryPercentageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this view, then added in init.
     */
    private var frameLayout = LayoutInflater.from(context).inflate(R.layout.view_battery_percentage, this, false) as FrameLayout

    init {
        addView(frameLayout)
    }

    private fun updatePercentage(percentage: Float) {
        val percentageBatteryLayoutParams = frameLayout.findViewById<View>(R.id.percentageBattery).layoutParams as? LinearLayout.LayoutParams
        // The fill's width follows this weight relative to its siblings' weights in the inflated
        // layout.
        percentageBatteryLayoutParams?.weight = percentage
        // Assigning the params again makes the view request a layout, so the new weight takes
        // effect.
        frameLayout.findViewById<View>(R.id.percentageBattery).layoutParams = percentageBatteryLayoutParams
    }

    /**
     * For example, BATTERY_LEVEL with 40 gives weight 40f and the not-charging icon. LEVEL_NOT_SET
     * and CHARGING empty the bar. Any other state changes nothing.
     */
    fun updatePercentage(batteryLifeState: BatteryLifeState, percentage: Int = 0) {
        when(batteryLifeState) {
            BatteryLifeState.BATTERY_LEVEL -> {
                updatePercentage(percentage.toFloat())
                isCharging(false)
            }
            BatteryLifeState.LEVEL_NOT_SET -> {
                updatePercentage(0f)
                isCharging(false)
            }
            BatteryLifeState.CHARGING -> {
                updatePercentage(0f)
                isCharging(true)
            }
            else -> {
            }
        }
    }

    fun isCharging(isCharging: Boolean) {
        frameLayout.findViewById<AppCompatImageView>(R.id.battery_image).setImageResource(if(isCharging) R.drawable.ic_power else R.drawable.ic_power_not_charging)
    }

    fun setColorInt(activeIconColor: Int) {
        frameLayout.findViewById<AppCompatImageView>(R.id.battery_image).imageTintList =
            ColorStateList.valueOf(activeIconColor)
        frameLayout.findViewById<View>(R.id.percentageBattery).setBackgroundColor(activeIconColor)
    }
}
