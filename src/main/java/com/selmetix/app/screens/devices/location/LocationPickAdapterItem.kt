/*
 * One list row: label, icon resource, selection flag and the wrapped object.
 */
package com.selmetix.app.screens.devices.location

class LocationPickAdapterItem(val name: String, val drawableRes: Int, val isSelected: Boolean = false, val any: Any)
