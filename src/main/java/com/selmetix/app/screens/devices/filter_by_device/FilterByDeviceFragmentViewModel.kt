/*
 * Provides an injectable view model that keeps the MainStore it is constructed with and defines no
 * behavior beyond WyndBaseViewModel.
 */
package com.selmetix.app.screens.devices.filter_by_device

import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.repository.MainStore

import javax.inject.Inject

class FilterByDeviceFragmentViewModel @Inject constructor(
        val mainStore: MainStore
) : WyndBaseViewModel() {

}
