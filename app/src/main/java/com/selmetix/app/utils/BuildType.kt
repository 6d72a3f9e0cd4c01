package com.selmetix.app.utils

/**
 * Build flavours; toString() gives the flavour name as BuildConfig.FLAVOR holds it.
 */
enum class BuildType(private val flavor: String) {
    PRODUCTION("prod");

    override fun toString(): String = flavor
}
