/*
 * Declares the debug and production flags that the injectable BuildInfo implements.
 */
package com.selmetix.app.utils

interface BuildInformation {
    val isDebug: Boolean
    val isProduction: Boolean
}
