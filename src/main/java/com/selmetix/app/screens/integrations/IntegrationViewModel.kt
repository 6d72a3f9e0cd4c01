/*
 * Holds the current integration update state as LiveData, starting at NONE, for observers to
 * watch.
 */
package com.selmetix.app.screens.integrations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class IntegrationViewModel @Inject constructor() : ViewModel() {
    var integrationUpdateState = MutableLiveData(IntegrationUpdateState.NONE)
}
