/*
 * Saves a room under a user-chosen name over MQTT and records it locally. onUseCustomNameClicked
 * starts the chain: if the location id is not a number, createLocation first creates a location
 * named after the room and then calls createRoom with its new id; otherwise createRoom runs
 * directly. createRoom sends the update and stores the resulting Room in the app's main store. It
 * then either finishes the screen or passes the room to the shared picker view model. Loading and
 * error display go through the base view model, and createRoomAttempts limits retries of a failed
 * room request.
 */
package com.selmetix.app.screens.select_room.custom_room_name;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationRequest;
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationResponse;
import com.selmetix.app.model.aws_mqtt_models.UpdateRoomResponse;
import com.selmetix.app.model.group.groupdata.LocationType;
import com.selmetix.app.model.group.groupdata.Room;
import com.selmetix.app.model.group.groupdata.RoomType;
import com.selmetix.app.model.optimization.OptimizationType;
import com.selmetix.app.screens.select_room.RoomPickerViewModel;
import com.selmetix.app.screens.select_room.SelectRoomUtils;
import com.selmetix.app.services.iot.MqttManager;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError;

import javax.inject.Inject;

public class CustomRoomNameViewModel extends BaseViewModel<CustomRoomNameViewModel.ICustomRoomNameViewAction> {

    /**
     * Holds the name shown by the fragment and sent in both the location request and the room
     * request.
     */
    private MutableLiveData<String> customRoomName = new MutableLiveData<>();
    private SelectRoomUtils.RoomType roomType;
    private RoomPickerViewModel sharedViewModel;
    private String locationId;
    private String roomId;
    private OptimizationType optimizationType;
    /**
     * Counts failed room requests within one click; it is reset on each click and when retries are
     * given up.
     */
    private int createRoomAttempts = 0;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Used by the generated factory; it leaves room type, shared view model, ids and optimization
     * type unset.
     */
    @Inject
    CustomRoomNameViewModel() {
    }

    public CustomRoomNameViewModel(
            SelectRoomUtils.RoomType roomType,
            RoomPickerViewModel sharedViewModel,
            String roomId,
            String roomName,
            String locationId,
            OptimizationType optimizationType
    ) {
        this.locationId = locationId;
        this.sharedViewModel = sharedViewModel;
        this.optimizationType = optimizationType;
        this.roomType = roomType;
        this.roomId = roomId;
        // postValue is applied on a later main-thread pass, so the given name replaces the default
        // set by updateView just below instead of being overwritten by it.
        if (null != roomName) {
            customRoomName.postValue(roomName);
        }
        updateView();
    }

    private void updateView() {
        // roomType must not be null here.
        getCustomRoomName().setValue(roomType.getDefaultName(getContext()));
    }

    public void onUseCustomNameClicked() {
        showLoading();
        createRoomAttempts = 0;
        Integer locId;
        // Integer.valueOf throws NumberFormatException for null as well as for text such as "abc",
        // so both cases lead to creating a new location.
        try {
            locId = Integer.valueOf(locationId);
        } catch (NumberFormatException e) {
            Log.d("TAG", e.getMessage());
            locId = null;
        }
        if (null == locId) {
            createLocation(roomId);
        } else {
            createRoom(locId, roomId);
        }
    }

    private void createRoom(Integer locationId, String roomId) {
        showLoading();
        log("createRoom. " + locationId);
        Integer rId;
        // A null or non-numeric roomId puts a null rId into the request; a numeric one such as
        // "12" becomes 12.
        if (null != roomId) {
            try {
                rId = Integer.valueOf(roomId);
            } catch (NumberFormatException e) {
                rId = null;
                Log.d(TAG, "NumberFormatException");
            }
        } else {
            rId = null;
        }
        MQTTReqestHelper helper = new MQTTReqestHelper();
        helper.updateRoom(rId, locationId, customRoomName.getValue(), roomType.getRepresentation(), new MQTTReqestHelper.Callback<UpdateRoomResponse>() {
            @Override
            public void onSuccess(UpdateRoomResponse result, MQTTCommander commander) {
                log("createRoom. onSuccess: " + result.getRoomId());
                //add newly created room to local group
                Room newRoom = new Room();
                // The local copy falls back to "Bedroom" if the name is null and to
                // OptimizationType.UNKNOWN if no optimization type was passed.
                newRoom.setId(result.getRoomId().toString());
                String updatedName = customRoomName.getValue();
                if (updatedName == null) {
                    updatedName = "Bedroom";
                }
                newRoom.setRoomName(updatedName);
                newRoom.setLocationId(locationId.toString());
                if (optimizationType != null) {
                    newRoom.setOptimizationType(optimizationType);
                } else {
                    newRoom.setOptimizationType(OptimizationType.UNKNOWN);
                }
                newRoom.setRoomType(RoomType.Companion.getFromRepresentation(roomType.getRepresentation()));
                App.context.mainStore.create(newRoom, false);
                hideLoading();
                // With no device id in the shared view model the screen closes; otherwise the
                // shared view model receives the new room id and location id.
                if (null == sharedViewModel.getDeviceId()) {
                    finishScreen();
                } else {
                    sharedViewModel.onRoomSelected(result.getRoomId(), locationId);
                }
            }

            @Override
            public void onError(MQTTRequestError error, MQTTCommander commander) {
                createRoomAttempts++;
                SelectRoomUtils.logRoomUpdateError("onRoomSelected retry: $assignRoomAttempts", error);
                // Retries only while the broker reports a connection. The counter reaches 1 and
                // then 2 on the first two errors, each triggering a resend, and the third error
                // gives up, so one click sends at most three room requests.
                if (createRoomAttempts < 3 && MqttManager.isMqttConnectedLiveData.getValue()) {
                    createRoom(locationId, roomId);
                } else {
                    createRoomAttempts = 0;
                    hideLoading();
                    showUnknownError();
                    SelectRoomUtils.logRoomUpdateError("createRoom", error);
                }
            }
        });
    }

    private void createLocation(String roomId) {
        log("createLocation");
        showLoading();
        // The request carries the shared view model's device id with the stored client and group
        // ids, and names the new home location after the room.
        UpdateLocationRequest request = new UpdateLocationRequest(sharedViewModel.getDeviceId(), Preferences.getCurrentClientId(), Preferences.getUserGroupId());
        request.setLocationName(customRoomName.getValue());
        request.setLocationType(LocationType.HOME.getId());

        MQTTReqestHelper helper = new MQTTReqestHelper();
        helper.updateLocation(request, new MQTTReqestHelper.Callback<UpdateLocationResponse>() {
            @Override
            public void onSuccess(UpdateLocationResponse response, MQTTCommander commander) {
                log("createLocation. onSuccess: " + response.getLocationId());
                Preferences.addNewLocationId(response.getLocationId());
                // Keeping the new id means a later click parses it as a number and goes straight
                // to createRoom instead of creating another location.
                locationId = String.valueOf(response.getLocationId());
                hideLoading();
                createRoom(response.getLocationId(), roomId);
            }

            @Override
            public void onError(MQTTRequestError error, MQTTCommander commander) {
                // Unlike createRoom, a failed location request is not retried.
                hideLoading();
                showUnknownError();
                SelectRoomUtils.logRoomUpdateError("createLocation", error);
            }
        });
    }

    public MutableLiveData<String> getCustomRoomName() {
        return customRoomName;
    }

    /**
     * Adds no actions of its own; the fragment implements it and returns itself as the view action
     * handler.
     */
    public interface ICustomRoomNameViewAction extends IBaseViewAction {
    }
}
