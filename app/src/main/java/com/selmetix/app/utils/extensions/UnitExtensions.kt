package com.selmetix.app.utils.extensions

/**
 * The plain-function shape of MiscellaneousExtensions' Float.celciusToUserUnit(), as
 * MeasurementMode calls it: a Celsius value in the unit the user chose.
 */
fun celciusToUserUnit(celcius: Float): Float = celcius.celciusToUserUnit()
