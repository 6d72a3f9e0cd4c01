package com.selmetix.app.utils.view_utils

/*
 * The plain-function shapes some callers use for the extensions of ViewExtensions.kt: the
 * receiver is passed as the first argument.
 */

fun previousPage(index: Int, maxIndex: Int): Int = index.previousPage(maxIndex)

fun nextPage(index: Int, maxIndex: Int): Int = index.nextPage(maxIndex)
