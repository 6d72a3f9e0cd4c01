/*
 * Identifies which row of the location edit sheet was tapped.
 */
package com.selmetix.app.screens.devices.location

enum class EditOption {
    EDIT,
    DELETE
}
