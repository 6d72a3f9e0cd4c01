/*
 * Notification categories, each tied to the identifier string used in payloads.
 */
package com.selmetix.app.services.notificationService

import com.selmetix.app.model.HasIdentifier

enum class ServiceNotificationType(override val identifier: String) : HasIdentifier {
    AIR_QUALITY("airQuality"),
    FILTER_LIFE("filterLife"),
    PROMOTION("promotion");

    companion object {
        fun getByIdentifier(identifier: String?): ServiceNotificationType {
            // A null or unmatched identifier falls back to PROMOTION, so this lookup always
            // returns a constant.
            return values().find { it.identifier == identifier } ?: PROMOTION
        }
    }
}
