/*
 * Keeps one Bluetooth LE link to the purifier. It connects, looks up the GATT characteristics,
 * turns on notifications and reads the current state once. From then on, each value it receives is
 * stored as a preference and sent out as a broadcast Intent. After discovery, setupPurifierChars
 * starts a chain: each onDescriptorWrite enables the next notification, and the last one starts a
 * chain of reads in which each onCharacteristicRead requests the next, so the chained requests go
 * out one at a time. The public set and oad methods write characteristics directly and rely on
 * discovery having filled the cached characteristics and mBluetoothGatt.
 */
package com.prideza.wynd.services.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * One instance serves one connection at a time: connectGatt replaces mBluetoothGatt, and the same
 * callback object receives every event for it.
 */
public class BluetoothGattCallbackPurifier {

    /**
     * Used to open the connection and to send every broadcast in this class.
     */
    private Context context;
    /**
     * Current connection, set by connectGatt and again by the connect and discovery callbacks;
     * every read, write and notification setup goes through it, so those methods need it to be
     * non-null.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Bound to the main looper, so the delayed discoverServices runs on the main thread whichever
     * thread delivers the callback.
     */
    private final Handler mHandler;
    private static String TAG = "GattCallbackPurifier";

    // Service
    private UUID
            UUID_PUR_SERVICE         = UUID.fromString("EF3B645B-7206-4F83-854F-D03713920046"),
            UUID_PURIFIER_DEV_INFO   = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb");

    // Characteristics
    private UUID
            UUID_PUR_BATTERY_LEVEL      = UUID.fromString("EF3BBA5F-7206-4F83-854F-D03713920046"),
            UUID_PUR_CHARGING_STATUS    = UUID.fromString("EF3BBDD4-7206-4F83-854F-D03713920046"),
            UUID_PUR_FANSPEED_CURRENT   = UUID.fromString("EF3B1C27-7206-4F83-854F-D03713920046"),
            UUID_PUR_FANSPEED_SET       = UUID.fromString("EF3B3025-7206-4F83-854F-D03713920046"),
            UUID_PUR_FANAUTOMODE        = UUID.fromString("EF3B28AA-7206-4F83-854F-D03713920046"),
            UUID_PUR_FILTERLEVEL        = UUID.fromString("EF3BEF58-7206-4F83-854F-D03713920046"),
            UUID_PUR_FANSPEED_AQI       = UUID.fromString("EF3B02B7-7206-4F83-854F-D03713920046"),
            UUID_PUR_TRACKER_ADD        = UUID.fromString("EF3BADE1-7206-4F83-854F-D03713920046"),
            UUID_PUR_RESET_FILTER       = UUID.fromString("EF3BA206-7206-4F83-854F-D03713920046"),
            UUID_PUR_NIGHT_MODE         = UUID.fromString("EF3BD901-7206-4F83-854F-D03713920046"),
            UUID_PUR_DESC               = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
            UUID_PURIFIER_FW_VERSION    = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");

    // Firmware update (OAD) service: image identify, image block, image status
    private UUID
            UUID_PUR_OAD_SERVICE        = UUID.fromString("f000ffc0-0451-4000-b000-000000000000"),
            UUID_PUR_OAD_IDENTIFY       = UUID.fromString("f000ffc1-0451-4000-b000-000000000000"),
            UUID_PUR_OAD_BLOCK          = UUID.fromString("f000ffc2-0451-4000-b000-000000000000"),
            UUID_PUR_OAD_STATUS         = UUID.fromString("f000ffc4-0451-4000-b000-000000000000");

    /**
     * Filled by setupPurifierChars and null until services are discovered; incoming data is
     * matched against these by equals, so each read or notification reaches only the branch of the
     * characteristic it came from. cPurifierHardwareStatus is the one found under
     * UUID_PUR_CHARGING_STATUS.
     */
    private BluetoothGattCharacteristic
            cPurifierFanSpeedCurrent,
            cPurifierFanSpeedSet,
            cPurifierFanAutoMode,
            cPurifierNightMode,
            cPurifierBatteryLevel,
            cPurifierHardwareStatus,
            cPurifierFilterLevel,
            cPurifierFwVersion,
            cPurifierFanSpeedAQI,
            cPurifierTrackerAddress,
            cResetFilter;

