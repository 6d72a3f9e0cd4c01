/*
 * One optimization option row: its type, whether it is selected, and the sheet mode it appears in.
 */
package com.selmetix.app.screens.devices.optimization

import com.selmetix.app.model.optimization.OptimizationType

data class OptimizationOptionAdapterItem(
    val optimizationBottomSheetState: OptimizationBottomSheetState,
    val optimizationType: OptimizationType,
    val isSelected: Boolean,
)
