/*
 * Sends the app's backend requests over MQTT: it builds a request model for air quality and
 * tracker history, registration, login, account deletion, user and group retrieval, firmware
 * updates, location, room and device changes, optimization settings and device connection checks.
 * Most methods read the client and group ids from Preferences, then go through the private
 * startMQTTRequest overloads. Those overloads fill in the default timeout and unsubscribe flag,
 * then build an MQTTCommander from the request's client id, JSON and request id, the topic and the
 * response class. The helper holds no state, so each call creates, starts and returns its own
 * commander.
 */
package com.selmetix.app.utils.aws.mqtt_request;

import android.util.Log;

import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.viewmodel.Action;
import com.selmetix.app.model.account.AccountData;
import com.selmetix.app.model.aws_mqtt_models.BaseDeviceMqttRequest;
import com.selmetix.app.model.aws_mqtt_models.BaseMqttRequest;
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse;
import com.selmetix.app.model.aws_mqtt_models.DeleteAccountRequest;
import com.selmetix.app.model.aws_mqtt_models.DeleteRoomRequest;
import com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateAttemptRequest;
import com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateResponse;
import com.selmetix.app.model.aws_mqtt_models.GetAirQualityHistoryResponse;
import com.selmetix.app.model.aws_mqtt_models.GetGroupRequest;
import com.selmetix.app.model.aws_mqtt_models.GetGroupResponse;
import com.selmetix.app.model.aws_mqtt_models.GetUserRequest;
import com.selmetix.app.model.aws_mqtt_models.GetUserResponse;
import com.selmetix.app.model.aws_mqtt_models.HoneyWellRequest;
import com.selmetix.app.model.aws_mqtt_models.MqttLoginModel;
import com.selmetix.app.model.aws_mqtt_models.RemoveDeviceRequest;
import com.selmetix.app.model.aws_mqtt_models.UpdateDeviceRequest;
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationRequest;
import com.selmetix.app.model.aws_mqtt_models.UpdateLocationResponse;
import com.selmetix.app.model.aws_mqtt_models.UpdateRoomRequest;
import com.selmetix.app.model.aws_mqtt_models.UpdateRoomResponse;
import com.selmetix.app.model.aws_mqtt_models.WantsNotifications;
import com.selmetix.app.model.aws_mqtt_models.email_auth.GetAirQualityHistoryModel;
import com.selmetix.app.model.aws_mqtt_models.email_auth.MqttEmailRegisterModel;
import com.selmetix.app.model.aws_mqtt_models.facebook_auth.MqttFacebookRegisterModel;
import com.selmetix.app.model.aws_mqtt_models.location.DeleteLocationRequest;
import com.selmetix.app.model.aws_mqtt_models.optimization.request.HaloSettings;
import com.selmetix.app.model.aws_mqtt_models.optimization.request.HomePurifierOptimizationRequest;
import com.selmetix.app.model.aws_mqtt_models.optimization.request.OptimizationRequest;
import com.selmetix.app.model.aws_mqtt_models.room.UpdateRoomModeRequest;
import com.selmetix.app.model.aws_mqtt_models.tracker.GetTrackerAirQualityHistory;
import com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryDataPoint;
import com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryRequest;
import com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryResponse;
import com.selmetix.app.model.aws_mqtt_models.user.MqttLoginResponse;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.helpermodel.RoomMinInfo;
import com.selmetix.app.model.optimization.OptimizationType;
import com.selmetix.app.model.optimization.OptzSettingsHalo;
import com.selmetix.app.model.optimization.OptzSettingsHomePur;
import com.selmetix.app.services.iot.MqttManager;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Has no fields, so instances are interchangeable and calls do not affect each other except
 * through Preferences and the shared MqttManager.
 */
public class MQTTReqestHelper {

    /**
     * Handler for one request's outcome: the parsed response on success, an MQTTRequestError
     * otherwise, and in both cases the commander that carried the request.
     */
    public interface Callback<T> {
        void onSuccess(T value, MQTTCommander commander);

        void onError(MQTTRequestError error, MQTTCommander commander);
    }

