/*
 * Purification modes, each carrying a sort position, an app identifier, the name used by the mode
 * service, a title resource and an icon. A lookup accepts either naming scheme and defaults to
 * MANUAL.
 */
package com.selmetix.app.model.optimization

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.model.HasIdentifier

enum class OptimizationType (val sortOrder: Int, override val identifier: String, val modeServiceName: String, val titleStringRes: Int, val iconImageRes: Int): HasIdentifier {

    MANUAL(0, "pd-0", "MANUAL", R.string.manual_mode, R.drawable.ic_manual_mode),
    SMART_AUTO_MODE(1, "pd-1", "SMART", R.string.smart_auto_mode, R.drawable.ic_smart_auto_mode),
    DAY_AUTO_MODE(2, "pd-2", "DAY_AUTO", R.string.day_auto_mode, R.drawable.ic_day_auto_mode),
    NIGHT_AUTO_MODE(3, "pd-3", "NIGHT_AUTO", R.string.sleep_mode, R.drawable.ic_night_auto_mode),
    AWAY_MODE(4, "pd-4", "AWAY", R.string.away_mode, R.drawable.ic_away_mode),
    UNKNOWN(5, "UNK_appOnly", "UNKNOWN", R.string.unknown, R.drawable.ic_purification_level_thumb);

    val title: String
        get() {
            return App.context.getString(titleStringRes)
        }

    val imageRes: String
        get() {
            return App.context.getString(titleStringRes)
        }

    val isManual: Boolean
        get() = this === OptimizationType.MANUAL


    companion object {
        fun getValidOptions(): List<OptimizationType> {
            // Drops UNKNOWN and orders by sortOrder, giving MANUAL through AWAY_MODE.
            return OptimizationType.values().filter { it != UNKNOWN }.sortedBy { it.sortOrder }
        }

        /**
         * Matching is exact and case-sensitive, identifier first, then modeServiceName. For
         * example "pd-2" and "DAY_AUTO" both give DAY_AUTO_MODE, while null or "day_auto" gives
         * MANUAL. UNKNOWN is reached only by "UNK_appOnly" or "UNKNOWN".
         */
        fun getByIdentifier(id: String?): OptimizationType {
            return values().find { id == it.identifier }
                ?: values().find { id == it.modeServiceName }
                ?: MANUAL
        }
    }
}