    /**
     * Found in UUID_PUR_OAD_SERVICE by setupPurifierChars; identify and block are written by the
     * oad methods, and status arrives as a notification.
     */
    private BluetoothGattCharacteristic cPurifierOadIdentify, cPurifierOadBlock, cPurifierOadStatus;

    /**
     * Boolean forms of plugged and charging, true only when the status passed to sendPluggedStatus
     * or sendChargingStatus is 2.
     */
    private boolean
        purifierChargingStatus,
        purifierPluggedStatus;

    // Available Data
    private int
            purBatteryLevel,
            purChargingStatus,
            purPluggedIn,
            purFilterInstalled,
            purFanAutoMode,
            purFanSpeed,
            purFilterLevel,
            purNightMode;
    /**
     * Created once in the constructor and passed to every connectGatt call, so all device events
     * for this instance arrive here.
     */
    private BluetoothGattCallback bluetoothGattCallback;

    /**
     * Only builds the callback; nothing connects until connectGatt is called.
     */
    public BluetoothGattCallbackPurifier(Context context) {
        this.context = context;
        mHandler = new Handler(Looper.getMainLooper());

        bluetoothGattCallback = new BluetoothGattCallback() {

            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    mBluetoothGatt = gatt;
                    // Discovery starts 500 ms after the connect event rather than inline, and the
                    // runnable reads mBluetoothGatt when it fires, so it discovers on whatever
                    // connection is current at that moment.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            mBluetoothGatt.discoverServices();
                        }
                    }, 500);
                    Log.d(TAG, "Connected to: " + gatt.getDevice().getAddress());
                    // STATE_CONNECTED is sent first and STATE_CONNECTING right after, so the
                    // device screen is left showing connecting; the read chain sends
                    // STATE_CONNECTED again once the tracker address has been read.
                    sendConnectionSuccessful();

                    // User Feedback to send for status
                    sendConnectingStatus();
                    PreferenceValues.VAL_PURIFIER_CONNECTED = "true";
                }else if(newState == BluetoothGatt.STATE_DISCONNECTED){

                    // On loss, the device screen gets STATE_DISCONNECTED, and the tracker pairing
                    // and firmware update screens get connection status 2.
                    Log.d(TAG, "Device Disconnected: " + gatt.getDevice().getAddress());
                    sendConnectionStatusFragmentDevice(false);
                    PreferenceValues.VAL_PURIFIER_CONNECTED = "false";
                    sendConnectionStatusFragmentDevice(false);
                    sendConnectionStatusPairingPurTracker(false);
                    sendOADStatus("PURIFIER_CONNECTION_STATUS", 2);
                }
                // Runs for every newState; for states other than connected or disconnected it
                // stores the last value again unchanged.
                Preferences.writeToMemory("PURIFIER_CONNECTED",PreferenceValues.VAL_PURIFIER_CONNECTED);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                mBluetoothGatt = gatt;
                Log.d(TAG, "Services Discovered: " + gatt.getDevice().getAddress());
                // Caches the characteristics and enables the first notification; the rest of the
                // setup continues in onDescriptorWrite.
                setupPurifierChars();

                // Connection status 1 means connected on the hard reset, tracker pairing and
                // firmware update screens alike.
                sendConnectionStatusHardReset(true);
                sendConnectionStatusPairingPurTracker(true);
                sendOADStatus("PURIFIER_CONNECTION_STATUS", 1);
                // The address is stored as the paired purifier each time discovery is reported,
                // whatever the status value.
                PreferenceValues.VAL_PURIFIER_MACADDRESS = gatt.getDevice().getAddress();
                Preferences.writeToMemory("PURIFIER_PAIRED",PreferenceValues.VAL_PURIFIER_MACADDRESS);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicRead(gatt, characteristic, status);

                // Read chain: each branch stores and broadcasts one value and then requests the
                // next, in the order battery, hardware status, auto mode, fan speed, filter level,
                // night mode, tracker address, firmware version; the version branch requests
                // nothing, which ends the chain.
                if(characteristic.equals(cPurifierBatteryLevel)){
                    purBatteryLevel = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "Purifier Battery: " + purBatteryLevel);
                    sendBatteryLevel();
                    mBluetoothGatt.readCharacteristic(cPurifierHardwareStatus);
                }

                if(characteristic.equals(cPurifierHardwareStatus)){
                    int hardwareStatus = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    // Bit 0 is plugged in, bit 1 filter installed, bit 2 charging; dividing the
                    // masked value by its bit turns it into 0 or 1. Example: 0x05 gives plugged 1,
                    // charging 1, filter 0.
                    purPluggedIn = (hardwareStatus & 0x01) / 1;
                    purChargingStatus = (hardwareStatus & 0x04) / 4;
                    purFilterInstalled = (hardwareStatus & 0x02) / 2;

                    Log.d(TAG, "Purifier Charging Status: " + purChargingStatus);
                    Log.d(TAG, "Purifier Filter installed: " + purFilterInstalled);
                    Log.d(TAG, "Purifier Plugged status: " + purPluggedIn);

                    // Adding one gives 1 for off and 2 for on, the form sendPluggedStatus and
                    // sendChargingStatus test against 2.
                    sendPluggedStatus(purPluggedIn+1);
                    sendChargingStatus(purChargingStatus+1);
                    mBluetoothGatt.readCharacteristic(cPurifierFanAutoMode);
                }

                if(characteristic.equals(cPurifierFanAutoMode)){
                    purFanAutoMode = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "Purifier Auto mode: " + purFanAutoMode);
                    sendFanAutoMode(purFanAutoMode+1);
                    mBluetoothGatt.readCharacteristic(cPurifierFanSpeedCurrent);
                }

                if(characteristic.equals(cPurifierFanSpeedCurrent)){
                    purFanSpeed = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "Purifier Fan Speed: " + purFanSpeed);
                    sendFanSpeed();
                    mBluetoothGatt.readCharacteristic(cPurifierFilterLevel);
                }

                if(characteristic.equals(cPurifierFilterLevel)){
                    // Read as an unsigned 32-bit value at offset 0 into an int, unlike the other
                    // values here, which are single bytes.
                    purFilterLevel = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0);
                    Log.d(TAG, "Purifier Filter Level: " + purFilterLevel);
                    sendFilterLevel();
                    mBluetoothGatt.readCharacteristic(cPurifierNightMode);
                }

                if(characteristic.equals(cPurifierNightMode)){
                    purNightMode = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "Purifier Night mode: " + purNightMode);
                    sendNightModeStatus();
                    mBluetoothGatt.readCharacteristic(cPurifierTrackerAddress);
                }

                if(characteristic.equals(cPurifierTrackerAddress)){
                    final byte[] address = characteristic.getValue();
                    final StringBuilder stringBuilder = new StringBuilder();
                    // Walks the bytes from last to first, writing two uppercase hex digits each
                    // with colons in between; bytes {0x11, 0x22, 0xAB} give "AB:22:11".
                    for(int i = address.length-1;i >= 0;--i){
                        byte value = address[i];
                        stringBuilder.append(String.format("%02X",value));
                        if(i != 0)
                            stringBuilder.append(":");

                    }
                    PreferenceValues.VAL_PURIFIER_TRACKER_ADDRESS = stringBuilder.toString();
                    Preferences.writeToMemory("PURIFIER_TRACKER_ADDRESS", PreferenceValues.VAL_PURIFIER_TRACKER_ADDRESS);
                    sendAddressPairingPurTracker(stringBuilder.toString());
                    // The firmware version read is queued before the connected broadcast, so the
                    // device screen learns of the connection only after the tracker address has
                    // been stored.
                    mBluetoothGatt.readCharacteristic(cPurifierFwVersion);
                    sendConnectionStatusFragmentDevice(true);
                }

                if(characteristic.equals(cPurifierFwVersion)){
                    final byte[] address = characteristic.getValue();

                    // Decoded with the platform default charset and expected as number(date) text:
                    // "1.4(abc)" splits on "(" into "1.4" and "abc)", and then on ")" leaving
                    // "abc".
                    String temp = new String(address);
                    String[] x = temp.split("\\(");
                    String versionNumber = x[0];
                    String[] y = x[1].split("\\)");
                    String versionDate = y[0];

                    Log.d(TAG, "Purifier FW version: " + versionNumber);
                    PreferenceValues.VAL_PURIFIER_FW_VERSION = versionNumber;
                    Preferences.writeToMemory("PURIFIER_FW_VERSION",PreferenceValues.VAL_PURIFIER_FW_VERSION);

                    Log.d(TAG, "Purifier FW Date: " + versionDate);
                    PreferenceValues.VAL_PURIFIER_FW_NUMBER = versionDate;
                    Preferences.writeToMemory("PURIFIER_FW_NUMBER",PreferenceValues.VAL_PURIFIER_FW_NUMBER);

                }

            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                // The purifier took a firmware identity or block; the update screen then writes the next block.
                if ((characteristic.equals(cPurifierOadIdentify) || characteristic.equals(cPurifierOadBlock)) && status == BluetoothGatt.GATT_SUCCESS) {
                    sendOADStatus("PURIFIER_OAD_WRITE_SUCCESS", 1);
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                // Notifications update the same fields, preferences and broadcasts as the read
                // chain, but do not request anything further.
                if(characteristic.equals(cPurifierBatteryLevel)){
                    purBatteryLevel = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "Purifier Battery: " + purBatteryLevel);
                    sendBatteryLevel();
                }

                if(characteristic.equals(cPurifierHardwareStatus)){
                    int hardwareStatus = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    purPluggedIn = (hardwareStatus & 0x01) / 1;
                    purChargingStatus = (hardwareStatus & 0x04) / 4;
                    purFilterInstalled = (hardwareStatus & 0x02) / 2;

                    Log.d(TAG, "Purifier Charging Status: " + purChargingStatus);
                    Log.d(TAG, "Purifier Filter installed: " + purFilterInstalled);
                    Log.d(TAG, "Purifier Plugged Status: " + purPluggedIn);
                    sendPluggedStatus(purPluggedIn+1);
                    sendChargingStatus(purChargingStatus+1);
                }

                if(characteristic.equals(cPurifierFanAutoMode)){
                    purFanAutoMode = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "Purifier Auto mode: " + purFanAutoMode);
                    sendFanAutoMode(purFanAutoMode+1);
                }

                if(characteristic.equals(cPurifierFanSpeedCurrent)){
                    purFanSpeed = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "Purifier Fan Speed: " + purFanSpeed);
                    sendFanSpeed();
                }

                if(characteristic.equals(cPurifierFilterLevel)){
                    purFilterLevel = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0);
                    Log.d(TAG, "Purifier Filter Level: " + purFilterLevel);
                    sendFilterLevel();
                }

                if(characteristic.equals(cPurifierNightMode)){
                    purNightMode = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "Purifier Night mode: " + purNightMode);
                    sendNightModeStatus();
                }

                if(characteristic.equals(cPurifierOadStatus)){
                    // Image status after the last block, 0 for a good image; sent plus one, so 1 is success.
                    sendOADStatus("PURIFIER_OAD_SUCCESS_STATUS", characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0) + 1);
                }
            }

            @Override
            public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorRead(gatt, descriptor, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                // Notification chain: fan speed current, auto mode, battery, hardware status,
                // night mode, OAD status. Each enable waits for the previous descriptor write to
                // finish, since Android's GATT client runs one request at a time. The write status
                // is not checked before moving on.
                if (descriptor.getCharacteristic().equals(cPurifierFanSpeedCurrent)) enableCharNotification(cPurifierFanAutoMode);
                else if(descriptor.getCharacteristic().equals(cPurifierFanAutoMode)) enableCharNotification(cPurifierBatteryLevel);
                else if(descriptor.getCharacteristic().equals(cPurifierBatteryLevel)) enableCharNotification(cPurifierHardwareStatus);
                else if(descriptor.getCharacteristic().equals(cPurifierHardwareStatus)) enableCharNotification(cPurifierNightMode);
                else if(descriptor.getCharacteristic().equals(cPurifierNightMode)) enableCharNotification(cPurifierOadStatus);
                else if(descriptor.getCharacteristic().equals(cPurifierOadStatus)){
                    // All notifications are on, so the read chain starts with the battery level.
                    mBluetoothGatt.readCharacteristic(cPurifierBatteryLevel);
                }
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
                super.onReadRemoteRssi(gatt, rssi, status);
            }
        };

    }

    /**
     * Opens the connection with autoConnect true on the main thread and blocks the caller until
     * that is done, then returns mBluetoothGatt.
     */
    public BluetoothGatt connectGatt(final BluetoothDevice device){
        // Make it run on UI Thread
        FutureTask<Void> connect = new FutureTask<>(new Runnable() {
            @Override
            public void run() {
                // API 26 and up asks for the LE transport and the 1M PHY, API 23 to 25 for the LE
                // transport only, and older versions for the default transport.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mBluetoothGatt = device.connectGatt(context,
                            true,
                            bluetoothGattCallback,
                            BluetoothDevice.TRANSPORT_LE,
                            BluetoothDevice.PHY_LE_1M_MASK);
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBluetoothGatt = device.connectGatt(context,
                            true,
                            bluetoothGattCallback,
                            BluetoothDevice.TRANSPORT_LE);
                }
                else {
                    mBluetoothGatt = device.connectGatt(context,
                            true,
                            bluetoothGattCallback);
                }
                // Asks the stack to drop its cached service table right after connecting, so
                // discovery reads the device's services afresh when the refresh call is available.
                refreshDeviceCache(mBluetoothGatt);
            }
        }, null);
        // On the main thread the task runs inline, because posting it and then blocking in get()
        // would stop the looper that has to run it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            connect.run();
        } else {
            new Handler(Looper.getMainLooper()).post(connect);
        }
        try {
            // Blocks until run() has finished. If interrupted, the interrupt flag is set again and
            // whatever mBluetoothGatt holds at that point is returned.
            connect.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            Log.e(TAG, "connectGatt failed", e);
        }
        return mBluetoothGatt;
    }

    /**
     * Needs an earlier connectGatt. close() releases the client after the disconnect is requested,
     * so this BluetoothGatt object cannot be reconnected and a new connectGatt is required.
     */
    public void disconnectGatt(){
        mBluetoothGatt.disconnect();
        mBluetoothGatt.close();
    }

    public BluetoothGattCallback getCallback(){
        // Gives callers the same callback the connection uses, for example to pass into their own
        // connectGatt call.
        return bluetoothGattCallback;
    }

    /**
     * All three services, the main purifier service, UUID_PURIFIER_DEV_INFO and the OAD service,
     * must be present, since each getService result is used without a check.
     */
    private void setupPurifierChars(){
        BluetoothGattService purifierService = mBluetoothGatt.getService(UUID_PUR_SERVICE);
        cPurifierFanSpeedSet     = purifierService.getCharacteristic(UUID_PUR_FANSPEED_SET);
        cPurifierFanSpeedCurrent = purifierService.getCharacteristic(UUID_PUR_FANSPEED_CURRENT);
        cPurifierFanAutoMode = purifierService.getCharacteristic(UUID_PUR_FANAUTOMODE);
        cPurifierBatteryLevel = purifierService.getCharacteristic(UUID_PUR_BATTERY_LEVEL);
        cPurifierHardwareStatus = purifierService.getCharacteristic(UUID_PUR_CHARGING_STATUS);
        cPurifierFilterLevel = purifierService.getCharacteristic(UUID_PUR_FILTERLEVEL);
        cPurifierFanSpeedAQI    = purifierService.getCharacteristic(UUID_PUR_FANSPEED_AQI);
        cPurifierTrackerAddress = purifierService.getCharacteristic(UUID_PUR_TRACKER_ADD);
        cResetFilter            = purifierService.getCharacteristic(UUID_PUR_RESET_FILTER);
        cPurifierNightMode      = purifierService.getCharacteristic(UUID_PUR_NIGHT_MODE);

        BluetoothGattService purifierDeviceService = mBluetoothGatt.getService(UUID_PURIFIER_DEV_INFO);
        cPurifierFwVersion = purifierDeviceService.getCharacteristic(UUID_PURIFIER_FW_VERSION);

        BluetoothGattService purifierOadService = mBluetoothGatt.getService(UUID_PUR_OAD_SERVICE);
        cPurifierOadIdentify = purifierOadService.getCharacteristic(UUID_PUR_OAD_IDENTIFY);
        cPurifierOadBlock = purifierOadService.getCharacteristic(UUID_PUR_OAD_BLOCK);
        cPurifierOadStatus = purifierOadService.getCharacteristic(UUID_PUR_OAD_STATUS);

        // Only the first notification is enabled here; onDescriptorWrite enables the rest one by
        // one.
        enableCharNotification(cPurifierFanSpeedCurrent);
    }

    /**
     * setCharacteristicNotification only turns on local delivery. Writing
     * ENABLE_NOTIFICATION_VALUE to the UUID_PUR_DESC descriptor is what tells the device to send,
     * so the characteristic must have that descriptor.
     */
    private void enableCharNotification(BluetoothGattCharacteristic characteristic){
        mBluetoothGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_PUR_DESC);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        mBluetoothGatt.writeDescriptor(descriptor);
    }

    public void setPurifierFanSpeed(int speed){
        // Keeps only the low 8 bits: a speed of 300 (0x12C) is sent as 0x2C, 44.
        byte b = (byte) (speed >> 0) ;
        Log.d("Purifier Fan Speed", " int: " + speed + " byte: ");
        try {
            // If discovery has not set the characteristic yet, the null dereference lands in the
            // catch, and the main screen gets RECEIVE_ERROR 1.
            cPurifierFanSpeedSet.setValue(new byte[]{b});
            mBluetoothGatt.writeCharacteristic(cPurifierFanSpeedSet);
            // The local value and preference change once the write is queued, without waiting for
            // onCharacteristicWrite; the next fan speed notification overwrites them.
            purFanSpeed = speed;
            PreferenceValues.VAL_PURIFIER_FAN_SPEED = String.valueOf(purFanSpeed);
            Preferences.writeToMemory("PURIFIER_FAN_SPEED",PreferenceValues.VAL_PURIFIER_FAN_SPEED);
        } catch (Exception e) {
            e.printStackTrace();
            sendFailureState();
        }
    }

    public void setPurifierFanSpeedAQI(int AQI){
        // The low 16 bits come first, and each half is written high byte first. Example: 300
        // (0x0000012C) becomes {0x01, 0x2C, 0x00, 0x00}.
        byte[] hexArray = new byte[4];
        hexArray[2] = (byte) ((AQI >> 24 & 0xff));
        hexArray[3] = (byte) ((AQI >> 16 & 0xff));
        hexArray[0] = (byte) ((AQI >> 8 & 0xff));
        hexArray[1] = (byte) ((AQI >> 0 & 0xff));

        // Failures are only printed; no error broadcast is sent, unlike setPurifierFanSpeed.
        try {
            cPurifierFanSpeedAQI.setValue(hexArray);
            mBluetoothGatt.writeCharacteristic(cPurifierFanSpeedAQI);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPurifierAutoMode(boolean state){
        try {
            // The mapping is inverted: true writes 0x00 and false writes 0x01. The stored and
            // broadcast value is purFanAutoMode, 0 or 1 to match the byte written.
            if(state){
                cPurifierFanAutoMode.setValue(new byte[]{0x00});
                mBluetoothGatt.writeCharacteristic(cPurifierFanAutoMode);
                purFanAutoMode = 0;
                sendFanAutoMode(1);
            }else{
                cPurifierFanAutoMode.setValue(new byte[]{0x01});
                mBluetoothGatt.writeCharacteristic(cPurifierFanAutoMode);
                purFanAutoMode = 1;
                sendFanAutoMode(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPurifierNightMode(boolean state){
        try {
            // Same inversion as auto mode: true writes 0x00 and stores "0". Nothing is broadcast
            // here; the device's night mode notification does that.
            if (state) {
                cPurifierNightMode.setValue(new byte[]{0x00});
                mBluetoothGatt.writeCharacteristic(cPurifierNightMode);
                PreferenceValues.VAL_PURIFIER_NIGHT_MODE = String.valueOf(0);
            }else {
                cPurifierNightMode.setValue(new byte[]{0x01});
                mBluetoothGatt.writeCharacteristic(cPurifierNightMode);
                PreferenceValues.VAL_PURIFIER_NIGHT_MODE = String.valueOf(1);
            }
            Preferences.writeToMemory("PURIFIER_NIGHT_MODE",PreferenceValues.VAL_PURIFIER_NIGHT_MODE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The preference becomes 0 before the write is queued, and the write's result is not awaited;
     * the next filter level read or notification replaces it.
     */
    public void setResetFilter(){
        // Store filter level on memory
        PreferenceValues.VAL_PURIFIER_FILTER_LEVEL = String.valueOf(0);
        Preferences.writeToMemory("PURIFIER_FILTER_LEVEL",PreferenceValues.VAL_PURIFIER_FILTER_LEVEL);
        cResetFilter.setValue(new byte[]{0x01});
        mBluetoothGatt.writeCharacteristic(cResetFilter);
    }

    /**
     * Firmware update: the image's first 16 bytes identify it, then come the blocks (block number
     * and 16 bytes each). Each acknowledged write is reported to the update screen.
     */
    public void oadWriteIdentity(byte[] buffer){
        // Needs discovery to have set cPurifierOadIdentify. An accepted write is reported by
        // onCharacteristicWrite as PURIFIER_OAD_WRITE_SUCCESS 1, which is the cue for the first
        // block.
        cPurifierOadIdentify.setValue(buffer);
        mBluetoothGatt.writeCharacteristic(cPurifierOadIdentify);
    }

    public void oadWriteBlock(byte[] buffer){
        // Each block waits for the success broadcast of the previous write, because
        // onCharacteristicWrite reports only GATT_SUCCESS.
        cPurifierOadBlock.setValue(buffer);
        mBluetoothGatt.writeCharacteristic(cPurifierOadBlock);
    }

    private void sendConnectionSuccessful(){
        // Equivalent to sendConnectionStatusFragmentDevice(true).
        sendConnectionStatusFragmentDevice(true);
    }

    /**
     * Maps the flag to STATE_CONNECTED or STATE_DISCONNECTED under RECEIVE_CONNECTION_STATE, on
     * the KEY_RESPONSE_PURIFIER action that every main screen broadcast here shares.
     */
    private void sendConnectionStatusFragmentDevice(boolean connected){
        int connectionState = BluetoothGatt.STATE_CONNECTED;
        if(!connected){
            connectionState = BluetoothGatt.STATE_DISCONNECTED;
        }

        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_CONNECTION_STATE", connectionState);
        context.sendBroadcast(intent);
    }

    /**
     * Sends STATE_CONNECTING on the same action and extra that the connected and disconnected
     * broadcasts use.
     */
    private void sendConnectingStatus(){
        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_CONNECTION_STATE", BluetoothGatt.STATE_CONNECTING);
        context.sendBroadcast(intent);
    }

    /**
     * Sent only from setPurifierFanSpeed's catch block.
     */
    private void sendFailureState(){
        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_ERROR", 1);
        context.sendBroadcast(intent);
    }

    /**
     * Stores then broadcasts the current field; sendFilterLevel, sendNightModeStatus and
     * sendFanSpeed follow the same pattern with their own key and extra.
     */
    private void sendBatteryLevel(){

        // Store the battery level on memory
        PreferenceValues.VAL_PURIFIER_BATTERY_LEVEL = String.valueOf(purBatteryLevel);
        Preferences.writeToMemory("PURIFIER_BATTERY_LEVEL",PreferenceValues.VAL_PURIFIER_BATTERY_LEVEL);

        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_BATTERY_PERCENT", purBatteryLevel);
        context.sendBroadcast(intent);
    }

    /**
     * purFilterLevel goes out unchanged under RECEIVE_FILTER_PERCENT, the full 32-bit value read
     * from the device.
     */
    private void sendFilterLevel(){

        // Store filter level on memory
        PreferenceValues.VAL_PURIFIER_FILTER_LEVEL = String.valueOf(purFilterLevel);
        Preferences.writeToMemory("PURIFIER_FILTER_LEVEL",PreferenceValues.VAL_PURIFIER_FILTER_LEVEL);

        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_FILTER_PERCENT", purFilterLevel);
        context.sendBroadcast(intent);

    }

    /**
     * Broadcasts the raw device byte, where 0 matches setPurifierNightMode(true).
     */
    private void sendNightModeStatus(){
        PreferenceValues.VAL_PURIFIER_NIGHT_MODE = String.valueOf(purNightMode);
        Preferences.writeToMemory("PURIFIER_NIGHT_MODE",PreferenceValues.VAL_PURIFIER_NIGHT_MODE);

        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_NIGHT_MODE", purNightMode);
        context.sendBroadcast(intent);
    }

    /**
     * The status is in plus-one form: 2 gives true, 1 or any other value gives false. "true" or
     * "false" is stored, while the broadcast carries the number unchanged.
     */
    private void sendChargingStatus(int status){
        if(status == 2){
            purifierChargingStatus=true;
        }else purifierChargingStatus=false;
        PreferenceValues.VAL_PURIFIER_CHARGING_STATUS = String.valueOf(purifierChargingStatus);
        Preferences.writeToMemory("PURIFIER_CHARGING_STATUS",PreferenceValues.VAL_PURIFIER_CHARGING_STATUS);
        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_CHARGING_STATE", status);
        context.sendBroadcast(intent);
    }

    /**
     * Called after reads and notifications of the current fan speed, not after
     * setPurifierFanSpeed, which stores its value itself.
     */
    private void sendFanSpeed(){

        // Store fan speed on memory
        PreferenceValues.VAL_PURIFIER_FAN_SPEED = String.valueOf(purFanSpeed);
        Preferences.writeToMemory("PURIFIER_FAN_SPEED",PreferenceValues.VAL_PURIFIER_FAN_SPEED);

        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_FAN_SPEED", purFanSpeed);
        context.sendBroadcast(intent);
    }

    /**
     * Stores and broadcasts the purFanAutoMode field as it stands when called.
     */
    private void sendFanAutoMode(int status){

        PreferenceValues.VAL_PURIFIER_AUTO_MODE = String.valueOf(purFanAutoMode);
        Preferences.writeToMemory("PURIFIER_FAN_AUTO_MODE",PreferenceValues.VAL_PURIFIER_AUTO_MODE);

        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_AUTO_MODE", purFanAutoMode);
        context.sendBroadcast(intent);
    }

    /**
     * Same 2-means-true rule as sendChargingStatus; the status also goes to the firmware update
     * screen as PURIFIER_PLUGGED_STATUS.
     */
    private void sendPluggedStatus(int status){
        if(status == 2){
            purifierPluggedStatus = true;
        }else purifierPluggedStatus = false;

        PreferenceValues.VAL_PURIFIER_PLUGGED_STATUS = String.valueOf(purifierPluggedStatus);
        Preferences.writeToMemory("PURIFIER_PLUGGED_STATUS",PreferenceValues.VAL_PURIFIER_PLUGGED_STATUS);

        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_PURIFIER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_PLUGGED_STATE", status);
        context.sendBroadcast(intent);
        sendOADStatus("PURIFIER_PLUGGED_STATUS", status);

    }

    /**
     * Status 1 for connected and 2 otherwise, on the hard reset screen's action; this class calls
     * it only with true, after discovery.
     */
    private void sendConnectionStatusHardReset(boolean connected){
        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.Services.HardResetPurifierActivity.PROCESS_RESPONSE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (connected){
            intent.putExtra("PURIFIER_CONNECTION_STATUS", 1);
        }else {
            intent.putExtra("PURIFIER_CONNECTION_STATUS", 2);
        }
        context.sendBroadcast(intent);
    }

    /**
     * Carries the same 1 or 2 code under PURIFIER_CONNECTION_STATUS; only a category and the extra
     * are set on this Intent.
     */
    private void sendConnectionStatusPairingPurTracker(boolean connected){
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (connected){
            intent.putExtra("PURIFIER_CONNECTION_STATUS", 1);
        }else {
            intent.putExtra("PURIFIER_CONNECTION_STATUS", 2);
        }
        context.sendBroadcast(intent);
    }

    // Firmware update screen: plugged 1/2, connection 1/2, block written, image status. The screen
    // reads all four extras, 0 meaning no news.
    private void sendOADStatus(String extra, int value){
        // Every extra is set to 0 first, and then putExtra replaces the chosen one:
        // sendOADStatus("PURIFIER_PLUGGED_STATUS", 2) gives plugged 2 and 0 for the other three.
        Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.Services.OADPurifierActivity.PROCESS_RESPONSE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("PURIFIER_PLUGGED_STATUS", 0);
        intent.putExtra("PURIFIER_CONNECTION_STATUS", 0);
        intent.putExtra("PURIFIER_OAD_WRITE_SUCCESS", 0);
        intent.putExtra("PURIFIER_OAD_SUCCESS_STATUS", 0);
        intent.putExtra(extra, value);
        context.sendBroadcast(intent);
    }

    /**
     * Sends the colon-separated address built in the read chain, in the same form it was stored
     * under PURIFIER_TRACKER_ADDRESS.
     */
    private void sendAddressPairingPurTracker(String address){
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("PURIFIER_TRACKER_ADDRESS", address);
        context.sendBroadcast(intent);
    }


    /**
     * Hack to refresh Device Cache. May not always work
     * @param mGatt: BluetoothGatt
     * @return Boolean
     */
    private boolean refreshDeviceCache(BluetoothGatt mGatt){
        // Calls the hidden no-argument refresh method by reflection. A missing method, a failed
        // invoke or a null gatt all end in the catch, which logs and returns false.
        try {
            BluetoothGatt localBluetoothGatt = mGatt;
            Method localMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);
            if (localMethod != null) {
                // The Boolean that refresh returns is unboxed and handed back as is.
                boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0]))
                        .booleanValue();
                return bool;
            }
        }
        catch (Exception localException) {
            Log.e(TAG, "An exception occured while refreshing device");
        }
        return false;
    }
}
