/*
 * Orders pairs by their Double score alone, ascending, ignoring the first element; for example (a,
 * 2.0) sorts before (b, 3.5).
 */
package com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration

import kotlin.Pair
import kotlin.comparisons.compareValues

class AirQualityTypeAdjustedScoreComparator<T> : Comparator<Pair<T, Double>> {
    override fun compare(o1: Pair<T, Double>, o2: Pair<T, Double>): Int {
        return compareValues(o1.second, o2.second)
    }
}