    /**
     * Keeps the subscription after the first response (last argument false) and allows twice the
     * default timeout. The client id comes from Preferences.getCurrentClientId rather than the
     * getClientId used by some other methods here.
     */
    public MQTTCommander getAirQualityHistory(String deviceId,
                                              long startDate,
                                              long endDate,
                                              int interval,
                                              Callback<GetAirQualityHistoryResponse> callback) {
        GetAirQualityHistoryModel requestModel = new GetAirQualityHistoryModel(deviceId,
                Preferences.getCurrentClientId(), startDate, endDate, interval);

        // Logs the request id, the key setDefaultListener later uses for this request, so log
        // lines can be matched to responses.
        Log.d("TAG", "GetAirQualityHistoryResponse SUBSCRIBING: " + requestModel.getRequestId());

        return startMQTTRequest(
                requestModel,
                "$aws/rules/airqualityForAppV2/wynd/v2/data/history/airquality",
                GetAirQualityHistoryResponse.class,
                callback,
                2 * MQTTCommander.DEFAULT_TIME_OUT,
                false
        );
    }

    /**
     * The tracker request carries the start and end as decimal strings, e.g. startDate
     * 1700000000000 becomes "1700000000000"; like getAirQualityHistory it stays subscribed after
     * the first response and waits twice the default timeout.
     */
    public MQTTCommander getTrackerAirQualityHistory(String deviceId,
                                                     long startDate,
                                                     long endDate,
                                                     Callback<TrackerHistoryResponse> callback) {
        GetTrackerAirQualityHistory requestModel = new GetTrackerAirQualityHistory(Preferences.getUserGroupId(), String.valueOf(startDate), String.valueOf(endDate),
                deviceId, Preferences.getCurrentClientId());

        Log.d("TAG", "getTrackerAirQualityHistory SUBSCRIBING: " + requestModel.getRequestId());

        return startMQTTRequest(
                requestModel,
                "$aws/rules/trackerDataRetrievalV1/wynd/v1/data/trackerdata/get",
                TrackerHistoryResponse.class,
                callback,
                2 * MQTTCommander.DEFAULT_TIME_OUT,
                false
        );
    }

    /**
     * Uploads tracker data points rather than fetching them; the five-argument overload means the
     * subscription is dropped after the first response. The client id here comes from
     * Preferences.getClientId.
     */
    public MQTTCommander pushTrackerAirQualityHistory(String deviceId,
                                                      List<TrackerHistoryDataPoint> dataPoints,
                                                      Callback<BaseMqttResponse> callback) {
        TrackerHistoryRequest requestModel = new TrackerHistoryRequest(deviceId, Preferences.getUserGroupId(), dataPoints, Preferences.getClientId());

        Log.d("TAG", "TRACKER HISTORYTHING: getTrackerAirQualityHistory SUBSCRIBING: " + requestModel.getRequestId());
        // Serializes the whole request, data points included, with the app's Gson instance, so
        // this log line grows with the size of the list.
        Log.d("TAG", "TRACKER HISTORYTHING JSON: " + App.context.gson.toJson(requestModel));

        return startMQTTRequest(
                requestModel,
                "$aws/rules/trackDataTriggerV1/wynd/v1/data/trackerdata",
                BaseMqttResponse.class,
                callback,
                2 * MQTTCommander.DEFAULT_TIME_OUT
        );
    }

    /**
     * The model constructor takes (email, clientId, identityId), an order different from this
     * method's parameters, so arguments must not be passed through positionally. The request goes
     * to the same registration topic as registerFacebook.
     */
    public MQTTCommander registerEmail(String email, String identityId, String clientId, Callback<BaseMqttResponse> callback) {
        MqttEmailRegisterModel requestModel = new MqttEmailRegisterModel(email, clientId, identityId);

        Log.d("TAG", "MQTTCommander REGISTER EMAIL SENT!");

        return startMQTTRequest(
                requestModel,
                "$aws/rules/userRegistrationV6/wynd/v6/user_registration",
                BaseMqttResponse.class,
                callback,
                2 * MQTTCommander.DEFAULT_TIME_OUT
        );
    }

    /**
     * Shares the registration topic and the doubled timeout with registerEmail; only the model
     * type and its first field differ.
     */
    public MQTTCommander registerFacebook(String facebookId, String identityId, String clientId, Callback<BaseMqttResponse> callback) {
        MqttFacebookRegisterModel requestModel = new MqttFacebookRegisterModel(facebookId, clientId, identityId);

        return startMQTTRequest(
                requestModel,
                "$aws/rules/userRegistrationV6/wynd/v6/user_registration",
                BaseMqttResponse.class,
                callback,
                2 * MQTTCommander.DEFAULT_TIME_OUT
        );
    }

