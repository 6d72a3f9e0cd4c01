/*
 * Keeps the editable Halo and home purifier optimization settings for one optimization type, loads
 * them from the main store and sends them over MQTT. fillUpSettings loads the current values and
 * keeps copies, so areInitialAndActualSettingsTheSame can tell whether anything was edited.
 * saveSettings publishes the settings and then refreshes the group through updateWithGroupData,
 * with the DeviceStorage smart-mode updating flag raised while this runs. resetSettings sends a
 * reset request without settings and leaves the reply to its caller.
 */
package com.selmetix.app.screens.optimization

import android.util.Log
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse
import com.selmetix.app.model.aws_mqtt_models.GetGroupRequest
import com.selmetix.app.model.aws_mqtt_models.GetGroupResponse
import com.selmetix.app.model.optimization.OptimizationType
import com.selmetix.app.model.optimization.OptzSettingsHalo
import com.selmetix.app.model.optimization.OptzSettingsHomePur
import com.selmetix.app.model.optimization.OptzSettingsModel
import com.selmetix.app.repository.MainStore
import com.selmetix.app.screens.select_room.SelectRoomUtils
import com.selmetix.app.services.DeviceStorage
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import io.reactivex.Completable
import javax.inject.Inject

class OptimizationSettingsViewModel @Inject constructor(
    val mainStore: MainStore
) : WyndBaseViewModel() {

    /**
     * fillUpSettings, saveSettings and resetSettings all read this, so it must be assigned before
     * any of them runs; the activity does this in onCreate.
     */
    lateinit var optimizationType: OptimizationType
    /**
     * Starts as a default for the stored user group id, so the field has a value before
     * fillUpSettings replaces it.
     */
    var haloOptimizationSetting: OptzSettingsHalo =
            OptzSettingsHalo(
                    groupId = Preferences.getUserGroupId()
            )
    /**
     * This stays null until fillUpSettings runs, so until then the comparison below returns false.
     */
    var initialHaloOptimizationSetting: OptzSettingsHalo? = null

    var homePurifierOptimizationSetting: OptzSettingsHomePur =
            OptzSettingsHomePur(
                    groupId = Preferences.getUserGroupId()
            )
    var initialHomePurifierOptimizationSetting: OptzSettingsHomePur? = null

    var opptimizationSettingsModel = OptzSettingsModel(
            groupId = Preferences.getUserGroupId()
    )

    /**
     * Uses == on the settings objects and does not include opptimizationSettingsModel. Right after
     * fillUpSettings both pairs are equal copies, which gives true; changing one field of
     * haloOptimizationSetting then gives false.
     */
    fun areInitialAndActualSettingsTheSame(): Boolean =
            initialHaloOptimizationSetting == haloOptimizationSetting
                    && initialHomePurifierOptimizationSetting == homePurifierOptimizationSetting

    fun fillUpSettings() {
        // When nothing is stored, this falls back to a default for the user's group, so the field
        // is never null.
        haloOptimizationSetting =
                mainStore
                        .optzSettingsHaloRepository
                        .getHaloOptimizationSetting(optimizationType)
                        ?: OptzSettingsHalo(groupId = Preferences.getUserGroupId())
        // A separate copy is needed here. If the snapshot shared the reference, any in-place
        // change would appear on both sides and the comparison would miss it.
        initialHaloOptimizationSetting = haloOptimizationSetting.copy()

        homePurifierOptimizationSetting =
                mainStore
                        .optzSettingsHomePurRepository
                        .getHomePurifierOptimizationSetting(optimizationType)
                        ?: OptzSettingsHomePur(groupId = Preferences.getUserGroupId())
        initialHomePurifierOptimizationSetting = homePurifierOptimizationSetting.copy()

        // No snapshot is taken of this model.
        opptimizationSettingsModel =
                mainStore.optzSettingsModelRepository.getOptimizationSettingModel(optimizationType)
                        ?: OptzSettingsModel(groupId = Preferences.getUserGroupId())
    }

    fun saveSettings(): Completable {
        // Nothing is sent until the returned Completable is subscribed. On success the flag stays
        // raised, because andThen then runs updateWithGroupData, whose callbacks clear it. On
        // error the chain stops before that step, so onError clears the flag itself.
        return Completable.create { emitter ->
            DeviceStorage.instance.setUpdatingSmartMode(true)
            MQTTReqestHelper()
                    .updateOptimization(
                            optimizationType,
                            haloOptimizationSetting,
                            homePurifierOptimizationSetting,
                            null,
                            object : MQTTReqestHelper.Callback<BaseMqttResponse> {
                                override fun onSuccess(result: BaseMqttResponse?, commander: MQTTCommander<*>?) {
                                    if (!emitter.isDisposed) {
                                        emitter.onComplete()
                                    }
                                }

                                override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                                    DeviceStorage.instance.setUpdatingSmartMode(false)
                                    if (!emitter.isDisposed) {
                                        // The caller gets a localized message wrapped in Error,
                                        // while the MQTT error's own message only goes to the
                                        // debug log.
                                        emitter.onError(Error(App.context.getString(R.string.could_not_update_smart_mode)))
                                    }
                                    Log.d("TAG", "OptimizationSettings. updateSettings: ERROR: ${error.message}")
                                }
                            }
                    )
        }.andThen(updateWithGroupData())
    }

    /**
     * Unlike saveSettings, this sends only the type and the true flag, touches neither the
     * smart-mode flag nor the group refresh, and reports straight to the given callback.
     */
    fun resetSettings(callback: MQTTReqestHelper.Callback<BaseMqttResponse>) {

        MQTTReqestHelper()
                .updateOptimization(
                        optimizationType,
                        null,
                        null,
                        true,
                        callback
                )
    }

    /**
     * Requests the group for the current client id and user group id over MQTT and pushes it into
     * DeviceStorage. Like saveSettings, it only runs when subscribed.
     */
    fun updateWithGroupData(): Completable =
            Completable.create { emitter ->
                val request = GetGroupRequest(
                        clientId = Preferences.getCurrentClientId(),
                        groupId = Preferences.getUserGroupId()
                )
                MQTTReqestHelper().subscribeToGroupTopic(request, object : MQTTReqestHelper.Callback<GetGroupResponse> {
                    override fun onSuccess(result: GetGroupResponse?, commander: MQTTCommander<*>?) {
                        // The flag is cleared on every success reply, even one whose result is
                        // null.
                        DeviceStorage.instance.setUpdatingSmartMode(false)
                        // When the result is null, the emitter is neither completed nor failed, so
                        // the Completable stays pending.
                        result?.apply {
                            DeviceStorage.instance.updateWithGroupData(
                                    group,
                                    // shouldSaveToPreferences = true: no such parameter, the group is not kept in Preferences
                            )

                            if (!emitter.isDisposed) {
                                emitter.onComplete()
                            }
                        }
                    }

                    override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                        // The error is logged under the updateUserModel label, and the caller gets
                        // the generic oops message rather than the MQTT error.
                        SelectRoomUtils.logRoomUpdateError("updateUserModel", error)
                        DeviceStorage.instance.setUpdatingSmartMode(false)
                        if (!emitter.isDisposed) {
                            emitter.onError(Throwable(App.context.getString(R.string.oops_error)))
                        }
                    }
                })
            }
}
