/*
 * Stores a UUID as its standard string form and parses it back with UUID.fromString.
 */
package com.selmetix.app.database.converter

import java.util.UUID

class UUIDConverter : TypeConverter<String, UUID>() {
    override fun getDBValue(model: UUID): String {
        return model.toString()
    }

    override fun getModelValue(data: String?): UUID {
        return UUID.fromString(data)
    }
}