    /**
     * Reads the group id through Preferences.getUser().getUserData(), so a stored user with user
     * data must exist or the chained getters throw before anything is sent. It allows only half
     * the default timeout.
     */
    public MQTTCommander deleteAccount(String clientId, String userName, Callback<MqttLoginResponse> callback) {
        DeleteAccountRequest requestModel = new DeleteAccountRequest(userName, Preferences.getUser().getUserData().getGroupId(), clientId);

        return startMQTTRequest(
                requestModel,
                "$aws/rules/userDeletionV1/wynd/v1/user_deletion",
                MqttLoginResponse.class,
                callback,
                MQTTCommander.DEFAULT_TIME_OUT / 2
        );
    }

    /**
     * A null wantsNotifications is replaced with a fresh default instance so the model always gets
     * a value.
     */
    public MQTTCommander login(String userId, String clientId, WantsNotifications wantsNotifications, String deviceToken, Callback<MqttLoginResponse> callback) {
        if (wantsNotifications == null) {
            wantsNotifications = new WantsNotifications();
        }
        AccountData accountData = Preferences.getAccountData();
        String email = null;
        // The email is sent only for Facebook accounts (auth type compared case-insensitively);
        // for other accounts or no stored account it stays null. A stored account with a null auth
        // type would throw here.
        if (accountData != null && accountData.getAuthType().equalsIgnoreCase("AUTH_FACEBOOK_TYPE")) {
            email = accountData.getEmail();
        }
        // The version string passed to the model is a fixed literal, not read from the build.
        MqttLoginModel requestModel = new MqttLoginModel(userId, clientId, "1.00.223", wantsNotifications, email, deviceToken);

        // Uses the default timeout and unsubscribes after the first response.
        return startMQTTRequest(
                requestModel,
                "$aws/rules/userLoginV7/wynd/v7/user_login",
                MqttLoginResponse.class,
                callback
        );
    }

    /**
     * Convenience overload passing null, which the main login turns into default notification
     * settings.
     */
    public MQTTCommander login(String userId, String clientId, String deviceToken, Callback<MqttLoginResponse> callback) {
        return login(userId, clientId, null, deviceToken, callback);
    }

    /**
     * Builds the commander directly instead of using startMQTTRequest. With no setTimeOut or
     * setNeedUnsubscribeAfterFirstResponse call, the timeout and unsubscribe behaviour are
     * whatever the builder uses when those setters are skipped. The topic also lacks the
     * $aws/rules prefix used elsewhere.
     */
    public MQTTCommander authHoneywellHome(HoneyWellRequest requestModel, Callback<BaseMqttResponse> callback) {
        MQTTCommander commander = new MQTTCommander.Builder<>(BaseMqttResponse.class, requestModel.getClientId())
                .setTopic("wynd/v1/honeywell/locations")
                .setMessage(requestModel.toJson())
                .setDefaultListener(requestModel.getRequestId(), callback)
                .getCommander();
        commander.start();
        return commander;
    }

    /**
     * Same topic as getUserForFirmwareUpdate; the two differ only in which class the response JSON
     * is parsed into.
     */
    public MQTTCommander getUser(GetUserRequest requestModel, Callback<GetUserResponse> callback) {
        return startMQTTRequest(
                requestModel,
                "$aws/rules/userRetrievalV2/wynd/v2/user",
                GetUserResponse.class,
                callback
        );
    }

    /**
     * Sends the user retrieval request but parses the reply as FirmwareUpdateResponse, so firmware
     * fields are read from the user payload.
     */
    public MQTTCommander getUserForFirmwareUpdate(GetUserRequest requestModel, Callback<FirmwareUpdateResponse> callback) {
        return startMQTTRequest(
                requestModel,
                "$aws/rules/userRetrievalV2/wynd/v2/user",
                FirmwareUpdateResponse.class,
                callback
        );
    }

    public MQTTCommander attemptFirmwareUpdate(FirmwareUpdateAttemptRequest requestModel, Callback<FirmwareUpdateResponse> callback) {
        return startMQTTRequest(
                requestModel,
                "$aws/rules/manualFirmwareUpdate/wynd/v1/firmware/update",
                FirmwareUpdateResponse.class,
                callback
        );
    }

    /**
     * Clears any subscription MqttManager holds for the group topic before startMQTTRequest
     * subscribes to it again, so a repeated call begins with a fresh subscription on that topic.
     */
    public MQTTCommander subscribeToGroupTopic(GetGroupRequest requestModel, Callback<GetGroupResponse> callback) {
        MqttManager.getInstance().unsubscribeTopic("$aws/rules/getGroupV2/wynd/v2/group");
        return startMQTTRequest(
                requestModel,
                "$aws/rules/getGroupV2/wynd/v2/group",
                GetGroupResponse.class,
                callback
        );
    }

