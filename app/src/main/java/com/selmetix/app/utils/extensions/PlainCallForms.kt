package com.selmetix.app.utils.extensions

/*
 * The plain-function shapes some callers use for the extensions of MiscellaneousExtensions.kt:
 * the receiver is passed as the first argument.
 */

fun celciusToUserUnit(celcius: Float): Float = celcius.celciusToUserUnit()

fun areStringsEqual(strings: List<String>, otherStrings: List<String>?): Boolean =
    strings.areStringsEqual(otherStrings)
