/*
 * A titled row of chips built from a list of ChipSelectionPickerItem. Assigning items inflates one
 * chip per item in sortOrder, adds it to the inner selectionPickerContainer and reports clicks
 * through onItemClicked. selectItem then restyles every chip by matching its text to a display
 * name. Chips already present are not removed, so each assignment appends more chips.
 */
package com.selmetix.app.screens.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.utils.DeviceUtils

class ChipSelectionPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var chipSelectionPickerContainer = LayoutInflater.from(context).inflate(R.layout.view_chip_selection_picker, this, false) as LinearLayout
    var items: List<ChipSelectionPickerItem> = ArrayList()
        /**
         * The JVM name stops the generated setter from clashing with the explicit setItems below.
         */
        @JvmName("assignItems") set(value) {
            field = value
            // Only the sorted copy drives layout, and the field keeps the caller's order. Sort
            // orders 2 and 1 give the order-1 chip first.
            value.sortedBy { it.sortOrder }.forEach { item ->
                val pickerItem = inflate(context, R.layout.item_chip_selector, null)
                pickerItem.findViewById<AppCompatTextView>(R.id.chipButton).text = item.displayName
                // The callback is read at click time, so it may be set after items. When it is
                // null, a click does nothing.
                pickerItem.setOnClickListener {
                    onItemClicked?.invoke(item)
                }

                // Zero width with weight 1 splits the row equally. The 8dp margins on each side
                // are converted to pixels.
                pickerItem.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    marginStart = DeviceUtils.convertDpToPixel(8f, context).toInt()
                    marginEnd = DeviceUtils.convertDpToPixel(8f, context).toInt()
                }

                chipSelectionPickerContainer.findViewById<LinearLayout>(R.id.selectionPickerContainer).addView(pickerItem)
            }
        }
    /**
     * A plain field gets no generated accessors, so the explicit setOnItemClicked does not clash.
     */
    @JvmField
    var onItemClicked: ((ChipSelectionPickerItem) -> Unit)? = null

    // Callers set these through setters, as on a Java class
    fun setItems(value: List<ChipSelectionPickerItem>) { items = value }
    fun setOnItemClicked(value: ((ChipSelectionPickerItem) -> Unit)?) { onItemClicked = value }

    init {
        addView(chipSelectionPickerContainer)
    }

    fun setTitle(title: String) {
        chipSelectionPickerContainer.findViewById<AppCompatTextView>(R.id.chipSelectionTitle).text = title
    }

    fun setNormalTitleStyle() {
        chipSelectionPickerContainer.findViewById<AppCompatTextView>(R.id.chipSelectionTitle).run {
            setTypeface(
                Typeface.create(
                    ResourcesCompat.getFont(
                        App.context,
                        R.font.gotham_book
                    ), Typeface.NORMAL
                )
            )
        }
    }

    /**
     * Each child is cast to AppCompatTextView, so the chip layout's root must be one. Every chip
     * whose text equals itemName gets the selected look, and with no match all chips are
     * unselected. onItemClicked is not called.
     */
    fun selectItem(itemName: String) {
        for( i in 0 until chipSelectionPickerContainer.findViewById<LinearLayout>(R.id.selectionPickerContainer).childCount) {
            val item = chipSelectionPickerContainer.findViewById<LinearLayout>(R.id.selectionPickerContainer).getChildAt(i) as AppCompatTextView
            item.background = ContextCompat.getDrawable(App.context,
                if (item.text == itemName) {
                    R.drawable.background_chip_selector_selected
                } else {
                    R.drawable.background_chip_selector_unselected
                }
            )
            item.setTextColor(ContextCompat.getColor(App.context,
                if (item.text == itemName) {
                    R.color.white
                } else {
                    R.color.colorPrimary
                }
            ))
        }
    }
}