    public MQTTCommander updateLocation(UpdateLocationRequest requestModel, Callback<UpdateLocationResponse> callback) {
        return startMQTTRequest(
                requestModel,
                "wynd/v2/location/update",
                UpdateLocationResponse.class,
                callback
        );
    }

    public MQTTCommander removeDevice(String deviceId, DeviceType deviceType, Callback<GetGroupResponse> callback) {
        // The double-brace initializer creates an anonymous HashMap subclass holding one entry,
        // mapping the device id to its type identifier; e.g. device "abc" of some type yields
        // {"abc": that type's identifier}.
        RemoveDeviceRequest requestModel = new RemoveDeviceRequest(Preferences.getCurrentClientId(), Preferences.getUserGroupId(), new HashMap<String, String>() {{
            put(deviceId, deviceType.getIdentifier());
        }});

        return startMQTTRequest(
                requestModel,
                "$aws/rules/deviceDeletionV4/wynd/v4/device/remove",
                GetGroupResponse.class,
                callback
        );
    }

    /**
     * Identifies the room by location id and room id together, with client and group ids from
     * Preferences.
     */
    public MQTTCommander deleteRoom(int locationId,
                                    int roomId,
                                    Callback<BaseMqttResponse> callback) {
        DeleteRoomRequest requestModel = new DeleteRoomRequest(Preferences.getCurrentClientId(), Preferences.getUserGroupId(), locationId, roomId);

        return startMQTTRequest(
                requestModel,
                "$aws/rules/roomDeletionV3/wynd/v3/room/remove",
                BaseMqttResponse.class,
                callback
        );
    }

    public MQTTCommander deleteLocation(int locationId, Callback<BaseMqttResponse> callback) {
        DeleteLocationRequest requestModel = new DeleteLocationRequest(Preferences.getCurrentClientId(), Preferences.getUserGroupId(), locationId);

        return startMQTTRequest(
                requestModel,
                "$aws/rules/locationDeletionV2/wynd/v2/location/remove",
                BaseMqttResponse.class,
                callback
        );
    }

    /**
     * roomId is boxed, so callers may pass null and it reaches the request unchanged; the last
     * model argument is always null here. The topic is the same one updateRoomMode uses.
     */
    public MQTTCommander updateRoom(Integer roomId,
                                    int locationId,
                                    String roomName,
                                    String roomIcon,
                                    Callback<UpdateRoomResponse> callback) {
        UpdateRoomRequest requestModel = new UpdateRoomRequest(roomId, Preferences.getCurrentClientId(), Preferences.getUserGroupId(), locationId, roomName, roomIcon, null);

        return startMQTTRequest(
                requestModel,
                "$aws/rules/roomAdditionV4/wynd/v4/room/update",
                UpdateRoomResponse.class,
                callback
        );
    }

    public MQTTCommander updateRoomMode(RoomMinInfo roomMinInfo, Callback<UpdateRoomResponse> callback) {
        // NumberUtils.toInt returns 0 for a null or unparseable string, so a location id "12"
        // becomes 12 while "abc" becomes 0 and is sent as such rather than failing.
        UpdateRoomModeRequest requestModel = new UpdateRoomModeRequest(Preferences.getCurrentClientId(), Preferences.getUserGroupId(), NumberUtils.toInt(roomMinInfo.getLocationId()), NumberUtils.toInt(roomMinInfo.getRoomId()), roomMinInfo.getOptimizationType());

        return startMQTTRequest(
                requestModel,
                "$aws/rules/roomAdditionV4/wynd/v4/room/update",
                UpdateRoomResponse.class,
                callback
        );
    }

    public MQTTCommander updateDeviceInfo(String deviceId,
                                          int locationId,
                                          int roomId,
                                          DeviceType deviceType,
                                          Callback<GetGroupResponse> callback) {
        UpdateDeviceRequest requestModel = new UpdateDeviceRequest(Preferences.getUserGroupId(), deviceId, locationId, Preferences.getCurrentClientId(), roomId, deviceType.getIdentifier());

        return startMQTTRequest(
                requestModel,
                "$aws/rules/deviceAdditionV5/wynd/v5/device/update",
                GetGroupResponse.class,
                callback
        );
    }

