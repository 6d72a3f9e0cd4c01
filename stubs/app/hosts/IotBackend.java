// Stand-in for the app's cloud backend behind AWS IoT (the rules and functions that answer its MQTT
// requests) and for IoT's policy endpoint. It is a client of the in-process broker of the
// AWSIotMqttManager stand-in: it listens on each request topic the app publishes and answers on the
// client's reply topic (wynd/lambda/response/<clientId>) with the request's id and a status code,
// from the state it keeps: users (by Cognito identity), their group with its locations, rooms and
// devices, optimisation settings, tracker and air-quality history, the devices it knows. Started
// once per process, like Hosts. It also keeps the AWS IoT device shadow of each Halo and Home
// Purifier it knows and stands in for those devices: a get on $aws/things/<id>/shadow/get is
// answered on get/accepted with {state:{reported,desired},version,timestamp} (get/rejected for an
// unknown thing); an update's desired state is merged, the device applies it to its reported
// state, and both go out on update/accepted; the reported state also goes to the group topic of
// the group holding the device (wynd/lambda/response/group/<groupId>) as the cloud's fullShadow,
// updatedShadow and connectionState messages, and a Halo asked for live data (desired app: true)
// sends its latest reading as liveSensorData. A firmware update attempt runs the device through
// its update steps, one per attempt, to the released version.
package hosts;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class IotBackend implements Hosts.Handler {

    private static final String RULES = "$aws/rules/";
    private static final Map<String, String> MODE_IDS = new java.util.HashMap<>();
    /** each mode's own settings, pd-0 to pd-4: Halo light; purifier light, fan, highest auto fan speed */
    private static final Object[][] MODE_SETTINGS = {{"ON", "ON", "OFF", 100}, {"AUTO", "AUTO", "AUTO", 100},
            {"ON", "ON", "AUTO", 80}, {"OFF", "OFF", "AUTO", 40}, {"OFF", "OFF", "AUTO", 60}};
    private static IotBackend running;

    static {
        String[] modes = {"MANUAL", "SMART_AUTO_MODE", "DAY_AUTO_MODE", "NIGHT_AUTO_MODE", "AWAY_MODE"};
        for (int i = 0; i < modes.length; i++) {
            MODE_IDS.put(modes[i], "pd-" + i);
        }
    }

    private final AWSIotMqttManager client = new AWSIotMqttManager("backend", "mqtt-endpoint.example");
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> groups = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> history = new ConcurrentHashMap<>();
    private final Map<String, String> knownDevices = new ConcurrentHashMap<>();
    private final Map<String, Boolean> policies = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> shadows = new ConcurrentHashMap<>();
    private final Map<String, String> releasedFirmware = new ConcurrentHashMap<>();
    private final Map<String, Integer> updateSteps = new ConcurrentHashMap<>();

    private interface Answer {
        int handle(JSONObject request, JSONObject reply) throws JSONException;
    }

    private IotBackend() {
        client.connect(null, (status, throwable) -> {
        });
        on("userRegistrationV6/wynd/v6/user_registration", this::register);
        on("userLoginV7/wynd/v7/user_login", this::login);
        on("userRetrievalV2/wynd/v2/user", this::getUser);
        on("userDeletionV1/wynd/v1/user_deletion", this::deleteUser);
        on("getGroupV2/wynd/v2/group", (request, reply) -> withGroup(request, reply));
        onTopic("wynd/v2/location/update", this::updateLocation);
        on("locationDeletionV2/wynd/v2/location/remove", this::deleteLocation);
        on("roomAdditionV4/wynd/v4/room/update", this::updateRoom);
        on("roomDeletionV3/wynd/v3/room/remove", this::deleteRoom);
        on("deviceAdditionV5/wynd/v5/device/update", this::updateDevice);
        on("deviceDeletionV4/wynd/v4/device/remove", this::removeDevice);
        on("updateOptimizationV1/wynd/v1/group/optimization", this::updateOptimization);
        on("trackDataTriggerV1/wynd/v1/data/trackerdata", this::pushTrackerData);
        on("trackerDataRetrievalV1/wynd/v1/data/trackerdata/get", this::trackerHistory);
        on("airqualityForAppV2/wynd/v2/data/history/airquality", this::airQualityHistory);
        on("manualFirmwareUpdate/wynd/v1/firmware/update", (request, reply) -> {
            if (!knownDevices.containsKey(request.optString("deviceId"))) {
                return 404;
            }
            reply.put("type", firmwareStep(request.getString("deviceId")));
            return 200;
        });
        client.subscribeToTopic("$aws/things/+/shadow/get", AWSIotMqttQos.QOS0, (topic, data) -> shadowGet(topic.split("/")[2]));
        client.subscribeToTopic("$aws/things/+/shadow/update", AWSIotMqttQos.QOS0,
                (topic, data) -> shadowUpdate(topic.split("/")[2], new String(data, StandardCharsets.UTF_8)));
        on("deviceConnectionCheck/wynd/v1/device/connection",
                (request, reply) -> knownDevices.containsKey(request.optString("deviceId")) ? 200 : 404);
        onTopic("wynd/v1/honeywell/locations",
                (request, reply) -> request.optString("accessToken").isEmpty() ? 401 : 200);
    }

    /** Starts the backend once per process and serves IoT's policy endpoint through the hosts. */
    public static synchronized IotBackend start(Hosts hosts) {
        if (running == null) {
            running = new IotBackend();
        }
        hosts.serve("iot.us-west-2.amazonaws.com", running);
        return running;
    }

    /** A device this backend knows as connected (a Halo or a Home Purifier online). */
    public IotBackend device(String deviceId, String type) {
        knownDevices.put(deviceId, type);
        shadow(deviceId);
        return this;
    }

    /** The device's shadow as the backend holds it: {state:{reported,desired},version}. */
    public JSONObject shadow(String deviceId) {
        if (!knownDevices.containsKey(deviceId)) {
            return null;
        }
        return shadows.computeIfAbsent(deviceId, id -> {
            try {
                return new JSONObject().put("state", new JSONObject()
                        .put("reported", new JSONObject().put("connected", true)).put("desired", new JSONObject()))
                        .put("version", 1);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The device reports these values of its state (versions, battery, filter life...). */
    public IotBackend report(String deviceId, JSONObject values) {
        try {
            reported(deviceId, values, "updatedShadow");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The device drops off or comes back online. */
    public IotBackend connection(String deviceId, boolean connected) {
        try {
            reported(deviceId, new JSONObject().put("connected", connected), "connectionState");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** A newer firmware for the device: the group is told it needs an update. */
    public IotBackend release(String deviceId, String mcuVersion) {
        releasedFirmware.put(deviceId, mcuVersion);
        updateSteps.remove(deviceId);
        firmwareState(deviceId, 1);
        return this;
    }

    /** One air-quality reading a device sent, kept for the history requests. */
    public IotBackend reading(String deviceId, String timestamp, JSONObject values) {
        try {
            history.computeIfAbsent(deviceId, id -> new JSONArray()).put(new JSONObject(values.toString()).put("timestamp", timestamp));
            live(deviceId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** A Halo's live sensor reading, which the backend forwards on its group's topic. */
    public IotBackend liveSensorData(String groupId, String deviceId, JSONObject haloData) {
        try {
            JSONObject message = new JSONObject().put("messageType", "liveSensorData").put("deviceId", deviceId)
                    .put("timestamp", System.currentTimeMillis()).put("haloData", new JSONObject(haloData.toString()).put("deviceId", deviceId));
            client.publishString(message.toString(), "wynd/lambda/response/group/" + groupId, AWSIotMqttQos.QOS0, null, null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The group as the backend holds it now. */
    public JSONObject group(String groupId) {
        return groups.get(groupId);
    }

    public boolean policyAttached(String identityId) {
        return policies.containsKey(identityId);
    }

    // PUT /target-policies/<policy> {"target": identity}
    @Override
    public Hosts.Response handle(Hosts.Request request) {
        try {
            // AWS IoT's AttachPolicy call needs a SigV4-signed request and a policy that exists.
            // This stub checks neither: it ignores the policy name in the path, and records only
            // the "target" from the body, so any well-formed PUT under /target-policies/ succeeds.
            if ("PUT".equals(request.method) && request.path.startsWith("/target-policies/")) {
                policies.put(new JSONObject(request.bodyText()).getString("target"), true);
                return Hosts.Response.json(200, "{}");
            }
        } catch (JSONException e) {
            return Hosts.Response.json(400, "{\"message\":\"bad request\"}");
        }
        return Hosts.Response.json(404, "{\"message\":\"not found\"}");
    }

    private void on(String rule, Answer answer) {
        onTopic(RULES + rule, answer);
    }

    private void onTopic(String topic, Answer answer) {
        client.subscribeToTopic(topic, AWSIotMqttQos.QOS0, (t, data) -> {
            try {
                JSONObject request = new JSONObject(new String(data, StandardCharsets.UTF_8));
                JSONObject reply = new JSONObject().put("requestId", request.optString("requestId"));
                int status;
                try {
                    status = answer.handle(request, reply);
                } catch (JSONException | RuntimeException e) {
                    status = 400;
                    reply.put("msg", String.valueOf(e.getMessage()));
                }
                reply.put("statusCode", status);
                client.publishString(reply.toString(), "wynd/lambda/response/" + request.optString("clientId"),
                        AWSIotMqttQos.QOS0, null, null);
            } catch (JSONException ignored) {
                // not a request: nothing to answer
            }
        });
    }

    private int register(JSONObject request, JSONObject reply) throws JSONException {
        String uid = request.optString("uid");
        if (users.containsKey(uid)) {
            reply.put("msg", "user already registered");
            return 409;
        }
        String groupId = "group-" + UUID.randomUUID();
        JSONObject count = new JSONObject().put("PUR", 0).put("HAL", 0);
        groups.put(groupId, new JSONObject().put("owner", uid).put("users", new JSONArray().put(uid))
                .put("locationList", new JSONArray()).put("locationIds", new JSONArray()).put("locationNames", new JSONArray())
                .put("nonRoomBasedDeviceList", new JSONObject().put("deviceCount", count).put("PUR", new JSONArray()).put("HAL", new JSONArray()))
                .put("optimizationModeSettings", new JSONObject()
                        .put("haloSettings", new JSONObject().put("lightMode", new JSONObject()))
                        .put("homePurifierSettings", new JSONObject().put("lightMode", new JSONObject())
                                .put("fanMode", new JSONObject()).put("autoMaxFanSpeed", new JSONObject()))
                        .put("default", new JSONObject()))
                .put("deviceMetadata", new JSONObject()));
        for (String modeId : MODE_IDS.values()) {
            modeSettings(groups.get(groupId).getJSONObject("optimizationModeSettings"), modeId);
        }
        String email = request.has("email") ? request.getString("email") : request.optString("facebookId");
        users.put(uid, new JSONObject().put("email", email).put("groupId", groupId));
        return 200;
    }

    private int login(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject user = users.get(request.optString("uid"));
        if (user == null) {
            reply.put("msg", "client not found");
            return 404;
        }
        if (request.has("wantsNotification")) {
            user.put("currentMobileDeviceWantsNotification", request.get("wantsNotification"));
        }
        reply.put("user", userRecord(user));
        return 200;
    }

    private int getUser(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject user = users.get(request.optString("uid"));
        if (user == null) {
            return 404;
        }
        reply.put("user", userRecord(user));
        return 200;
    }

    private int deleteUser(JSONObject request, JSONObject reply) throws JSONException {
        for (Map.Entry<String, JSONObject> user : users.entrySet()) {
            if (user.getValue().getString("groupId").equals(request.optString("groupId"))) {
                reply.put("user", userRecord(users.remove(user.getKey())));
                groups.remove(request.optString("groupId"));
                return 200;
            }
        }
        return 404;
    }

    private JSONObject userRecord(JSONObject user) throws JSONException {
        return new JSONObject().put("userData", user).put("groupData", groups.get(user.getString("groupId")));
    }

    private int withGroup(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject group = groups.get(request.optString("groupId"));
        if (group == null) {
            return 404;
        }
        reply.put("group", group);
        return 200;
    }

    private int updateLocation(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject group = groups.get(request.optString("groupId"));
        if (group == null) {
            return 404;
        }
        JSONObject location = request.has("locationId") ? location(group, request.getInt("locationId")) : null;
        if (location == null) {
            int id = nextId(group.getJSONArray("locationIds"));
            location = new JSONObject().put("locationId", id).put("roomList", new JSONArray())
                    .put("roomIds", new JSONArray()).put("roomNames", new JSONArray());
            group.getJSONArray("locationList").put(location);
            group.getJSONArray("locationIds").put(id);
        }
        location.put("locationName", request.optString("locationName", location.optString("locationName")));
        location.put("locationType", request.optString("locationType", location.optString("locationType", "home")));
        names(group);
        reply.put("locationId", location.getInt("locationId"));
        return 200;
    }

    private int deleteLocation(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject group = groups.get(request.optString("groupId"));
        if (group == null || location(group, request.getInt("locationId")) == null) {
            return 404;
        }
        JSONArray locations = group.getJSONArray("locationList");
        for (int i = 0; i < locations.length(); i++) {
            if (locations.getJSONObject(i).getInt("locationId") == request.getInt("locationId")) {
                locations.remove(i);
                break;
            }
        }
        names(group);
        return 200;
    }

    private int updateRoom(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject group = groups.get(request.optString("groupId"));
        JSONObject location = group == null ? null : location(group, request.getInt("locationId"));
        if (location == null) {
            return 404;
        }
        JSONObject room = request.has("roomId") ? room(location, request.getInt("roomId")) : null;
        if (room == null) {
            if (request.has("roomId")) {
                return 404;
            }
            // room ids are unique in the group, as the app keeps rooms by id alone
            JSONArray roomIds = new JSONArray();
            for (int i = 0; i < group.getJSONArray("locationList").length(); i++) {
                JSONArray ids = group.getJSONArray("locationList").getJSONObject(i).getJSONArray("roomIds");
                for (int r = 0; r < ids.length(); r++) roomIds.put(ids.get(r));
            }
            int id = nextId(roomIds);
            room = new JSONObject().put("roomId", id).put("locationId", location.getInt("locationId"))
                    .put("optimizationMode", "MANUAL").put("deviceList", new JSONObject()
                            .put("deviceCount", new JSONObject().put("PUR", 0).put("HAL", 0))
                            .put("PUR", new JSONArray()).put("HAL", new JSONArray()));
            location.getJSONArray("roomList").put(room);
            location.getJSONArray("roomIds").put(id);
        }
        if (request.has("roomName")) {
            room.put("roomName", request.getString("roomName"));
        }
        if (request.has("roomIcon")) {
            room.put("roomType", request.getString("roomIcon"));
        }
        if (request.has("optimizationMode")) {
            room.put("optimizationMode", request.get("optimizationMode"));
        }
        names(group);
        reply.put("roomId", room.getInt("roomId"));
        return 200;
    }

    private int deleteRoom(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject group = groups.get(request.optString("groupId"));
        JSONObject location = group == null ? null : location(group, request.getInt("locationId"));
        if (location == null || room(location, request.getInt("roomId")) == null) {
            return 404;
        }
        JSONArray rooms = location.getJSONArray("roomList");
        for (int i = 0; i < rooms.length(); i++) {
            if (rooms.getJSONObject(i).getInt("roomId") == request.getInt("roomId")) {
                rooms.remove(i);
                break;
            }
        }
        names(group);
        return 200;
    }

    private int updateDevice(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject group = groups.get(request.optString("groupId"));
        JSONObject location = group == null ? null : location(group, request.getInt("locationId"));
        JSONObject room = location == null ? null : room(location, request.getInt("roomId"));
        String type = request.optString("deviceType");
        if (room == null || !(type.equals("HAL") || type.equals("PUR"))) {
            return 404;
        }
        String deviceId = request.getString("deviceId");
        unplace(group, deviceId);
        JSONObject devices = room.getJSONObject("deviceList");
        devices.getJSONArray(type).put(new JSONObject().put("deviceId", deviceId).put("coordinates", new JSONArray()));
        count(devices, type, 1);
        group.getJSONObject("deviceMetadata").put(deviceId, new JSONObject().put("deviceType", type));
        knownDevices.putIfAbsent(deviceId, type);
        reply.put("group", group);
        return 200;
    }

    private int removeDevice(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject group = groups.get(request.optString("groupId"));
        if (group == null) {
            return 404;
        }
        JSONObject devices = request.getJSONObject("deviceList");
        for (java.util.Iterator<String> ids = devices.keys(); ids.hasNext(); ) {
            String deviceId = ids.next();
            unplace(group, deviceId);
            group.getJSONObject("deviceMetadata").remove(deviceId);
        }
        reply.put("group", group);
        return 200;
    }

    // settings are kept per device kind and setting, each a map from the mode's id to its value;
    // "default" tells whether a mode is on
    private int updateOptimization(JSONObject request, JSONObject reply) throws JSONException {
        JSONObject group = groups.get(request.optString("groupId"));
        if (group == null) {
            return 404;
        }
        JSONObject settings = group.getJSONObject("optimizationModeSettings");
        String mode = request.optString("optimizationMode");
        String modeId = MODE_IDS.containsKey(mode) ? MODE_IDS.get(mode) : mode;
        settings.getJSONObject("default").put(modeId, !request.optBoolean("reset"));
        for (String kind : new String[]{"haloSettings", "homePurifierSettings"}) {
            JSONObject sent = request.optJSONObject(kind);
            for (java.util.Iterator<String> keys = sent == null ? null : sent.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                JSONObject kept = settings.getJSONObject(kind).optJSONObject(key);
                if (kept != null) {
                    kept.put(modeId, sent.get(key));
                }
            }
        }
        return 200;
    }

    // the mode's own settings, which a new group starts with
    private static void modeSettings(JSONObject settings, String modeId) throws JSONException {
        Object[] values = MODE_SETTINGS[Integer.parseInt(modeId.substring("pd-".length()))];
        settings.getJSONObject("haloSettings").getJSONObject("lightMode").put(modeId, values[0]);
        JSONObject purifier = settings.getJSONObject("homePurifierSettings");
        purifier.getJSONObject("lightMode").put(modeId, values[1]);
        purifier.getJSONObject("fanMode").put(modeId, values[2]);
        purifier.getJSONObject("autoMaxFanSpeed").put(modeId, values[3]);
    }

    private int pushTrackerData(JSONObject request, JSONObject reply) throws JSONException {
        JSONArray points = request.getJSONArray("data");
        JSONArray kept = history.computeIfAbsent(request.getString("deviceId"), id -> new JSONArray());
        for (int i = 0; i < points.length(); i++) {
            kept.put(points.get(i));
        }
        return 200;
    }

    private int trackerHistory(JSONObject request, JSONObject reply) throws JSONException {
        JSONArray data = between(request);
        reply.put("deviceId", request.optString("deviceId")).put("groupId", request.optString("groupId"))
                .put("totalNum", 1).put("messageNum", 1).put("data", data);
        return 200;
    }

    private int airQualityHistory(JSONObject request, JSONObject reply) throws JSONException {
        reply.put("data", between(request)).put("totalNum", 1).put("messageNum", 1);
        return 200;
    }

    // the readings of the device with a timestamp from startTime to endTime (as the app sends them)
    private JSONArray between(JSONObject request) throws JSONException {
        JSONArray kept = history.get(request.optString("deviceId"));
        JSONArray data = new JSONArray();
        long start = Long.parseLong(request.getString("startTime"));
        long end = Long.parseLong(request.getString("endTime"));
        for (int i = 0; kept != null && i < kept.length(); i++) {
            long time = Long.parseLong(kept.getJSONObject(i).getString("timestamp"));
            if (time >= start && time <= end) {
                data.put(kept.get(i));
            }
        }
        return data;
    }

    private void shadowGet(String deviceId) {
        try {
            JSONObject shadow = shadow(deviceId);
            if (shadow == null) {
                // The message text matches what AWS IoT uses for a missing classic shadow, but AWS
                // would also include any clientToken from the request, which this stub never
                // reads.
                publish(thing(deviceId, "/get/rejected"), new JSONObject().put("code", 404)
                        .put("message", "No shadow exists with name: '" + deviceId + "'"));
                return;
            }
            JSONObject state = shadow.getJSONObject("state");
            // AWS IoT's get/accepted document also carries a metadata object with a timestamp for
            // each state field, and echoes any clientToken sent with the request. This stub sends
            // only state, version and timestamp, and never reads the request body.
            publish(thing(deviceId, "/get/accepted"), new JSONObject().put("state", state)
                    .put("version", shadow.getInt("version")).put("timestamp", System.currentTimeMillis() / 1000));
            toGroup(deviceId, "fullShadow", new JSONObject().put("reported", state.getJSONObject("reported")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // merges the desired state; the device applies each setting and reports it
    private void shadowUpdate(String deviceId, String body) {
        try {
            JSONObject shadow = shadow(deviceId);
            JSONObject desired;
            try {
                desired = new JSONObject(body).getJSONObject("state").getJSONObject("desired");
            } catch (JSONException e) {
                publish(thing(deviceId, "/update/rejected"), new JSONObject().put("code", 400).put("message", "Missing required node: state"));
                return;
            }
            // AWS IoT creates the shadow document when an update names a thing that has no shadow
            // yet. This stub instead rejects the update with 404 unless the device was first made
            // known through device(), reading() or an app device request.
            if (shadow == null) {
                publish(thing(deviceId, "/update/rejected"), new JSONObject().put("code", 404).put("message", "Not Found"));
                return;
            }
            JSONObject applied = new JSONObject();
            // AWS IoT merges desired objects field by field and deletes a field whose desired
            // value is null. Here each top-level key simply replaces the stored value, so a nested
            // object overwrites the whole nested object, and a JSON null is stored as
            // JSONObject.NULL rather than removing the field.
            for (java.util.Iterator<String> keys = desired.keys(); keys.hasNext(); ) {
                String key = keys.next();
                shadow.getJSONObject("state").getJSONObject("desired").put(key, desired.get(key));
                // the device reports its light setting by the setting's name
                applied.put(key, key.equals("light_settings") ? desired.getString(key).toUpperCase(java.util.Locale.ROOT) : desired.get(key));
            }
            // AWS IoT publishes on update/delta when the desired and reported states differ, and
            // on update/documents with the previous and current documents. It also rejects an
            // update whose version does not match the current one, with code 409. This stub does
            // none of these: it ignores any version in the request, bumps the version, and
            // publishes only update/accepted before copying the desired values into the reported
            // state itself.
            shadow.put("version", shadow.getInt("version") + 1);
            publish(thing(deviceId, "/update/accepted"), new JSONObject().put("state", new JSONObject().put("desired", desired))
                    .put("version", shadow.getInt("version")).put("timestamp", System.currentTimeMillis() / 1000));
            reported(deviceId, applied, "updatedShadow");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void reported(String deviceId, JSONObject values, String messageType) throws JSONException {
        JSONObject shadow = shadow(deviceId);
        JSONObject reported = shadow.getJSONObject("state").getJSONObject("reported");
        for (java.util.Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            reported.put(key, values.get(key));
        }
        shadow.put("version", shadow.getInt("version") + 1);
        // The update/accepted sent for a reported change lacks the metadata object that AWS IoT
        // includes. Each call also counts as a separate update, so one shadowUpdate raises the
        // version by two, once for the desired merge and once here.
        publish(thing(deviceId, "/update/accepted"), new JSONObject().put("state", new JSONObject().put("reported", values))
                .put("version", shadow.getInt("version")).put("timestamp", System.currentTimeMillis() / 1000));
        JSONObject message = new JSONObject().put("reported", values);
        if (values.has("connected")) {
            message.put("connected", values.get("connected"));
        }
        toGroup(deviceId, messageType, message);
        if (values.has("app")) {
            live(deviceId);
        }
    }

    // a Halo sends its latest reading live while the app asks for it (reported app: true)
    private void live(String deviceId) throws JSONException {
        JSONObject shadow = shadow(deviceId);
        JSONArray kept = history.get(deviceId);
        if (shadow == null || kept == null || kept.length() == 0
                || !shadow.getJSONObject("state").getJSONObject("reported").optBoolean("app")) {
            return;
        }
        JSONObject reading = new JSONObject(kept.getJSONObject(kept.length() - 1).toString()).put("deviceId", deviceId);
        toGroup(deviceId, "liveSensorData", new JSONObject().put("haloData", reading));
    }

    // an update attempt: a device offline is DISCONNECTED (9); one with no newer firmware is UP_TO_DATE (7);
    // otherwise each attempt runs one step, INIT_UPDATE (4), WIFI_UPDATE (5), MCU_UPDATE (6), then the
    // device installs the version, reports it, and is UP_TO_DATE
    private int firmwareStep(String deviceId) throws JSONException {
        if (!shadow(deviceId).getJSONObject("state").getJSONObject("reported").optBoolean("connected")) {
            return 9;
        }
        String version = releasedFirmware.get(deviceId);
        if (version == null) {
            return 7;
        }
        int step = updateSteps.merge(deviceId, 1, Integer::sum);
        if (step <= 3) {
            return 3 + step;
        }
        releasedFirmware.remove(deviceId);
        updateSteps.remove(deviceId);
        reported(deviceId, new JSONObject().put("mcu_version", version), "updatedShadow");
        firmwareState(deviceId, 0);
        return 7;
    }

    // kept in the group's device metadata too, where the group requests read it
    private void firmwareState(String deviceId, int state) {
        try {
            for (JSONObject group : groups.values()) {
                JSONObject metadata = group.getJSONObject("deviceMetadata").optJSONObject(deviceId);
                if (metadata != null) {
                    metadata.put("firmwareState", state);
                }
            }
            toGroup(deviceId, "deviceMetadataUpdate", new JSONObject().put("operation", "update")
                    .put("values", new JSONObject().put("firmwareState", state)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void toGroup(String deviceId, String messageType, JSONObject message) throws JSONException {
        for (Map.Entry<String, JSONObject> group : groups.entrySet()) {
            if (group.getValue().getJSONObject("deviceMetadata").has(deviceId)) {
                publish("wynd/lambda/response/group/" + group.getKey(), message.put("messageType", messageType)
                        .put("deviceId", deviceId).put("timestamp", System.currentTimeMillis()));
            }
        }
    }

    private void publish(String topic, JSONObject message) {
        client.publishString(message.toString(), topic, AWSIotMqttQos.QOS0, null, null);
    }

    private static String thing(String deviceId, String suffix) {
        return "$aws/things/" + deviceId + "/shadow" + suffix;
    }

    private static JSONObject location(JSONObject group, int locationId) throws JSONException {
        JSONArray locations = group.getJSONArray("locationList");
        for (int i = 0; i < locations.length(); i++) {
            if (locations.getJSONObject(i).getInt("locationId") == locationId) {
                return locations.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject room(JSONObject location, int roomId) throws JSONException {
        JSONArray rooms = location.getJSONArray("roomList");
        for (int i = 0; i < rooms.length(); i++) {
            if (rooms.getJSONObject(i).getInt("roomId") == roomId) {
                return rooms.getJSONObject(i);
            }
        }
        return null;
    }

    // takes the device out of whichever room holds it
    private static void unplace(JSONObject group, String deviceId) throws JSONException {
        JSONArray locations = group.getJSONArray("locationList");
        for (int i = 0; i < locations.length(); i++) {
            JSONArray rooms = locations.getJSONObject(i).getJSONArray("roomList");
            for (int r = 0; r < rooms.length(); r++) {
                JSONObject devices = rooms.getJSONObject(r).getJSONObject("deviceList");
                for (String type : new String[]{"HAL", "PUR"}) {
                    JSONArray list = devices.getJSONArray(type);
                    for (int d = 0; d < list.length(); d++) {
                        if (list.getJSONObject(d).getString("deviceId").equals(deviceId)) {
                            list.remove(d);
                            count(devices, type, -1);
                            return;
                        }
                    }
                }
            }
        }
    }

    private static void count(JSONObject devices, String type, int change) throws JSONException {
        JSONObject count = devices.getJSONObject("deviceCount");
        count.put(type, count.getInt(type) + change);
    }

    private static int nextId(JSONArray ids) throws JSONException {
        int next = 1;
        for (int i = 0; i < ids.length(); i++) {
            next = Math.max(next, ids.getInt(i) + 1);
        }
        return next;
    }

    // keeps the id and name lists beside the location and room lists
    private static void names(JSONObject group) throws JSONException {
        JSONArray locations = group.getJSONArray("locationList");
        JSONArray locationIds = new JSONArray();
        JSONArray locationNames = new JSONArray();
        for (int i = 0; i < locations.length(); i++) {
            JSONObject location = locations.getJSONObject(i);
            locationIds.put(location.getInt("locationId"));
            locationNames.put(location.optString("locationName"));
            JSONArray rooms = location.getJSONArray("roomList");
            JSONArray roomIds = new JSONArray();
            JSONArray roomNames = new JSONArray();
            for (int r = 0; r < rooms.length(); r++) {
                roomIds.put(rooms.getJSONObject(r).getInt("roomId"));
                roomNames.put(rooms.getJSONObject(r).optString("roomName"));
            }
            location.put("roomIds", roomIds).put("roomNames", roomNames);
        }
        group.put("locationIds", locationIds).put("locationNames", locationNames);
    }
}
