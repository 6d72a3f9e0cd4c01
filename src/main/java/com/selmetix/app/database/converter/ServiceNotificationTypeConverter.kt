/*
 * Supplies HasIdentifierTypeConverter with the lookup that turns a stored identifier string back
 * into a ServiceNotificationType.
 */
package com.selmetix.app.database.converter

import com.selmetix.app.services.notificationService.ServiceNotificationType

class ServiceNotificationTypeConverter: HasIdentifierTypeConverter<ServiceNotificationType>() {
    override fun getItemFromString(string: String): ServiceNotificationType {
        return ServiceNotificationType.getByIdentifier(string)
    }
}