    /**
     * Either settings object may be null; only the non-null ones are converted, so the request
     * carries null for the missing kind. manual is boxed and passed as given, including null.
     */
    public MQTTCommander updateOptimization(OptimizationType optimizationType, OptzSettingsHalo optzSettingsHalo, OptzSettingsHomePur optzSettingsHomePur, Boolean manual, Callback<BaseMqttResponse> callback) {
        HomePurifierOptimizationRequest homeRequest = null;
        HaloSettings haloSettings = null;

        String groupId = Preferences.getUserGroupId();
        String clientId = Preferences.getClientId();
        // A missing group id is sent as an empty string instead of null; the client id is not
        // defaulted this way.
        if (groupId == null) {
            groupId = "";
        }

        if (optzSettingsHomePur != null) {
            homeRequest = new HomePurifierOptimizationRequest(
                    optzSettingsHomePur.getLightModeType(),
                    optzSettingsHomePur.getFanModeType(),
                    optzSettingsHomePur.getAutoMaxFanSpeed()
            );
        }
        if (optzSettingsHalo != null) {
            haloSettings = new HaloSettings(
                    optzSettingsHalo.getLightModeType()
            );
        }

        OptimizationRequest requestModel = new OptimizationRequest(clientId, groupId, homeRequest, haloSettings, optimizationType, manual);
        return startMQTTRequest(
                requestModel,
                "$aws/rules/updateOptimizationV1/wynd/v1/group/optimization",
                BaseMqttResponse.class,
                callback
        );
    }

    /**
     * Creates a commander with an empty client id, no topic and no message, and does not start it;
     * subscribeForUserGroup alone decides what is delivered to the Action.
     */
    public MQTTCommander subscribeToUserGroupTopic(Action<String> callback) {
        MQTTCommander commander = new MQTTCommander.Builder<>(BaseMqttResponse.class, "")
                .getCommander();
        commander.subscribeForUserGroup(callback);
        return commander;
    }


    /**
     * Uses a fixed timeout of 5000 instead of a multiple of DEFAULT_TIME_OUT, and unsubscribes
     * after the first response via the five-argument overload.
     */
    public MQTTCommander checkIfDeviceConnected(String deviceId, Callback<BaseMqttResponse> callback) {
        BaseDeviceMqttRequest requestModel = new BaseDeviceMqttRequest(deviceId, Preferences.getClientId());
        return startMQTTRequest(
                requestModel,
                "$aws/rules/deviceConnectionCheck/wynd/v1/device/connection",
                BaseMqttResponse.class,
                callback,
                5000
        );
    }

    /**
     * Entry point used by requests that need no special timing: default timeout, unsubscribe after
     * the first response. The Callback parameter is a raw type, so the compiler does not check
     * that the callback's type matches returnType; callers must keep the two in line.
     */
    private <Response extends BaseMqttResponse, Request extends BaseMqttRequest> MQTTCommander startMQTTRequest(
            Request requestModel,
            String topic,
            Class<Response> returnType,
            Callback callback) {
        return startMQTTRequest(requestModel, topic, returnType, callback, MQTTCommander.DEFAULT_TIME_OUT);
    }

    /**
     * Fills in unsubscribe-after-first-response as true; only the history getters bypass this by
     * calling the six-argument form with false.
     */
    private <Response extends BaseMqttResponse, Request extends BaseMqttRequest> MQTTCommander startMQTTRequest(
            Request requestModel,
            String topic,
            Class<Response> returnType,
            Callback callback,
            long deafultTimeOut) {
        return startMQTTRequest(requestModel, topic, returnType, callback, deafultTimeOut, true);
    }

    private <Response extends BaseMqttResponse, Request extends BaseMqttRequest> MQTTCommander startMQTTRequest(
            Request requestModel,
            String topic,
            Class<Response> returnType,
            Callback callback,
            long deafultTimeOut,
            boolean isNeedUnsub) {
        // The request's client id, JSON and request id all come from the model, so the model must
        // be fully built before this point. The request id is the key the listener is registered
        // under.
        MQTTCommander commander = new MQTTCommander.Builder<>(returnType, requestModel.getClientId())
                .setTopic(topic)
                .setMessage(requestModel.toJson())
                .setDefaultListener(requestModel.getRequestId(), callback)
                .setTimeOut(deafultTimeOut)
                .setNeedUnsubscribeAfterFirstResponse(isNeedUnsub)
                .getCommander();
        // Starts the request before returning, so the caller always receives a commander that has
        // already been started.
        commander.start();
        return commander;
    }
}
