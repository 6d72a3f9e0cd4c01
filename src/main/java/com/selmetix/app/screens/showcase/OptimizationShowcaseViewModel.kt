/*
 * Holds the current tutorial step shared by the activity and its fragments, starting at
 * INTRODUCTION.
 */
package com.selmetix.app.screens.showcase

import androidx.lifecycle.MutableLiveData
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import javax.inject.Inject

class OptimizationShowcaseViewModel @Inject constructor() : WyndBaseViewModel() {
    val optimizationShowcaseStepLiveData = MutableLiveData(OptimizationShowcaseStep.INTRODUCTION)
}
