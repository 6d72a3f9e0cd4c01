package com.selmetix.app.screens.devices.optimization

import androidx.lifecycle.ViewModel

import com.selmetix.app.model.group.groupdata.Room
import com.selmetix.app.repository.MainStore

import javax.inject.Inject

/**
 * ViewModel for [SmartBottomSheetOptionSelector], holding the selected room and the bottom sheet state.
 */
class SmartBottomSheetOptionSelectorViewModel @Inject constructor(
        val mainStore: MainStore
) : ViewModel() {
    /**
     * Null until getRoom finds the room; while null, no option is marked selected.
     */
    var room: Room? = null
    /**
     * Kept here so the chosen mode outlasts view recreation.
     */
    var bottomSheetState = OptimizationBottomSheetState.SELECT

    fun getRoom(roomId: String) = mainStore.roomRepository.get(roomId)
}
