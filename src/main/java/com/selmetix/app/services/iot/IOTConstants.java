/*
 * Holds the MQTT topic strings and the helpers that build topic paths for device shadows,
 * rule-routed requests and per-request responses. Shadow paths are "$aws/things/" + thing name +
 * "/shadow" + a suffix, so requestFullShadowPath("halo1") gives "$aws/things/halo1/shadow/get".
 * Response topics put an id into a fixed prefix. isSuccessCode turns numeric results into pass or
 * fail.
 */
package com.selmetix.app.services.iot;

/**
 * description: File with constants required for IOT library. Shadow paths for every device type, and publish topics
 */
public class IOTConstants {

    public static final String STR_IOT_ENDPOINT = "YOUR_IOT_ENDPOINT_ID-ats.iot.us-west-2.amazonaws.com";
    public static final String STR_IOT_POLICY_NAME = "cognitoIoT";  // with Cognito

    /**
     * This holds the same prefix that getTopicPath writes out literally; getTopicPath does not
     * read this constant, so a change here does not affect it.
     */
    public static final String REQUEST_FULL_SHADOW = "$aws/things/";

    /**
     * These suffixes are added after "/shadow" by getTopicPath; the accepted and rejected forms
     * are the reply topics for get and update.
     */
    public static final String GET = "/get";
    public static final String UPDATE = "/update";
    public static final String GET_ACCEPTED = "/get/accepted";
    public static final String UPDATE_ACCEPTED = "/update/accepted";
    public static final String UPDATE_REJECTED = "/update/rejected";
    public static final String GET_REJECTED = "/get/rejected";

    /**
     * A topic that starts with "$aws/rules/<ruleName>/" uses AWS IoT Basic Ingest and is sent
     * straight to the named rule. The rest of the string, such as "wynd/v1/user_deletion", is the
     * topic the rule sees.
     */
    public static final String USER_DELETE_TOPIC = "$aws/rules/userDeletionV1/wynd/v1/user_deletion";

    public static final String LOCATION_DELETE_TOPIC = "$aws/rules/locationDeletionV2/wynd/v2/location/remove";

    public static final String DEVICE_REMOVE_TOPIC = "$aws/rules/deviceDeletionV4/wynd/v4/device/remove";

    public static final String DEVICE_CHECK_CONNECTION = "$aws/rules/deviceConnectionCheck/wynd/v1/device/connection";

    public static final String GET_USER_TOPIC = "$aws/rules/userRetrievalV2/wynd/v2/user";

    public static final String REGISTRATION_TOPIC = "$aws/rules/userRegistrationV6/wynd/v6/user_registration";

    public static final String LOGIN_TOPIC = "$aws/rules/userLoginV7/wynd/v7/user_login";

    public static final String ROOM_UPDATE_TOPIC = "$aws/rules/roomAdditionV4/wynd/v4/room/update";

    public static final String ROOM_DELETE_TOPIC = "$aws/rules/roomDeletionV3/wynd/v3/room/remove";
    /**
     * Unlike most of the topics here, this one has no "$aws/rules/" prefix, so it is published as
     * an ordinary topic.
     */
    public static final String HONEYWELL_HOME_LOCATIONS = "wynd/v1/honeywell/locations";

    public static final String DEVICE_UPDATE_TOPIC = "$aws/rules/deviceAdditionV5/wynd/v5/device/update";

    public static final String ATTEMPT_FIRMWARE_UPDATE = "$aws/rules/manualFirmwareUpdate/wynd/v1/firmware/update";

    public static final String AIR_QUALITY_HISTORY_TOPIC = "$aws/rules/airqualityForAppV2/wynd/v2/data/history/airquality";

    public static final String GET_TRACKER_DATA = "$aws/rules/trackerDataRetrievalV1/wynd/v1/data/trackerdata/get";

    public static final String PUSH_TRACKER_DATA = "$aws/rules/trackDataTriggerV1/wynd/v1/data/trackerdata";

    public static final String TEST_AIR_QUALITY_NOTIFICATION = "$aws/rules/AutoTriggerTestTopic/wynd/test/data/airquality";

    public static final String GET_GROUP_DATA = "$aws/rules/getGroupV2/wynd/v2/group";

    public static final String UPDATE_OPTIMIZATION = "$aws/rules/updateOptimizationV1/wynd/v1/group/optimization";

    public static final String LOCATION_UPDATE_TOPIC = "wynd/v2/location/update";

    /**
     * %s is replaced by the given path, so getResponseTopicPath("abc") gives
     * "wynd/lambda/response/abc".
     */
    public static final String RESPONSE_FORMAT = "wynd/lambda/response/%s";

    public static final String RESPONSE_GROUP_FORMAT = "wynd/lambda/response/group/%s";

    /**
     * The userID is placed between fixed segments, so "u1" gives
     * "$aws/rules/IoTToDynamo/wynd/u1/airquality", and a null id becomes the text "null".
     */
    public static String getAirQualityTopicPath(String userID) {
        return "$aws/rules/IoTToDynamo/wynd/" + userID + "/airquality";
    }


    // Status, Config Paths
    public static String getTopicPath(String path, String topicTitle) {
        return "$aws/things/" + path + "/shadow" + topicTitle;
    }

    public static String getResponseTopicPath(String path) {
        return String.format(RESPONSE_FORMAT, path);
    }

    public static String getGroupResponseTopicPath(String path) {
        return String.format(RESPONSE_GROUP_FORMAT, path);
    }

    public static String requestFullShadowPath(String thingName) {
        return getTopicPath(thingName, GET);
    }

    public static final int RESPONSE_CODE_SUCCESS = 200;
    public static final int RESPONSE_CODE_CONFLICT = 409;
    public static final int RESPONSE_CODE_CACHE_FAILED = 500;

    /**
     * Every code from 200 to 299 passes, so 204 is true, while 409 and 500 are false.
     */
    public static boolean isSuccessCode(int resultCode) {
        return resultCode >= RESPONSE_CODE_SUCCESS && resultCode < 300;
    }

}
