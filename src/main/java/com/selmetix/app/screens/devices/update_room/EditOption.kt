/*
 * Tags the actions a room bottom-sheet row can trigger when clicked.
 */
package com.selmetix.app.screens.devices.update_room

enum class EditOption {
    EDIT, DELETE
}
