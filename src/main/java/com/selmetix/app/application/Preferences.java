/*
 * Keeps the app's session, account, device and settings state in the default SharedPreferences,
 * behind static getters and setters. Simple values go through typed helpers that lock on the key
 * string and write with apply(). Objects such as the user, device set, pairing data and session
 * data are stored as Gson JSON and parsed again on every read, so each read yields a new object
 * that must be saved back for edits to persist. Four LiveData fields mirror the device set,
 * temperature unit, display mode and pairing data, and the matching save methods post new values
 * to them. logOut clears stored session state and tears down the MQTT, AWS and background service
 * side of a session.
 */
package com.selmetix.app.application;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.facebook.login.LoginManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.selmetix.app.database.converter.LocalDateTimeConverter;
import com.selmetix.app.model.ClientSessionData;
import com.selmetix.app.model.TemperatureUnit;
import com.selmetix.app.model.account.AccountData;
import com.selmetix.app.model.aws_mqtt_models.ClientSet;
import com.selmetix.app.model.aws_mqtt_models.user.GroupData;
import com.selmetix.app.model.aws_mqtt_models.user.User;
import com.selmetix.app.model.aws_mqtt_models.user.UserData;
import com.selmetix.app.model.device.DeviceDetails;
import com.selmetix.app.model.device.DeviceSet;
import com.selmetix.app.model.device.PairingData;
import com.selmetix.app.model.integrations.alexa.response.AuthResponse;
import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.AirQualityType;
import com.selmetix.app.services.DeviceStorage;
import com.selmetix.app.services.DevicesService;
import com.selmetix.app.services.iot.MqttManager;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.threeten.bp.LocalDateTime;

/**
 * Every member is static; the class holds no instance state, and all storage goes through
 * getPreferences.
 */
public class Preferences {

    /**
     * Each constant is both a SharedPreferences key and, being a string literal, the object the
     * typed helpers lock on.
     */
    private static final String HONEYWELL_ACCESS_TOKEN = "HONEYWELL_ACCESS_TOKEN";
    private static final String HONEYWELL_REFRESH_TOKEN = "HONEYWELL_REFRESH_TOKEN";
    private static final String PASSWORD_DATA = "PASSWORD_DATA";
    private static final String LOGIN_DATA = "LOGIN_DATA";
    private static final String DEVICE_DATA = "DEVICE_DATA";
    private static final String DEVICE_LIST = "DEVICE_LIST";
    private static final String USER_AUTHORIZED = "USER_AUTHORIZED";
    private static final String ACCOUNT_DATA = "ACCOUNT_DATA";
    private static final String DISPLAY_MODE = "DISPLAY_MODE";
    private static final String PAIRING_DATA = "PAIRING_DATA";
    private static final String RUN_IN_BACKGROUND = "RUN_IN_BACKGROUND";
    private static final String WARNING_RUN_IN_BACKGROUND = "WARNING_RUN_IN_BACKGROUND";
    /**
     * Key for a one-way flag: the only setter shown writes true.
     */
    private static final String GOOGLE_MAPS_BUG_154855417 = "GOOGLE_MAPS_BUG_154855417";
    private static final String USER = "USER";
    private static final String TEMPERATURE_UNIT = "TEMPERATURE_UNIT";
    private static final String PUR_TRACKER_ADDRESS = "PUR_TRACKER_ADDRESS";
    private static final String LAST_CONNECTED_TRACKER_ADDR = "LAST_CONNECTED_TRACKER_ADDR";
    private static final String IS_FIRST_TIME = "IS_FIRST_TIME";
    private static final String OPTIMIZATION_TUTORIAL_DONE = "OptimizationTutorialDone";
    private static final String ALEXA_TOKEN = "ALEXA_TOKEN";
    private static final String ALEXA_LWA_CODE = "ALEXA_LWA_CODE";
    private static final String ALEXA_PREFERRED_ENDPOINT = "ALEXA_PREFERRED_ENDPOINT";
    private static final String ALEXA_REFRESH_TOKEN = "ALEXA_REFRESH_TOKEN";
    private static final String ALEXA_IS_LINKED = "ALEXA_IS_LINKED";
    private static final String CLIENT_SESSION_DATA = "CLIENT_SESSION_DATA";
    private static final String CLIENT_SET = "CLIENT_SET";
    private static final String CLIENT_ID_RANDOM_PART = "CLIENT_ID_RANDOM_PART";
    private static final String BLE_DB_MIGRATION_DONE = "BLE_DB_MIGRATION_DONE";
    private static final String DB_MIGRATION_DONE = "DB_MIGRATION_DONE";
    /**
     * Suffixes appended after a user group id and a device address, giving one key per group and
     * tracker; see getTrackerHistoryKey.
     */
    private static final String TRACKER_HISTORY_LAST_DATA_SENT = "TRACKER_HISTORY_LAST_DATA_SENT";
    private static final String TRACKER_HISTORY_LAST_DATA_RECEIVED = "TRACKER_HISTORY_LAST_DATA_RECEIVED";
    private static final String TRACKER_HISTORY_FIRST_SYNC = "TRACKER_HISTORY_FIRST_SYNC";
    private static final String FIRST_TIME_NOTIFICATIONS_ENABLED = "FIRST_TIME_NOTIFICATIONS_ENABLED";
    private static final String NOTIFICATION_REDIRECTION_FILTER_LIFE = "NOTIFICATION_REDIRECTION_FILTER_LIFE";
    private static final String RATE_THE_APP_LAST_REQUEST = "RATE_THE_APP_LAST_REQUEST";
    private static final String LOCATION_LIST = "LOCATION_LIST";
    /**
     * Prefixes followed directly by a device address, giving one key per device without any group
     * id.
     */
    private static final String LAST_SYNC_DATE = "LAST_SYNC_DATE";
    private static final String TRAKER_LAST_SAVED = "TRAKER_LAST_SAVED";
    private static final String FIRST_SYNC_DONE = "FIRST_SYNC_DONE";
    private static final String SAME_ROOM_DIALOG = "SAME_ROOM_DIALOG";
    /**
     * setClientIdRandomPartIfNeeded uses it both to check the stored random part and to cut that
     * many characters from the end of a client id.
     */
    private static final int UUID_LENGTH = 36; // length of a UUID string

