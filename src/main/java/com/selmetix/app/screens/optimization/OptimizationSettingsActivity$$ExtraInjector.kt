/*
 * Copies the required optimizationType extra from a source object into an
 * OptimizationSettingsActivity, reading the same "optimizationType" key that the matching intent
 * builder writes.
 */
package com.selmetix.app.screens.optimization

import com.f2prateek.dart.Dart
import com.selmetix.app.model.optimization.OptimizationType

class `OptimizationSettingsActivity$$ExtraInjector` {
    companion object {
        @JvmStatic
        fun inject(
            finder: Dart.Finder,
            target: OptimizationSettingsActivity,
            source: Any
        ) {
            val extra = finder.getExtra(source, "optimizationType")
            // A missing extra throws IllegalStateException here, while a value of another type
            // would fail the cast below with ClassCastException instead.
            if (extra == null)
                throw IllegalStateException(
                        """Required extra with key 'optimizationType' for field 'optimizationType' was not found. If this extra is optional add '@Nullable' annotation.""")
            target.optimizationType = (extra as OptimizationType)
        }
    }
}
