/*
 * A chart marker that shows the highlighted entry's y value, rounded to an integer, centred above
 * the touched point.
 */
package com.selmetix.app.screens.view

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.selmetix.app.R
import com.selmetix.app.utils.extensions.roundToIntOrZero

class WyndChartMarker(context: Context) : MarkerView(context, R.layout.view_chart_marker) {

    private val appCompatTextView: AppCompatTextView = findViewById(R.id.wyndMarkertext)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        appCompatTextView.text = e.y.roundToIntOrZero().toString()
        // The base call runs after the text is set, so the marker is measured with the new value.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // With an 80×40 marker, the offset is (-40, -40), which draws the marker centred
        // horizontally and just above the point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