    private static final String TAG = "Preferences";
    /**
     * The save methods here post to these, but the getters hand out the MutableLiveData itself, so
     * other code can also set values.
     */
    private static MutableLiveData<DeviceSet> deviceSetLiveData = new MutableLiveData<>();
    /**
     * Filled by reading storage while the class loads, so App.getContext() must already return a
     * context the first time Preferences is used.
     */
    private static MutableLiveData<TemperatureUnit> userTemperatureUnitLiveData = new MutableLiveData<>(getTemperatureUnitPreference());
    /**
     * Starts empty and is filled lazily by getDisplayModeLiveData.
     */
    private static MutableLiveData<AirQualityType> displayModeLiveData = new MutableLiveData<>();
    private static MutableLiveData<PairingData> pairingData = new MutableLiveData<>();
    /**
     * Public mutable map from email to password; lookups use the lowercased email, so only entries
     * with lowercase keys can match.
     */
    public static Map<String, String> hardcodedPasswords = new HashMap<String, String>();

    public static String getHardcodedPassIfExist() {
        final User user = Preferences.getUser();
        if (user == null) return null;
        final UserData userData = user.getUserData();
        if (userData == null) return null;
        final String email = userData.getEmail();
        if (email == null || email.isEmpty()) return null;
        final String pass = hardcodedPasswords.get(email.toLowerCase());
        if (pass != null && !pass.isEmpty()) return pass;
        return null;
    }

    private static String getStringPreferences(String key) {
        return getStringPreferences(key, null);
    }

