/*
 * Injectable BuildInformation where debug is fixed to false, and production holds when
 * BuildType.PRODUCTION's string equals "prod".
 */
package com.selmetix.app.utils

import javax.inject.Inject

class BuildInfo @Inject constructor() : BuildInformation {
    override val isDebug = false
    override val isProduction
        get() = "prod" == BuildType.PRODUCTION.toString()
}
