/*
 * Drives the app's cloud calls end to end under Robolectric against the local hosts. Before each
 * test a new account is signed up, confirmed and signed in, and the tests then send MQTT requests,
 * read the app's store and call the AQI host. The backend's group JSON is read directly to check
 * what each request changed, and asynchronous results come back through await and call.
 */
package com.selmetix.app;

import static com.selmetix.app.screens.SignedInUser.await;
import static com.selmetix.app.screens.SignedInUser.call;
import static com.selmetix.app.screens.SignedInUser.callback;
import static com.selmetix.app.screens.SignedInUser.listener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.model.OutsideAQI;
import com.selmetix.app.model.aws_mqtt_models.BaseMqttResponse;
import com.selmetix.app.model.aws_mqtt_models.GetGroupRequest;
import com.selmetix.app.model.aws_mqtt_models.HoneyWellRequest;
import com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryDataPoint;
import com.selmetix.app.model.aws_mqtt_models.user.GroupData;
import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.optimization.OptimizationType;
import com.selmetix.app.repository.AQIRepository;
import com.selmetix.app.repository.AuthorizationRepository;
import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError;
import com.selmetix.app.utils.entity.LoginResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import hosts.AirQualityService;
import hosts.Hosts;
import hosts.IotBackend;

/**
 * The app's cloud link: Cognito sign-in, MQTT requests to the backend behind IoT, the AQI REST host,
 * each through the stand-ins in stubs/ that the hosts' names point at.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudLinkTest {

    private Hosts hosts;
    private IotBackend backend;
    /**
     * A random eight-character suffix gives each test instance its own address, so sign-up does
     * not meet an account made by an earlier test.
     */
    private final String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";

    /**
     * Sign-up, confirmation and sign-in run in that order, each awaited before the next starts, so
     * every test begins signed in.
     */
    @Before
    public void signUpAndSignIn() {
        hosts = Hosts.start();
        backend = IotBackend.start(hosts);
        AuthorizationRepository authorization = new AuthorizationRepository();
        assertNotNull(await(done -> authorization.sendUserSignUpRequest(email, "Secret-123", listener(done))));
        // The confirmation code is the one the user pool reports as sent to this address; the
        // handler puts true or the exception into done, and the comparison below shows a failure's
        // exception in its message.
        Object confirmed = await(done -> new CognitoAuthHelper(App.getContext()).confirmSignUp(email,
                CognitoUserPool.sentCode(email), new GenericHandler() {
                    public void onSuccess() {
                        done.set(true);
                    }

                    public void onFailure(Exception exception) {
                        done.set(exception);
                    }
                }));
        assertEquals(true, confirmed);
        assertTrue(await(done -> authorization.loginUser(email, "Secret-123", true, listener(done))) instanceof LoginResponse);
    }

    @Test
    public void aLoginOverMqttBringsTheGroupWithItsLocationsAndRoomsIntoTheStore() throws Exception {
        assertTrue(backend.policyAttached(AWSMobileClient.getInstance().getIdentityId()));
        // All store reads go through this one background thread, in submission order, not through
        // the test thread.
        ExecutorService store = Executors.newSingleThreadExecutor();
        // the first login's (empty) group is written to the store in the background, settings last
        for (int i = 0; i < 600 && store.submit(() -> App.context.mainStore.getOptzSettingsHomePurRepository().getAll()).get().isEmpty(); i++) {
            Thread.sleep(50);
        }
        MQTTReqestHelper mqtt = new MQTTReqestHelper();
        // The reply to this request carries the new location's id, which the room request below
        // needs.
        com.selmetix.app.model.aws_mqtt_models.UpdateLocationRequest location =
                new com.selmetix.app.model.aws_mqtt_models.UpdateLocationRequest(null, Preferences.getCurrentClientId(), Preferences.getUserGroupId());
        location.setLocationName("Home");
        location.setLocationType("home");
        // call returns the reply, cast here to the response type of this request.
        int locationId = ((com.selmetix.app.model.aws_mqtt_models.UpdateLocationResponse) call(callback -> mqtt.updateLocation(location, callback))).getLocationId();
        call(callback -> mqtt.updateRoom(null, locationId, "Kitchen", "kitchen", callback));

        // Signing in again makes the app read the group anew, which now holds Home and Kitchen.
        assertTrue(await(done -> new AuthorizationRepository().loginUser(email, "Secret-123", false, listener(done))) instanceof LoginResponse);
        // and so is this one's
        for (int i = 0; i < 600 && store.submit(() -> App.context.mainStore.getRoomRepository().getAll()).get().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("Home", store.submit(() -> App.context.mainStore.getLocationRepository().getAll().get(0).getLocationName()).get());
        assertEquals("Kitchen", store.submit(() -> App.context.mainStore.getRoomRepository().getAll().get(0).getRoomName()).get());

        // a purifier that the group holds in no room is stored as a purifier
        GroupData noRoom = App.context.gson.fromJson("{\"locationList\":[],\"locationIds\":[],"
                + "\"nonRoomBasedDeviceList\":{\"PUR\":[\"PUR-0009\"],\"HAL\":[]}}", GroupData.class);
        // The group JSON lists PUR-0009 only under nonRoomBasedDeviceList, with no locations, so
        // only that list can bring it into the purifier table.
        store.submit(() -> DeviceStorage.Companion.getInstance().updateWithGroupData(noRoom, true)).get();
        // Shorter wait: 100 polls of 50 ms, about 5 seconds; the assertion after it fails if the
        // row never appeared.
        for (int i = 0; i < 100 && store.submit(() -> App.context.mainStore.getIotPurifierRepository().get("PUR-0009")).get() == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(store.submit(() -> App.context.mainStore.getIotPurifierRepository().get("PUR-0009")).get());
    }

    /**
     * Sends one request from each topic family in an order where later steps use ids from earlier
     * ones, ending with removal in reverse order and deletion of the account.
     */
    @Test
    public void eachTopicFamilyIsAnsweredFromTheBackendsState() throws Exception {
        MQTTReqestHelper mqtt = new MQTTReqestHelper();
        String groupId = Preferences.getUserGroupId();
        com.selmetix.app.model.aws_mqtt_models.UpdateLocationRequest location =
                new com.selmetix.app.model.aws_mqtt_models.UpdateLocationRequest(null, Preferences.getCurrentClientId(), groupId);
        location.setLocationName("Office");
        int locationId = ((com.selmetix.app.model.aws_mqtt_models.UpdateLocationResponse) call(callback -> mqtt.updateLocation(location, callback))).getLocationId();
        int roomId = ((com.selmetix.app.model.aws_mqtt_models.UpdateRoomResponse) call(callback -> mqtt.updateRoom(null, locationId, "Lab", "office", callback))).getRoomId();
        // After placement, the backend's group must list HAL-0001 under
        // locationList[0].roomList[0].deviceList.HAL.
        call(callback -> mqtt.updateDeviceInfo("HAL-0001", locationId, roomId, DeviceType.WyndHalo, callback));
        assertEquals("HAL-0001", backend.group(groupId).getJSONArray("locationList").getJSONObject(0)
                .getJSONArray("roomList").getJSONObject(0).getJSONObject("deviceList").getJSONArray("HAL").getJSONObject(0).getString("deviceId"));
        assertEquals(1, ((com.selmetix.app.model.aws_mqtt_models.GetGroupResponse) call(callback ->
                mqtt.subscribeToGroupTopic(new GetGroupRequest(Preferences.getCurrentClientId(), groupId), callback))).getGroup().getLocationList().size());
        // Away mode must appear in the group's optimizationModeSettings.default with pd-4 set to
        // true.
        call(callback -> mqtt.updateOptimization(OptimizationType.AWAY_MODE, null, null, false, callback));
        assertTrue(backend.group(groupId).getJSONObject("optimizationModeSettings").getJSONObject("default").getBoolean("pd-4"));

        // Pushes one reading of 12 at time 1500 for tracker 77; the query for 1000 to 2000 that
        // follows must return it first.
        call(callback -> mqtt.pushTrackerAirQualityHistory("77", Collections.singletonList(new TrackerHistoryDataPoint("1500", 12, null, null)), callback));
        assertEquals(12, ((com.selmetix.app.model.aws_mqtt_models.tracker.TrackerHistoryResponse) call(callback ->
                mqtt.getTrackerAirQualityHistory("77", 1000, 2000, callback))).getData().get(0).getPm25());
        // A backend reading for HAL-0001 at 1600 falls inside the same 1000 to 2000 window, so
        // exactly one point comes back.
        backend.reading("HAL-0001", "1600", new JSONObject().put("pm25", 8));
        assertEquals(1, ((com.selmetix.app.model.aws_mqtt_models.GetAirQualityHistoryResponse) call(callback ->
                mqtt.getAirQualityHistory("HAL-0001", 1000, 2000, 1, callback))).getData().size());

        // The replies of the next three requests are not inspected.
        call(callback -> mqtt.checkIfDeviceConnected("HAL-0001", callback));
        call(callback -> mqtt.attemptFirmwareUpdate(new com.selmetix.app.model.aws_mqtt_models.FirmwareUpdateAttemptRequest("HAL-0001", Preferences.getCurrentClientId()), callback));
        HoneyWellRequest honeywell = new HoneyWellRequest("access", "refresh", AWSMobileClient.getInstance().getIdentityId());
        honeywell.setClientId(Preferences.getClientId());
        call(callback -> mqtt.authHoneywellHome(honeywell, callback));
        // Removal runs in the reverse order of creation, device then room then location, after
        // which the group has no locations left.
        call(callback -> mqtt.removeDevice("HAL-0001", DeviceType.WyndHalo, callback));
        call(callback -> mqtt.deleteRoom(locationId, roomId, callback));
        call(callback -> mqtt.deleteLocation(locationId, callback));
        assertEquals(0, backend.group(groupId).getJSONArray("locationList").length());
        // Deleting the account removes the group from the backend entirely, so group(groupId)
        // returns null.
        call(callback -> mqtt.deleteAccount(Preferences.getCurrentClientId(), email, callback));
        assertNull(backend.group(groupId));
    }

    /**
     * Two stations are served. The query point 52.50, 13.42 is 0.02 degrees from Near on each axis
     * but several degrees from Far, so Near's AQI of 57 must come back.
     */
    @Test
    public void theClosestStationsAqiComesBackForTheLocation() {
        new AirQualityService().station("Near", 52.52, 13.40, 57).station("Far", 48.85, 2.35, 140).serveOn(hosts);
        Object answer = await(done -> new AQIRepository().getOutsideAQIEncrypted(52.50, 13.42, listener(done)));
        assertEquals(57, ((OutsideAQI) answer).getAqi());
    }

    /**
     * Covers two ways an MQTT request ends without an answer: an error reply from the backend, and
     * a topic that nobody answers.
     */
    @Test
    public void aServerErrorAndASilentTopicEndTheRequestWithTheirErrors() {
        // A login for the unknown user nobody is refused with error code 404, which the helper
        // reports as SERVER_ERROR.
        Object error = await(done -> new MQTTReqestHelper().login("nobody", Preferences.getCurrentClientId(), null, callback(done)));
        assertEquals(MQTTRequestError.ErrorType.SERVER_ERROR, ((MQTTRequestError) error).getErrorType());
        assertEquals(404, ((MQTTRequestError) error).getErrorCode());

        // Receives whatever the default listener is handed, and stays null until the time-out
        // fires.
        AtomicReference<Object> timedOut = new AtomicReference<>();
        MQTTCommander commander = new MQTTCommander.Builder<>(BaseMqttResponse.class, Preferences.getCurrentClientId())
                .setTopic("wynd/v1/nobody/listens").setMessage("{}").setTimeOut(3000)
                .setDefaultListener("silent", callback(timedOut)).getCommander();
        commander.start();
        // The 3000 ms time-out is measured on the main looper: after 2 s of idling no error has
        // arrived, and after 4 s in all the TIME_OUT_ERROR has.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(timedOut.get());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MQTTRequestError.ErrorType.TIME_OUT_ERROR, ((MQTTRequestError) timedOut.get()).getErrorType());
    }
}
