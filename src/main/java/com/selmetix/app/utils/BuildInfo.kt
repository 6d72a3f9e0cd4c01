package com.selmetix.app.utils

/**
 * Debug is fixed to false; production holds only when BuildType.PRODUCTION prints as "prod".
 */
class BuildInfo : BuildInformation {
    override val isDebug = false
    override val isProduction
        get() = "prod" == BuildType.PRODUCTION.toString()
}
