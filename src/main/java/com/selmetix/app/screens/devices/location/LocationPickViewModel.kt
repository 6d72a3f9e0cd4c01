/*
 * Backs a location-picking screen by reading and observing locations through the location
 * repository in MainStore, and by creating or editing a location over MQTT. The request is wrapped
 * in an RxJava Single, so nothing is sent until a subscriber arrives. When an edit succeeds, the
 * local repository copy is rewritten first, and then the subscriber receives a Location built from
 * the server response.
 */
package com.selmetix.app.screens.devices.location

import androidx.lifecycle.LiveData
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.viewmodel.WyndBaseViewModel
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationRequest
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationResponse
import com.selmetix.app.model.group.groupdata.Location
import com.selmetix.app.model.group.groupdata.LocationType
import com.selmetix.app.repository.MainStore
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.LocalDateTime

class LocationPickViewModel @Inject constructor(
    val mainStore: MainStore
) : WyndBaseViewModel() {

    var locationIdFromRoomString: String? = null

    fun getLocations(): List<Location> {
        return mainStore.locationRepository.getAll()
    }

    fun observeLocations(): LiveData<List<Location>>{
       return mainStore.locationRepository.observeAll()
    }

    fun getDeviceLocation(deviceId: String): String? {
        return mainStore.locationRepository.getDeviceLocation(deviceId)
    }


    /**
     * A null locationId means a new location, and a non-null one means an existing location is
     * being edited. Because Single.create is lazy, each subscription sends its own request, and
     * the client and group ids are read from Preferences at that moment.
     */
    fun updateLocation(locationName: String, locationType: LocationType, locationId: String? = null): Single<Location> {

        return Single.create { emitter ->

            log("createLocation")

            val updateLocationRequest = UpdateLocationRequest(
                null,
                Preferences.getCurrentClientId(),
                Preferences.getUserGroupId()
            )
            updateLocationRequest.locationName = locationName
            updateLocationRequest.locationType = locationType.id
            // The string id is sent as a number: "42" becomes 42L, while a non-numeric string such
            // as "x1" becomes null.
            updateLocationRequest.locationId = locationId?.toLongOrNull()

            // The callback may fire after the subscriber has gone, which is why each emit below is
            // guarded by isDisposed; RxJava would otherwise report the emission as undeliverable.
            MQTTReqestHelper()
                .updateLocation(updateLocationRequest, object : MQTTReqestHelper.Callback<UpdateLocationResponse?> {
                    override fun onError(error: MQTTRequestError, commander: MQTTCommander<*>?) {
                        if (!emitter.isDisposed) {
                            // The transport error message is prefixed with the localized generic
                            // error string, for example "Error: timeout".
                            emitter.onError(
                                Throwable(
                                    App.context.getString(R.string.error) + ": " + error.message
                                )
                            )
                        }
                    }

                    override fun onSuccess(
                        result: UpdateLocationResponse?,
                        commander: MQTTCommander<*>?
                    ) {
                        // An existing location was edited: keep the local copy in sync
                        if(locationId != null) {
                            // This write runs before the disposal and null-result checks. An edit
                            // that the server reports as a success is therefore stored locally,
                            // with the current time, even if nobody is still subscribed or the
                            // response body is null.
                            mainStore.locationRepository.create(
                                Location(
                                    locationId,
                                    LocalDateTime.now(),
                                    Preferences.getUserGroupId(),
                                    locationName,
                                    locationType
                                )
                            )
                        }

                        // The emitted Location takes its id from the server response rather than
                        // from the locationId argument, so a newly created location receives its
                        // server-assigned id here.
                        if (!emitter.isDisposed && result != null) {
                            emitter.onSuccess(
                                Location(
                                    result.locationId.toString(),
                                    LocalDateTime.now(),
                                    Preferences.getUserGroupId(),
                                    locationName,
                                    locationType
                                )
                            )
                        } else if (!emitter.isDisposed) {
                            // A success callback that carries no response body is turned into an
                            // error, so subscribers never receive a Location without an id.
                            emitter.onError(
                                Throwable(
                                    App.context.getString(R.string.error) + ": Could not create Location"
                                )
                            )
                        }
                    }
                })

        }
    }

}
