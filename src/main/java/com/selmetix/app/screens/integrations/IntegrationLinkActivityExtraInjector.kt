/*
 * Copies the required integrationOption extra from the source into IntegrationLinkActivity and
 * throws IllegalStateException when the extra is absent.
 */
package com.selmetix.app.screens.integrations

import com.f2prateek.dart.Dart

object `IntegrationLinkActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(
        finder: Dart.Finder,
        target: IntegrationLinkActivity,
        source: Any,
    ) {
        val extraValue = finder.getExtra(source, "integrationOption")
        if (extraValue == null) {
            throw IllegalStateException(
                "Required extra with key 'integrationOption' for field 'integrationOption' was not found. If this extra is optional add '@Nullable' annotation.",
            )
        } else {
            // A value of another type under this key throws ClassCastException here.
            target.integrationOption = extraValue as IntegrationOption
        }
    }
}
