/*
 * Declares an empty FilterByDeviceActivity class with no members or supertype.
 */
package com.selmetix.app.screens.devices.filter_by_device

class FilterByDeviceActivity