    /**
     * Locks on the key string itself; constants are interned literals, so calls with the same
     * constant share one monitor. The default is returned only when the key is absent.
     */
    private static String getStringPreferences(String key, String def) {
        synchronized (key) {
            final String s = getPreferences().getString(key, def);

            return s;
        }
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a read
     * right after sees the new value. A null value removes the key, which is how the clear methods
     * below erase entries.
     */
    private static void setStringPreferences(String key, String value) {
        synchronized (key) {
            getPreferences()
                    .edit()
                    .putString(key, value)
                    .apply();
        }
    }

    private static int getIntPreferences(String key, int def) {
        synchronized (key) {
            int value = getPreferences().getInt(key, def);
            return value;
        }
    }

    private static void setIntPreferences(String key, int value) {
        synchronized (key) {
            getPreferences()
                    .edit()
                    .putInt(key, value)
                    .apply();
        }
    }

    private static void setLongPreferences(String key, long value) {
        synchronized (key) {
            getPreferences()
                    .edit()
                    .putLong(key, value)
                    .apply();
        }
    }

    /**
     * Keys built by string concatenation, such as the tracker history keys, also come through here
     * and the long setter.
     */
    private static long getLongPreferences(String key, long def) {
        synchronized (key) {
            long value = getPreferences().getLong(key, def);
            return value;
        }
    }

    private static boolean getBooleanPreferences(String key, boolean def) {
        synchronized (key) {
            boolean isTracePurTrackerClicked = getPreferences().getBoolean(key, def);
            return isTracePurTrackerClicked;
        }
    }

    private static void setBooleanPreferences(String key, boolean value) {
        synchronized (key) {
            getPreferences()
                    .edit()
                    .putBoolean(key, value)
                    .apply();
        }
    }

    /**
     * Every helper resolves the default preferences through App.getContext(), so none of them
     * works before the application context is set.
     */
    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    /**
     * Clears stored devices, user, session and account data first, then empties and drops the
     * device storage singleton, pending MQTT response subscriptions, the social login and AWS
     * sessions, the DevicesService, the MQTT manager, the linked-account tokens and the
     * non-history tables. Tracker history keys, settings and the client id random part are left
     * untouched and survive into the next login.
     */
    public static void logOut() {
        Log.d(TAG, "logOut");
        // Gson turns null into the text null, so this stores that text and posts null to device
        // set observers; the next line then removes the key.
        saveDeviceSet(null);
        setUserAuthorized(false);
        setStringPreferences(DEVICE_LIST, null);
        // Stores the Gson null text; clearClientSessionData removes the USER key right after.
        saveUser(null);
        clearClientSessionData();
        clearAccountData();
        // Stores the Gson null text after the key was removed; getAccountData parses it back to
        // null, the same result as no account.
        saveAccountData(null);
        DeviceStorage.Companion.getInstance().setInitGroupClientsCalledOnce(false);
        DeviceStorage.Companion.getInstance().removeAllDevices();
        DeviceStorage.Companion.removeInstance();
        MQTTCommander.requestsSubscribedToResponse.clear();
        LoginManager.getInstance().logOut();
        clearAWSUserData();
        final Intent intent = new Intent(App.getContext(), DevicesService.class);
        App.getContext().stopService(intent);

        final MqttManager mqtt = MqttManager.getInstance();
        mqtt.clearMQTTManager();
        deleteAlexaPreferences();
        App.getContext().mainStore.clearNonHistoryDBs();
        // A new empty map replaces the old one instead of clearing it, so code still holding the
        // old map keeps its entries.
        MQTTCommander.commanderHashMap = new HashMap<>();
    }

    /**
     * Unlike logOut, which calls clearNonHistoryDBs, this empties every table of the main store.
     */
    private static void clearDBs() {
        App.getContext().mainStore.clearAllTables();
    }

    /**
     * The AWSMobileClient sign-out runs on the calling thread, while the IdentityManager sign-out
     * is scheduled on the RxJava io scheduler and its errors are only printed. Exceptions thrown
     * synchronously are printed and recorded to Crashlytics instead of aborting logOut.
     */
    private static void clearAWSUserData() {

        try {
            AWSMobileClient.getInstance().signOut();

            Completable.fromAction(() -> IdentityManager.getDefaultIdentityManager().signOut())
                    .subscribeOn(Schedulers.io()).subscribe(() -> {
            }, e -> e.printStackTrace());

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Prefers the id in the stored session data; only when none is stored does it fall back to the
     * CLIENT_SET JSON, returning null if neither exists.
     */
    public static String getClientId() {
        final ClientSessionData clientSessionData = getClientSessionData();
        if (clientSessionData == null) {
            final ClientSet clientSet = getClientSet();
            if (clientSet == null)
                return null;
            else
                return clientSet.getClientId();
        } else
            return clientSessionData.getClientId();
    }

    private static ClientSet getClientSet() {
        final String json = getStringPreferences(CLIENT_SET);
        if (json == null)
            return null;

        return App.getContext().gson.fromJson(json, ClientSet.class);
    }

    /**
     * Replaces any earlier session data as a whole; getClientId reads its clientId before looking
     * at the client set.
     */
    public static void saveClientSessionData(ClientSessionData.AuthType authType, String clientId, String authID, String identityId) {
        final ClientSessionData clientSessionData = new ClientSessionData(authType, clientId, authID, identityId);
        final Gson gson = App.getContext().gson;
        setStringPreferences(CLIENT_SESSION_DATA, gson.toJson(clientSessionData));
    }

    /**
     * Removes the user, session and client set keys and marks the user unauthorised, so
     * getClientId returns null afterwards.
     */
    public static void clearClientSessionData() {
        setStringPreferences(USER, null);
        setUserAuthorized(false);
        setStringPreferences(CLIENT_SESSION_DATA, null);
        setStringPreferences(CLIENT_SET, null);
    }

    public static ClientSessionData getClientSessionData() {
        final String json = getStringPreferences(CLIENT_SESSION_DATA);
        if (json == null)
            return null;
        final Gson gson = App.getContext().gson;
        return gson.fromJson(json, ClientSessionData.class);
    }

    /**
     * Reads the whole set, adds the device and writes the whole set back. saveFirmwareInfo and
     * updateDeviceRoom use this to persist edits to a DeviceDetails they loaded, leaving to
     * DeviceSet.add what happens when the address is already present.
     */
    public static void saveDeviceData(@Nonnull DeviceDetails discoveredDevice) {
        Log.d("Preferences", "saveDeviceData: " + discoveredDevice.getDeviceAddress());
        DeviceSet deviceSet = getDeviceSet();
        if (deviceSet == null) deviceSet = new DeviceSet();

        deviceSet.add(discoveredDevice);

        saveDeviceSet(deviceSet);
    }

    /**
     * Device list writes go through here so observers of getDeviceSetLiveData receive the set that
     * was stored; postValue lets this run from any thread.
     */
    private static void saveDeviceSet(DeviceSet deviceSet) {
        setStringPreferences(DEVICE_LIST, App.getContext().gson.toJson(deviceSet));
        deviceSetLiveData.postValue(deviceSet);
    }


    /**
     * Clears the device's pairing first, even when no device set is stored. A null address, or an
     * entry without an address, never matches.
     */
    public static void removeDeviceData(String deviceAddress) {
        final DeviceSet deviceSet = getDeviceSet();
        removePairing(deviceAddress);

        if (deviceSet == null) return;
        final Set<DeviceDetails> deviceList = deviceSet.getDevice();
        for (DeviceDetails d : deviceList) {
            if (d == null) continue;
            if (d.getDeviceAddress() == null) continue;
            if (deviceAddress == null) continue;

            if (d.getDeviceAddress().equals(deviceAddress)) {
                // The break right after removing means the for-each iterator is not advanced over
                // the changed set; only the first match is removed and saved.
                deviceSet.getDevice().remove(d);
                saveDeviceSet(deviceSet);
                Log.d("CHECK_BLUETOOTH", "prefs removed: ");
                break; // the device was found, exit the loop
            }
        }
    }


    /**
     * Returns null when nothing is stored, and also when the stored text is the Gson null written
     * by saveDeviceSet(null).
     */
    public static DeviceSet getDeviceSet() {
        String json = getStringPreferences(DEVICE_LIST);
        if (json == null)
            return null;
        return App.getContext().gson.fromJson(json, DeviceSet.class);
    }

    /**
     * Linear search by address over a freshly parsed set; a null argument matches nothing because
     * equals(null) is false. The result is a parsed copy, so changes need saveDeviceData to
     * persist.
     */
    public static DeviceDetails getDeviceById(String deviceAdress) {
        final DeviceSet deviceSet = Preferences.getDeviceSet();
        if (deviceSet != null) {
            final Set<DeviceDetails> deviceSetList = deviceSet.getDevice();
            if (deviceSetList != null) {
                for (final DeviceDetails deviceDetails : deviceSetList) {
                    final String deviceId = deviceDetails.getDeviceAddress();
                    if (deviceId != null && deviceId.equals(deviceAdress)) {
                        return deviceDetails;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null when the id is unknown or the device has no room set.
     */
    public static GroupData.IOTRoom getRoom(final String deviceId) {
        final DeviceDetails deviceDetails = getDeviceById(deviceId);
        return (deviceDetails != null) ? deviceDetails.getIOTRoom() : null;
    }

    /**
     * Gson writes the enum as its quoted name; the value is posted to display mode observers.
     */
    public static void saveDisplayMode(AirQualityType displayMode) {
        setStringPreferences(DISPLAY_MODE, App.getContext().gson.toJson(displayMode));
        displayModeLiveData.postValue(displayMode);
    }

    /**
     * Falls back to WYND_SCORE when nothing has been saved.
     */
    public static AirQualityType getDisplayMode() {
        String json = getStringPreferences(DISPLAY_MODE);
        if (json == null)
            return AirQualityType.WYND_SCORE;
        return App.getContext().gson.fromJson(json, AirQualityType.class);
    }

    public static void setUserAuthorized(boolean isAuthorized) {
        setBooleanPreferences(USER_AUTHORIZED, isAuthorized);
    }

    /**
     * Defaults to false, the same state logOut and clearClientSessionData leave behind.
     */
    public static boolean isUserAuthorized() {
        return getBooleanPreferences(USER_AUTHORIZED, false);
    }

    public static void clearAccountData() {
        setStringPreferences(ACCOUNT_DATA, null);
    }

    public static void saveAccountData(AccountData accountData) {
        setStringPreferences(ACCOUNT_DATA, App.getContext().gson.toJson(accountData));
    }

    public static AccountData getAccountData() {
        String json = getStringPreferences(ACCOUNT_DATA);
        if (json == null)
            return null;
        return App.getContext().gson.fromJson(json, AccountData.class);
    }

    public static MutableLiveData<DeviceSet> getDeviceSetLiveData() {
        return deviceSetLiveData;
    }

    public static MutableLiveData<TemperatureUnit> getuserTemperatureUnitLiveData() {
        return userTemperatureUnitLiveData;
    }

    /**
     * The first call fills the value with setValue, which LiveData allows only on the main thread,
     * so that first call must come from there.
     */
    public static MutableLiveData<AirQualityType> getDisplayModeLiveData() {
        if (displayModeLiveData.getValue() == null) {
            displayModeLiveData.setValue(getDisplayMode());
        }
        return displayModeLiveData;
    }

    /**
     * Each value goes to its own key as given; getLogin and getPassword return null until this is
     * called.
     */
    public static void saveUserLoginAndPassword(String userLogin, String userPassword) {
        setStringPreferences(LOGIN_DATA, userLogin);
        setStringPreferences(PASSWORD_DATA, userPassword);
    }

    public static String getLogin() {
        return getStringPreferences(LOGIN_DATA, null);
    }

    public static String getPassword() {
        return getStringPreferences(PASSWORD_DATA, null);
    }

    public static String getCurrentClientId() {
        return getClientId();
    }

    /**
     * Reads the IS_FIRST_TIME key with default false; setWasTutorialShown writes the same key.
     */
    public static Boolean wasTutorialShown() {
        return getBooleanPreferences(IS_FIRST_TIME, false);
    }

    public static void setWasTutorialShown(boolean isShow) {
        setBooleanPreferences(IS_FIRST_TIME, isShow);
    }

    public static void setPurifierTrackerAddress(String purifierConnectedTrackerId) {
        setStringPreferences(PUR_TRACKER_ADDRESS, purifierConnectedTrackerId);
    }

    public static String getPurifierTrackerAddress() {
        return getStringPreferences(PUR_TRACKER_ADDRESS);
    }

    public static void setLastConnectedTrackerAddress(String purifierConnectedTrackerId) {
        setStringPreferences(LAST_CONNECTED_TRACKER_ADDR, purifierConnectedTrackerId);
    }

    public static String getLastConnectedTrackerAddress() {
        return getStringPreferences(LAST_CONNECTED_TRACKER_ADDR);
    }

    /**
     * Reads, adds and saves the whole pairing data, which also posts it to getPairingDataLiveData
     * observers.
     */
    public static void saveTrackerPurifierPairing(String trackerDeviceAddress, String purifierDeviceAddress) {
        PairingData pairingData = getPairingData();
        if (pairingData == null)
            pairingData = new PairingData();
        pairingData.addPairingData(trackerDeviceAddress, purifierDeviceAddress);
        savePairingData(pairingData);
    }

    /**
     * Null when no pairing data is stored; otherwise the lookup itself is left to PairingData.
     */
    public static String getDevicePairedToGiven(final String didSet) {
        final PairingData pairingData = getPairingData();
        if (pairingData == null)
            return null;
        return pairingData.getDevicePairedWithGiven(didSet);
    }

    private static PairingData getPairingData() {
        String json = getStringPreferences(PAIRING_DATA);
        if (json == null)
            return null;
        return App.getContext().gson.fromJson(json, PairingData.class);
    }

    private static void savePairingData(PairingData pairingData) {
        setStringPreferences(PAIRING_DATA, App.getContext().gson.toJson(pairingData));
        Preferences.pairingData.postValue(pairingData);
    }

    /**
     * When nothing is stored, pairingData stays null, so savePairingData writes the Gson null text
     * and posts null.
     */
    private static void removePairing(String deviceAddress) {
        PairingData pairingData = getPairingData();
        if (pairingData != null)
            pairingData.removeDeviceFromPairing(deviceAddress);

        savePairingData(pairingData);
    }

    /**
     * Loads from storage with setValue, so the first call belongs on the main thread; while
     * storage is empty the value stays null and each call tries again.
     */
    public static MutableLiveData<PairingData> getPairingDataLiveData() {
        if (pairingData.getValue() == null) pairingData.setValue(getPairingData());
        return pairingData;
    }

    /**
     * Does nothing when the address is not in the stored set; otherwise both firmware fields are
     * saved together through saveDeviceData.
     */
    public static void saveFirmwareInfo(String deviceAddress, String fwVersion, String fwTag) {

        DeviceDetails deviceDetails = getDeviceById(deviceAddress);

        if (deviceDetails != null) {
            deviceDetails.setFwVersion(fwVersion);
            deviceDetails.setFwTag(fwTag);
            saveDeviceData(deviceDetails);
        }

    }

    public static void saveRunInBackground(Boolean isRunInBackground) {
        setBooleanPreferences(RUN_IN_BACKGROUND, isRunInBackground);
    }

    /**
     * Defaults to false until saveRunInBackground stores a value.
     */
    public static boolean getRunInBackground() {
        boolean isRunInBackground = getBooleanPreferences(RUN_IN_BACKGROUND, false);
        return isRunInBackground;
    }

    public static void saveDisplayRunInBackgroundWarning(Boolean isDisplay) {
        setBooleanPreferences(WARNING_RUN_IN_BACKGROUND, isDisplay);
    }

    /**
     * Reports true until false is saved, unlike the other flags here, which default to false.
     */
    public static boolean getDisplayRunInBackgroundWarning() {
        boolean isDisplay = getBooleanPreferences(WARNING_RUN_IN_BACKGROUND, true);
        return isDisplay;
    }

    /**
     * Builds a text block per stored device; a device of type T at address AA gives the line [T -
     * AA], then FW Tag, FW Version and HW Version lines and a blank line. Returns an empty string
     * when no set is stored, and each getDeviceSet call parses the JSON again.
     */
    public static String getConnectedDevicesInfo() {
        String info = "";
        if (getDeviceSet() != null && getDeviceSet().getDevice() != null) {
            for (DeviceDetails connectedDevice : getDeviceSet().getDevice()) {
                info += "\n[" + connectedDevice.getDeviceType() + " - " + connectedDevice.getDeviceAddress() + "]";
                info += "\n FW Tag = " + connectedDevice.getFwTag();
                info += "\n FW Version = " + connectedDevice.getFwVersion();
                info += "\n HW Version = " + connectedDevice.getHwVersion();
                info += "\n";
            }
        }
        return info;
    }

    /**
     * Serialised whole; saveUser(null) stores the Gson null text, which getUser reads back as
     * null.
     */
    public static void saveUser(User user) {
        setStringPreferences(USER, App.getContext().gson.toJson(user));
    }

    public static User getUser() {
        String json = getStringPreferences(USER);
        if (json == null)
            return null;
        return App.getContext().gson.fromJson(json, User.class);
    }

    /**
     * Null when no user is stored; otherwise the group id comes from the user's user data.
     */
    public static String getUserGroupId() {
        final User user = getUser();
        if (user != null)
            return user.getUserData().getGroupId();
        else
            return null;
    }

    /**
     * Returns the first location id, or null when there is no user or the id list is null or
     * empty.
     */
    public static Integer getLocationId() {
        final User user = getUser();
        if (user != null && user.getGroupData().getLocationIds() != null && !user.getGroupData().getLocationIds().isEmpty())
            return (user.getGroupData().getLocationIds().get(0));
        else
            return null;
    }

    /**
     * Adds the id to both the id list and the location list, then saves the user; with no user, a
     * null list or an existing location, nothing changes.
     */
    public static void addNewLocationId(final Integer locationId) {
        final User user = getUser();
        if (user != null && user.getGroupData().getLocationIds() != null && user.getGroupData().getLocationIds().isEmpty()) {
            // only added when the user has no location yet
            user.getGroupData().getLocationIds().add(locationId);
            user.getGroupData().getLocationList().add(new GroupData.IOTLocation(locationId));
            Preferences.saveUser(user);
        }
    }

    /**
     * Does nothing for unknown ids; otherwise the room is set on a parsed copy and the whole set
     * is saved again.
     */
    public static void updateDeviceRoom(String deviceId, GroupData.IOTRoom room) {
        DeviceDetails deviceDetails = getDeviceById(deviceId);
        if (deviceDetails != null) {
            deviceDetails.setIOTRoom(room);
            saveDeviceData(deviceDetails);
        }
    }

    /**
     * Returns an empty list, never null, when no set is stored or no device has that room id.
     */
    public static ArrayList<DeviceDetails> getDevicesInSameRoom(final int roomId) {
        final DeviceSet deviceSet = getDeviceSet();
        final ArrayList<DeviceDetails> deviceDetailsArrayList = new ArrayList<>();

        if (deviceSet != null) {
            for (final DeviceDetails deviceDetails : deviceSet.getDevice()) {
                if (deviceDetails.getIOTRoom() != null && deviceDetails.getIOTRoom().roomId == roomId) {
                    deviceDetailsArrayList.add(deviceDetails);
                }
            }
        }
        return deviceDetailsArrayList;
    }

    /**
     * Defaults to false; once stored as true, nothing here sets it back.
     */
    public static boolean getGoogleBug154855417IsSolved() {
        return getBooleanPreferences(GOOGLE_MAPS_BUG_154855417, false);
    }

    public static void saveGoogleBug154855417IsSolved() {
        setBooleanPreferences(GOOGLE_MAPS_BUG_154855417, true);
    }

    /**
     * Stored as the unit's sort order; with nothing saved, sort order 0 is handed to the lookup.
     */
    public static TemperatureUnit getTemperatureUnitPreference() {
        final int intValue = getIntPreferences(TEMPERATURE_UNIT, 0);
        final TemperatureUnit unit = TemperatureUnit.Companion.getTemperatureUnitFromSortOrder(intValue);
        return unit;
    }

    /**
     * A null unit becomes CELSIUS. Observers get the value before it is stored as its sort order.
     */
    public static void setTemperatureUnitPreference(TemperatureUnit unit) {
        if (unit == null)
            unit = TemperatureUnit.CELSIUS;
        userTemperatureUnitLiveData.postValue(unit);
        setIntPreferences(TEMPERATURE_UNIT, unit.getSortOrder());
    }

    public static void markOptimizationTutorialDone() {
        setBooleanPreferences(OPTIMIZATION_TUTORIAL_DONE, true);
    }

    public static boolean isOptimizationTutorialDone() {
        return getBooleanPreferences(OPTIMIZATION_TUTORIAL_DONE, false);
    }

    /**
     * Defaults to false until markOldBLEDbMigrated stores true.
     */
    public static boolean wasOldBLEDbMigrated() {
        return getBooleanPreferences(BLE_DB_MIGRATION_DONE, false);
    }

    public static void markOldBLEDbMigrated() {
        setBooleanPreferences(BLE_DB_MIGRATION_DONE, true);
    }

    public static void saveAlexaToken(String token) {
        setStringPreferences(ALEXA_TOKEN, token);
    }

    public static String getAlexaToken() {
        return getStringPreferences(ALEXA_TOKEN, null);
    }

    public static void saveAlexaRefreshToken(String token) {
        setStringPreferences(ALEXA_REFRESH_TOKEN, token);
    }

    public static String getAlexaRefreshToken() {
        return getStringPreferences(ALEXA_REFRESH_TOKEN, null);
    }

    public static String getAlexaPreferredEndpoint() {
        final String endpoint = getStringPreferences(ALEXA_PREFERRED_ENDPOINT, null);
        if (endpoint != null && !endpoint.isEmpty())
            return "https://" + endpoint;
        else
            return endpoint;
    }

    public static void saveAlexaPreferredEndpoint(String preferredEndpoint) {
        setStringPreferences(ALEXA_PREFERRED_ENDPOINT, preferredEndpoint);
    }

    public static void saveLWACode(String lwaCode) {
        setStringPreferences(ALEXA_LWA_CODE, lwaCode);
    }

    public static String getLWACode() {
        return getStringPreferences(ALEXA_LWA_CODE, null);
    }

    /**
     * Stores the access and refresh tokens from the response under their two keys; the response is
     * dereferenced, so it must not be null.
     */
    public static void saveAlexaAuthResponse(AuthResponse authResponse) {
        saveAlexaToken(authResponse.getAccessToken());
        saveAlexaRefreshToken(authResponse.getRefreshToken());
    }

    /**
     * Writes null to the tokens and endpoint, which removes those keys, and sets the linked flag
     * to false; the code stored by saveLWACode is left in place.
     */
    public static void deleteAlexaPreferences() {
        saveAlexaRefreshToken(null);
        saveAlexaToken(null);
        saveAlexaPreferredEndpoint(null);
        saveAlexaIsLinked(false);
    }

    public static void saveAlexaIsLinked(boolean alexaIsLinked) {
        setBooleanPreferences(ALEXA_IS_LINKED, alexaIsLinked);
    }

    public static boolean getAlexaIsLinked() {
        return getBooleanPreferences(ALEXA_IS_LINKED, false);
    }

    /**
     * Access and refresh tokens for a separate integration, stored as plain strings under two
     * keys; logOut does not clear them.
     */
    public static void saveHoneywellToken(String token) {
        setStringPreferences(HONEYWELL_ACCESS_TOKEN, token);
    }

    public static String getHoneywellToken() {
        return getStringPreferences(HONEYWELL_ACCESS_TOKEN, null);
    }

    public static void saveHoneywellRefreshToken(String token) {
        setStringPreferences(HONEYWELL_REFRESH_TOKEN, token);
    }

    public static String getHoneywellRefreshToken() {
        return getStringPreferences(HONEYWELL_REFRESH_TOKEN, null);
    }

    /**
     * Per user group and tracker. With no user group, or nothing stored (0), it returns the
     * current time with its year set to 2010; otherwise LocalDateTimeConverter turns the stored
     * long back into a LocalDateTime.
     */
    public static LocalDateTime getLastTrackerDateTimeSent(String deviceAddress) {
        String keyUserGroupId = getUserGroupId();
        if (keyUserGroupId == null) {
            return LocalDateTime.now().withYear(2010); // no user group: fall back to year 2010
        }
        final long timeStamp = Preferences.getLongPreferences(getTrackerHistoryKey(deviceAddress, keyUserGroupId), 0L);
        if (timeStamp == 0)
            return LocalDateTime.now().withYear(2010); // nothing saved yet: fall back to year 2010
        return new LocalDateTimeConverter().getModelValue(timeStamp);
    }

    /**
     * Also skips the write when there is no user group, so the getter keeps falling back to 2010.
     */
    public static void saveLastTrackerDateTimeSent(long timestamp, String deviceAddress) {
        // only positive timestamps are stored
        if (timestamp <= 0) return;
        String keyUserGroupId = getUserGroupId();
        if (keyUserGroupId == null) return;
        final String key = getTrackerHistoryKey(deviceAddress, keyUserGroupId);
        Preferences.setLongPreferences(key, timestamp);
    }


    /**
     * Same fallback rules as getLastTrackerDateTimeSent, read from the received key instead.
     */
    public static LocalDateTime getLastHistoryTrackerDateTimeReceived(String deviceAddress) {
        String keyUserGroupId = getUserGroupId();
        if (keyUserGroupId == null) {
            return LocalDateTime.now().withYear(2010); // no user group: fall back to year 2010
        }
        final long timeStamp = Preferences.getLongPreferences(getTrackerHistoryReceivedKey(deviceAddress, keyUserGroupId), 0L);
        if (timeStamp == 0)
            return LocalDateTime.now().withYear(2010); // nothing saved yet: fall back to year 2010
        return new LocalDateTimeConverter().getModelValue(timeStamp);
    }

    /**
     * Defaults to true, so a tracker counts as not yet synced until false is written. The group id
     * is passed in by the caller instead of read from the stored user.
     */
    public static boolean isFirstTrackerHistorySync(String deviceAddress, String usetGroupId) {
        return getBooleanPreferences(getFirstTrackerHistorySyncReceivedKey(deviceAddress, usetGroupId), true);
    }

    public static void setIsFirstTrackerHistorySync(String deviceAddress, String usetGroupId, boolean isFirstTime) {
        Preferences.setBooleanPreferences(getFirstTrackerHistorySyncReceivedKey(deviceAddress, usetGroupId), isFirstTime);
    }

    //UUID length is 36 in chars
    public static String getClientIdRandomPart() {
        // The empty default fails UUID.fromString, so the first call creates a random UUID and
        // stores it; later calls return the stored value unchanged.
        String result = Preferences.getStringPreferences(CLIENT_ID_RANDOM_PART, "");

        //check if is a valid UUID as string
        try {
            UUID.fromString(result); // throws IllegalArgumentException if not valid
            return result;
        } catch (IllegalArgumentException ex) {
            result = UUID.randomUUID().toString(); //set a new identifier if it is not a valid one
            setClientIdRandomPart(result);
            return result;
        }
    }

    public static void setClientIdRandomPart(String clientIdRandomPart) {
        Preferences.setStringPreferences(CLIENT_ID_RANDOM_PART, clientIdRandomPart);
    }


    /**
     * Fills the key only when the stored value is not 36 characters long and the client id is
     * longer than 36. Example: a 43-character client id gives its characters from index 7 to the
     * end. The tail is not checked here; getClientIdRandomPart replaces it later if it does not
     * parse as a UUID.
     */
    public static void setClientIdRandomPartIfNeeded() {

        String result = Preferences.getStringPreferences(CLIENT_ID_RANDOM_PART, "");
        String fullClientId = getClientId();

        // set the random part of the client id if not set yet
        if (result == null || result.isEmpty() || result.length() != UUID_LENGTH) {
            if (fullClientId != null && fullClientId.length() > UUID_LENGTH) {
                // take the last 36 chars of the saved client id as its random part
                Preferences.setClientIdRandomPart(fullClientId.substring(fullClientId.length() - UUID_LENGTH));
            }
        }
    }


    /**
     * Mirrors saveLastTrackerDateTimeSent, writing to the received key.
     */
    public static void saveLastHistoryTrackerDateTimeReceived(long timestamp, String deviceAddress) {

        // only positive timestamps are stored
        if (timestamp <= 0) return;
        String keyUserGroupId = getUserGroupId();
        if (keyUserGroupId == null) return;
        final String key = getTrackerHistoryReceivedKey(deviceAddress, keyUserGroupId);
        Preferences.setLongPreferences(key, timestamp);
    }

    /**
     * Key is group id + address + suffix: group g1 and address AA give
     * g1AATRACKER_HISTORY_LAST_DATA_SENT. A null address becomes the text null inside the key.
     */
    private static String getTrackerHistoryKey(String deviceAddress, String userGroupId) {
        String key = userGroupId + deviceAddress + TRACKER_HISTORY_LAST_DATA_SENT; //every user will have different data for every tracker
        return key;
    }

    private static String getTrackerHistoryReceivedKey(String deviceAddress, String userGroupId) {
        String key = userGroupId + deviceAddress + TRACKER_HISTORY_LAST_DATA_RECEIVED; //every user will have different data for every tracker
        return key;
    }

    /**
     * Takes whatever group id the caller passes, unlike the other two key builders, whose callers
     * read it from the stored user.
     */
    private static String getFirstTrackerHistorySyncReceivedKey(String deviceAddress, String userGroupId) {
        String key = userGroupId + deviceAddress + TRACKER_HISTORY_FIRST_SYNC; //every user will have different data for every tracker
        return key;
    }


    public static void setNotificationsEnabledForFirstTime(boolean firstRunDone) {
        Preferences.setBooleanPreferences(FIRST_TIME_NOTIFICATIONS_ENABLED, firstRunDone);
    }

    public static boolean getNotificationsEnabledForFirstTime() {
        return getBooleanPreferences(FIRST_TIME_NOTIFICATIONS_ENABLED, false);
    }

    /**
     * Stores the device id under its key; a null id removes the key.
     */
    public static void redirectToDeviceIdInHome(String deviceId) {
        Preferences.setStringPreferences(NOTIFICATION_REDIRECTION_FILTER_LIFE, deviceId);
    }

    public static String getRedirectToDeviceIdInHome() {
        return Preferences.getStringPreferences(NOTIFICATION_REDIRECTION_FILTER_LIFE);
    }

    /**
     * A missing key defaults to three weeks ago, so the first check returns true. True means the
     * last request is more than two weeks old: a request 10 days ago gives false, one 15 days ago
     * gives true.
     */
    public static boolean shouldShowRateTheApp() {
        final Long dbDefaultTimestamp = new LocalDateTimeConverter().getDBValue(LocalDateTime.now().minusWeeks(3)); // default when never asked: three weeks ago
        final Long dateStamp;
        if (dbDefaultTimestamp == null) {
            dateStamp = System.currentTimeMillis();
        } else {
            dateStamp = dbDefaultTimestamp;
        }

        long savedrequestDataMates = getLongPreferences(RATE_THE_APP_LAST_REQUEST, dateStamp);
        LocalDateTime modelValue = new LocalDateTimeConverter().getModelValue(savedrequestDataMates);
        if (modelValue == null) {
            modelValue = LocalDateTime.now().minusWeeks(3);
        }

        final LocalDateTime twoWeeksOldDate = LocalDateTime.now().minusWeeks(2);
        return modelValue.isBefore(twoWeeksOldDate);
    }

    /**
     * Stores the current time, falling back to System.currentTimeMillis when the converter returns
     * null.
     */
    public static void askedToRateTheApp() {
        final Long dbTimestamp = new LocalDateTimeConverter().getDBValue(LocalDateTime.now()); // 2 weeks must pass before asking again
        final Long dateStamp;
        if (dbTimestamp == null) {
            dateStamp = System.currentTimeMillis();
        } else {
            dateStamp = dbTimestamp;
        }

        setLongPreferences(RATE_THE_APP_LAST_REQUEST, dateStamp);
    }

    /**
     * -1 marks a missing key and yields null; the key is LAST_SYNC_DATE followed directly by the
     * address.
     */
    public static LocalDateTime getLastSyncedHistoryFor(String deviceAddress) {
        long lastSyncedDAteTimestamp = getLongPreferences(LAST_SYNC_DATE + deviceAddress, -1L);
        if (lastSyncedDAteTimestamp == -1) {
            return null;
        }

        return new LocalDateTimeConverter().getModelValue(lastSyncedDAteTimestamp);
    }

    /**
     * Writes nothing when the converter gives no value, so the previous date stays stored.
     */
    public static void setLastSyncedHistoryFor(String deviceAddress, LocalDateTime lastsyncedDAte) {
        final Long lastSyncedDAteTimestamp = new LocalDateTimeConverter().getDBValue(lastsyncedDAte);
        if (lastSyncedDAteTimestamp != null)
            setLongPreferences(LAST_SYNC_DATE + deviceAddress, lastSyncedDAteTimestamp);
    }

    /**
     * Same rule as setLastSyncedHistoryFor, under the TRAKER_LAST_SAVED prefix.
     */
    public static void setLastTrackerSavedHistoryFor(String deviceAddress, LocalDateTime lastsyncedDAte) {
        final Long lastSyncedDAteTimestamp = new LocalDateTimeConverter().getDBValue(lastsyncedDAte);
        if (lastSyncedDAteTimestamp != null)
            setLongPreferences(TRAKER_LAST_SAVED + deviceAddress, lastSyncedDAteTimestamp);
    }

    /**
     * Same -1 rule as getLastSyncedHistoryFor, on the TRAKER_LAST_SAVED key.
     */
    public static LocalDateTime getLastTrackerSavedHistoryFor(String deviceAddress) {
        long lastSyncedDAteTimestamp = getLongPreferences(TRAKER_LAST_SAVED + deviceAddress, -1L);
        if (lastSyncedDAteTimestamp == -1) {
            return null;
        }

        return new LocalDateTimeConverter().getModelValue(lastSyncedDAteTimestamp);
    }

}
