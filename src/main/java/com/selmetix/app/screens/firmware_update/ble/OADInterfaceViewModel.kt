/*
 * Contract for device view models used by the update screens. The activity fills deviceId and
 * checkUpdateResponse, and progress is published as pairs of state and percentage.
 */
package com.selmetix.app.screens.firmware_update.ble

import androidx.lifecycle.MutableLiveData
import com.selmetix.app.services.bluetooth.oad.BaseOADManager
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse
import kotlin.Pair

interface OADInterfaceViewModel {

    var deviceId: String?

    var checkUpdateResponse: CheckUpdateResponse?

    fun startUpdating()

    suspend fun bindService()

    val postUpgradeText: String?

    var oadStateWithPercentageMutable: MutableLiveData<Pair<BaseOADManager.State, Int>?>
}
