package com.selmetix.app.screens.devices

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) = function(value)

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Matches equals, so hash-based collections treat two wrappers of one function alike.
     */
    override fun hashCode(): Int = function.hashCode()

}
