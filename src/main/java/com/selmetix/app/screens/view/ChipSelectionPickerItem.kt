/*
 * Holds one chip's label and its sort position.
 */
package com.selmetix.app.screens.view

data class ChipSelectionPickerItem(val displayName: String, val sortOrder: Int)
