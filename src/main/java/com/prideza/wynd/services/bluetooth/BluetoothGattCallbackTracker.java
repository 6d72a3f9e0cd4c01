/*
 * Connects to an air-quality tracker over Bluetooth LE and turns its GATT callbacks into
 * preferences, database rows and broadcasts. connectGatt opens the link with one shared callback
 * object. On connection that callback schedules service discovery, after which setupSensorChars
 * looks up the characteristics and notifications are switched on one descriptor write at a time,
 * each onDescriptorWrite starting the next and the last starting an AQI read. Each read result
 * then requests the next read, in the order AQI, battery, hardware status, firmware version, while
 * notifications update PM2.5, battery and plugged state as they arrive. The firmware update
 * methods write identity and blocks, and their acknowledgements go back to the update screen by
 * broadcast.
 */
package com.prideza.wynd.services.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prideza.wynd.application.WyndApplication;
import com.prideza.wynd.constants.Variables;
import com.prideza.wynd.handler.DaoHandler;
import com.prideza.wynd.model.DataAirQuality;
import com.prideza.wynd.model.DataPM25;
import com.prideza.wynd.storage.preferences.PreferenceValues;
import com.prideza.wynd.storage.preferences.Preferences;
import com.prideza.wynd.utils.Conversion;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT16;
import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT8;

public class BluetoothGattCallbackTracker {

    public static String TAG = "GattCallbackTracker";

    /**
     * The active connection. connectGatt sets it and the connected callback sets it again. Every
     * read, write and descriptor step goes through it, so nothing here works before a connect.
     */
    private BluetoothGatt mBluetoothGatt;

    /**
     * Set true on the connected callback and false on the disconnected one.
     */
    private boolean flagTrackerConnected = false;

    /**
     * setupSensorChars calls getService on these and then getCharacteristic on the result, so the
     * tracker has to expose all three services.
     */
    private UUID UUID_SENSOR_SERVICE = UUID.fromString("364455ec-e89a-45e6-a049-cedc1d58114a");
    private UUID UUID_SENSOR_DEV_INFO = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb");

    private UUID UUID_SENSOR_FREQUENCY = UUID.fromString("364455ee-e89a-45e6-a049-cedc1d58114a");
    private UUID UUID_SENSOR_BATTERY_LEVEL = UUID.fromString("3644806b-e89a-45e6-a049-cedc1d58114a");
    private UUID UUID_SENSOR_HARDWARE_STATUS = UUID.fromString("364480c2-e89a-45e6-a049-cedc1d58114a");
    private UUID UUID_SENSOR_AQI = UUID.fromString("36440800-e89a-45e6-a049-cedc1d58114a");
    /**
     * The descriptor that enableCharNotification writes with ENABLE_NOTIFICATION_VALUE so the
     * tracker starts pushing changes.
     */
    private UUID UUID_SENSOR_DESC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private UUID UUID_SENSOR_FW_VERSION = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");

    // Firmware update (OAD) service: image identify, image block, image status
    private UUID UUID_SENSOR_OAD_SERVICE = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    private UUID UUID_SENSOR_OAD_IDENTIFY = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    private UUID UUID_SENSOR_OAD_BLOCK = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
    private UUID UUID_SENSOR_OAD_STATUS = UUID.fromString("f000ffc4-0451-4000-b000-000000000000");

    /**
     * Latest decoded values. sensorPm25 is kept at 500 or below. sensorPluggedStatus and
     * sensorChargingStatus always move together, both following bit 0x08 of the hardware status.
     */
    private int sensorFrequency, sensorBatteryLevel, sensorHardwareStatus, sensorPm25;
    private boolean sensorChargingStatus, sensorPluggedStatus;

    /**
     * Filled by setupSensorChars after discovery. The callbacks match incoming characteristics
     * against these with equals, so before discovery these fields are null and no branch matches.
     */
    private BluetoothGattCharacteristic cSensorFrequency, cSensorBatteryLevel, cSensorHardwareStatus, cSensorAqi, cSensorFwVersion;
    private BluetoothGattCharacteristic cSensorOadIdentify, cSensorOadBlock, cSensorOadStatus;

    private Context context;

    /**
     * Main-thread handler, used only to delay service discovery after connecting.
     */
    private final Handler mHandler;

    /**
     * Sets FW_RB to "true" when the whole firmware string contains the lowercase text rb and to
     * "false" otherwise. Because contains is case-sensitive, a value holding only "RB" gives
     * false.
     */
    private void checkForRB(String sensorFwVersion){
        if (sensorFwVersion.contains("rb")) {
            PreferenceValues.VAL_FW_RB = "true";
        } else {
            PreferenceValues.VAL_FW_RB = "false";
        }
        Preferences.writeToMemory( "FW_RB", PreferenceValues.VAL_FW_RB);
    }

    /**
     * The one callback instance, built in the constructor. connectGatt passes it to every connect,
     * and getCallback returns the same object.
     */
    private BluetoothGattCallback bluetoothGattCallback;

    /**
     * Builds the callback. wyndApplication is captured by the notification handler, which uses its
     * DAO session and air-quality handler on every PM2.5 notification.
     */
    BluetoothGattCallbackTracker(Context con, WyndApplication wyndApplication) {

        context = con;
        mHandler = new Handler(Looper.getMainLooper());
        bluetoothGattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                // On connect, the gatt reported by the stack replaces the stored one, so later
                // steps use that object.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    mBluetoothGatt = gatt;
                    // Discovery is posted 500 ms later on the main thread instead of being called
                    // here. onServicesDiscovered then continues the setup.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothGatt.discoverServices();
                        }
                    }, 500);

                    Log.d(TAG, "Connected to: " + gatt.getDevice().getAddress());
                    // Broadcasts connection state 1 now. A second 1 follows after discovery
                    // finishes.
                    sendConnectionSuccessful();

                    PreferenceValues.VAL_SENSOR_CONNECTED = "true";
                    PreferenceValues.VAL_SENSOR_CONNECTING = "true";
                    // The address is stored under SENSOR_PAIRED, so the last connected tracker
                    // stays in preferences.
                    PreferenceValues.VAL_SENSOR_MACADDRESS = gatt.getDevice().getAddress();
                    Preferences.writeToMemory("SENSOR_CONNECTED", PreferenceValues.VAL_SENSOR_CONNECTED);
                    Preferences.writeToMemory("SENSOR_CONNECTING", PreferenceValues.VAL_SENSOR_CONNECTING);
                    Preferences.writeToMemory("SENSOR_PAIRED", PreferenceValues.VAL_SENSOR_MACADDRESS);
                    flagTrackerConnected = true;

                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.d(TAG, "Device Disconnected: " + gatt.getDevice().getAddress());
                    // Sends state 0 to the base screen and value 2 to the update screen. The
                    // connected and connecting flags are cleared, but the paired address is kept.
                    sendConnectionStatus(false);
                    PreferenceValues.VAL_SENSOR_CONNECTED = "false";
                    PreferenceValues.VAL_SENSOR_CONNECTING = "false";
                    Preferences.writeToMemory("SENSOR_CONNECTED", PreferenceValues.VAL_SENSOR_CONNECTED);
                    Preferences.writeToMemory("SENSOR_CONNECTING", PreferenceValues.VAL_SENSOR_CONNECTING);
                    flagTrackerConnected = false;
                    sendStatus("com.prideza.wynd.Services.OADTrackerActivity.PROCESS_RESPONSE", "TRACKER_CONNECTION_STATUS", 2);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                Log.d(TAG, "Services Discovered: " + gatt.getDevice().getAddress());
                // This runs before the screens are told setup is done, so the characteristic
                // fields exist by the time they react. It also starts the descriptor-write chain.
                setupSensorChars();
                PreferenceValues.VAL_SENSOR_CONNECTING = "false";
                Preferences.writeToMemory("SENSOR_CONNECTING", PreferenceValues.VAL_SENSOR_CONNECTING);
                sendConnectionStatus(true);
                // Both screens get connection value 1 here, after discovery. The update screen
                // gets 2 on disconnect.
                sendStatus("com.prideza.wynd.Services.HardResetTrackerActivity.PROCESS_RESPONSE", "TRACKER_CONNECTION_STATUS", 1);
                sendStatus("com.prideza.wynd.Services.OADTrackerActivity.PROCESS_RESPONSE", "TRACKER_CONNECTION_STATUS", 1);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicRead(gatt, characteristic, status);
                // Each read result is matched against the cached characteristics. Most branches
                // end by requesting the next read, because the Android GATT client runs one
                // operation at a time. AQI leads to battery, battery to hardware status, and
                // hardware status to firmware version, which ends the chain.
                if (characteristic.equals(cSensorFrequency)) {
                    sensorFrequency = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                    Log.d(TAG, "Sensor Frequency: " + sensorFrequency);
                }
                if (characteristic.equals(cSensorAqi)) {
                    try {
                        // Bytes 2 and 3 hold PM2.5 as an unsigned little-endian 16-bit value. For
                        // example, bytes 0A 00 23 00 give 35 here and 10 at offset 0. If the value
                        // is too short, getIntValue returns null, the unboxing throws, and the
                        // catch leaves sensorPm25 at its previous reading.
                        sensorPm25 = characteristic.getIntValue(FORMAT_UINT16, 2); //pm25 level2
                        characteristic.getIntValue(FORMAT_UINT16, 0).intValue();  //pm1
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A reported PM25 of 500 or more is outside the sensor's range.
                    if (sensorPm25 >= 500) {
                        // For example, a reading of 612 becomes 500, while 499 passes through
                        // unchanged.
                        sensorPm25 = 500 ;
                    }
                    Variables.pm25 = sensorPm25;
                    // bleAqi is derived from the clamped value, not the raw one.
                    Variables.bleAqi = Conversion.pm2_5_to_aqi(sensorPm25);
                    sendAQI(sensorPm25);
                    Log.d(TAG, "Sensor PM25: " + sensorPm25);

                    PreferenceValues.VAL_SENSOR_PM25 = String.valueOf(sensorPm25);
                    Preferences.writeToMemory("SENSOR_PM25", PreferenceValues.VAL_SENSOR_PM25);
                    // Starts the chained reads. This branch is first reached from the read
                    // requested after the last descriptor write.
                    mBluetoothGatt.readCharacteristic(cSensorBatteryLevel);
                }

                if (characteristic.equals(cSensorBatteryLevel)) {
                    try {
                        // If the value is too short, the catch keeps the previous battery level,
                        // and that old level is still broadcast and stored.
                        sensorBatteryLevel = characteristic.getIntValue(FORMAT_UINT8, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "Sensor Battery: " + sensorBatteryLevel);
                    mBluetoothGatt.readCharacteristic(cSensorHardwareStatus);
                    sendBatteryLevel(sensorBatteryLevel);
                }

                if (characteristic.equals(cSensorHardwareStatus)) {
                    sensorHardwareStatus = characteristic.getIntValue(FORMAT_UINT8, 0);
                    // Bit 0x08 alone decides the state. For example, 0x0C gives plugged and
                    // charging, sent as 2, while 0x04 gives 1 for both. The fields are set before
                    // the send calls because those calls store the fields, not their arguments, in
                    // preferences.
                    if ((sensorHardwareStatus & 0x08) != 0) {
                        sensorPluggedStatus = true;
                        sensorChargingStatus = true;
                        sendChargingStatus(0x02); // 2 = charging
                        sendPluggedStatus(0x02); // 2 = plugged
                    } else {
                        sensorPluggedStatus = false;
                        sensorChargingStatus = false;
                        sendChargingStatus(0x01); // 1 = not charging
                        sendPluggedStatus(0x01); // 1 = not plugged
                    }
                    Log.d(TAG, "Sensor Charging: " + sensorChargingStatus);
                    Log.d(TAG, "Sensor Plugged: " + sensorPluggedStatus);
                    mBluetoothGatt.readCharacteristic(cSensorFwVersion);
                }
                if (characteristic.equals(cSensorFwVersion)) {
                    // The bytes are decoded with the platform default charset. The code expects
                    // text shaped as version(number), so that fw[1] exists. For example,
                    // "v1.2(34)" stores "v1.2" as SENSOR_FW_VERSION and "34" as SENSOR_FW_NUMBER.
                    byte[] byteCharValue = characteristic.getValue();
                    String strCharValue = new String(byteCharValue);
                    Log.d(TAG, "Sensor FW: " + strCharValue);
                    String[] fw = strCharValue.split("\\(");
                    Log.d(TAG, "Sensor FW version: " + fw[0]);
                    checkForRB(strCharValue);
                    PreferenceValues.VAL_SENSOR_FW_VERSION = fw[0];
                    Preferences.writeToMemory("SENSOR_FW_VERSION", PreferenceValues.VAL_SENSOR_FW_VERSION);
                    String[] fwDate = fw[1].split("\\)");
                    Log.d(TAG, "Sensor FW Date: " + fwDate[0]);
                    PreferenceValues.VAL_SENSOR_FW_NUMBER = fwDate[0];
                    Preferences.writeToMemory("SENSOR_FW_NUMBER", PreferenceValues.VAL_SENSOR_FW_NUMBER);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                // The tracker took a firmware identity or block; the update screen then writes the next block.
                if ((characteristic.equals(cSensorOadIdentify) || characteristic.equals(cSensorOadBlock)) && status == BluetoothGatt.GATT_SUCCESS) {
                    sendStatus("com.prideza.wynd.Services.OADTrackerActivity.PROCESS_RESPONSE", "TRACKER_OAD_WRITE_SUCCESS", 1);
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                // Notifications update the fields as they arrive. Unlike the read branches, most
                // of these start no follow-up operation.
                if (characteristic.equals(cSensorFrequency)) {
                    sensorFrequency = characteristic.getIntValue(FORMAT_UINT8, 0);
                    Log.d(TAG, "Sensor Frequency: " + sensorFrequency);
                }
                if (characteristic.equals(cSensorBatteryLevel)) {
                    sensorBatteryLevel = characteristic.getIntValue(FORMAT_UINT8, 0);
                    Log.d(TAG, "Sensor Battery: " + sensorBatteryLevel);
                    sendBatteryLevel(sensorBatteryLevel);
                }
                if (characteristic.equals(cSensorHardwareStatus)) {
                    sensorHardwareStatus = characteristic.getIntValue(FORMAT_UINT8, 0);
                    if ((sensorHardwareStatus & 0x08) != 0) {
                        sensorPluggedStatus = true;
                        sensorChargingStatus = true;
                        sendChargingStatus(0x02);
                        sendPluggedStatus(0x02);
                    } else {
                        // An unplugged report requests a battery read. Its read callback then
                        // chains on to the hardware status and firmware version reads, as in
                        // onCharacteristicRead.
                        mBluetoothGatt.readCharacteristic(cSensorBatteryLevel);
                        sensorPluggedStatus = false;
                        sensorChargingStatus = false;
                        sendChargingStatus(0x01);
                        sendPluggedStatus(0x01);
                    }
                    Log.d(TAG, "Sensor Charging: " + sensorChargingStatus);
                    Log.d(TAG, "Sensor Plugged: " + sensorPluggedStatus);
                }
                if (characteristic.equals(cSensorAqi)) {
                    int pm1 = characteristic.getIntValue(FORMAT_UINT16, 0);
                    int pm25 = characteristic.getIntValue(FORMAT_UINT16, 2); //pm25 level2
                    // The raw pm25 is kept apart from the clamped copy. The clamped sensorPm25
                    // goes to the broadcast and to DataPM25, while DataAirQuality gets the raw
                    // value and pm1. For example, a reading of 612 is stored as 500 in one record
                    // and 612 in the other.
                    sensorPm25 = pm25;
                    // A reported PM25 of 500 or more is outside the sensor's range.
                    if (sensorPm25 >= 500) {
                        sensorPm25 = 500 ;
                    }
                    Variables.pm25 = sensorPm25;
                    Variables.bleAqi = Conversion.pm2_5_to_aqi(sensorPm25);
                    sendAQI(sensorPm25);

                    // Both records come from one clock read. DataPM25 takes whole seconds (12,345
                    // ms gives 12), while DataAirQuality keeps milliseconds. Both use the last
                    // known location held in Variables.
                    long millis = System.currentTimeMillis();
                    long secondsEpoch = millis/1000;
                    DaoHandler.getinstance().insertNewData(wyndApplication.getDaoSession(),
                            new DataPM25(null, secondsEpoch, sensorPm25, Double.valueOf(Variables.lastLat) , Double.valueOf(Variables.lastLng)));
                    wyndApplication.getDataAirQualityHandler().insertNewData(new DataAirQuality(millis, pm25, pm1, Variables.lastLat, Variables.lastLng));
                    Log.d(TAG, "Sensor PM25: " + sensorPm25);
                }
                if (characteristic.equals(cSensorOadStatus)) {
                    // Image status after the last block, 0 for a good image; sent plus one, so 1 is success.
                    sendStatus("com.prideza.wynd.Services.OADTrackerActivity.PROCESS_RESPONSE", "TRACKER_OAD_SUCCESS_STATUS", characteristic.getIntValue(FORMAT_UINT8, 0) + 1);
                }
            }

            @Override
            public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorRead(gatt, descriptor, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                // Each finished descriptor write enables the next notification, because writes run
                // one at a time. Hardware status leads to battery, battery to AQI, and AQI to the
                // update status, whose write starts the AQI read. The status argument is not
                // checked, so the chain moves on whatever it reports.
                if (descriptor.getCharacteristic().equals(cSensorBatteryLevel)) {
                    enableCharNotification(cSensorAqi);
                } else if (descriptor.getCharacteristic().equals(cSensorHardwareStatus)) {
                    enableCharNotification(cSensorBatteryLevel);
                } else if (descriptor.getCharacteristic().equals(cSensorAqi)) {
                    enableCharNotification(cSensorOadStatus);
                } else if (descriptor.getCharacteristic().equals(cSensorOadStatus)) {
                    mBluetoothGatt.readCharacteristic(cSensorAqi);
                }
            }

            @Override
            public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
                super.onReliableWriteCompleted(gatt, status);
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
                super.onReadRemoteRssi(gatt, rssi, status);
            }
        };
    }

    /**
     * Runs device.connectGatt on the main thread and blocks the caller until it has run. Every
     * branch passes autoConnect true. API 26 and up also sets LE transport and the 1M PHY, API 23
     * to 25 sets LE transport only, and older versions pass neither.
     */
    BluetoothGatt connectGatt(final BluetoothDevice device) {
        FutureTask<Void> connect = new FutureTask<>(new Runnable() {
            @Override
            public void run() {

                if(android.os.Build.VERSION.SDK_INT >= 26) {
                    mBluetoothGatt = device.connectGatt(context, true, bluetoothGattCallback,
                            BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M);
                    Log.d(TAG, "Connection autoconnect=true, TRANSPORT_LE, PHY_LE_1M");
                } else if (android.os.Build.VERSION.SDK_INT >= 23){
                    mBluetoothGatt = device.connectGatt(context, true, bluetoothGattCallback,
                            BluetoothDevice.TRANSPORT_LE);
                    Log.d(TAG, "Connection autoconnect=true, TRANSPORT_LE");
                } else {
                    mBluetoothGatt = device.connectGatt(context, true, bluetoothGattCallback);
                    Log.d(TAG, "Connection autoconnect=true");
                }
            }
        }, null);
        // On the main thread the task runs in place. Posting it and then waiting in get would
        // block the very thread that has to run it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            connect.run();
        } else {
            new Handler(Looper.getMainLooper()).post(connect);
        }
        // get returns once run has finished. An interrupt restores the thread's flag, and the
        // method still returns whatever mBluetoothGatt holds at that point.
        try {
            connect.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            Log.e(TAG, "connectGatt failed", e);
        }
        return mBluetoothGatt;
    }

    /**
     * Disconnects and then closes the stored gatt. After close a new connectGatt call is needed.
     * This requires a prior connect, since mBluetoothGatt is null until then.
     */
    void disconnectGatt() {
        mBluetoothGatt.disconnect();
        mBluetoothGatt.close();
    }

    BluetoothGattCallback getCallback() {
        return bluetoothGattCallback;
    }

    /**
     * Caches every characteristic from the three services after discovery. It enables
     * notifications on hardware status, battery and AQI, and only looks up the frequency, firmware
     * version and update characteristics.
     */
    private void setupSensorChars() {
        cSensorFrequency = mBluetoothGatt.getService(UUID_SENSOR_SERVICE).getCharacteristic(UUID_SENSOR_FREQUENCY);

        cSensorHardwareStatus = mBluetoothGatt.getService(UUID_SENSOR_SERVICE).getCharacteristic(UUID_SENSOR_HARDWARE_STATUS);
        enableCharNotification(cSensorHardwareStatus);

        cSensorBatteryLevel = mBluetoothGatt.getService(UUID_SENSOR_SERVICE).getCharacteristic(UUID_SENSOR_BATTERY_LEVEL);
        enableCharNotification(cSensorBatteryLevel);

        cSensorAqi = mBluetoothGatt.getService(UUID_SENSOR_SERVICE).getCharacteristic(UUID_SENSOR_AQI);
        enableCharNotification(cSensorAqi);

        cSensorFwVersion = mBluetoothGatt.getService(UUID_SENSOR_DEV_INFO).getCharacteristic(UUID_SENSOR_FW_VERSION);

        cSensorOadIdentify = mBluetoothGatt.getService(UUID_SENSOR_OAD_SERVICE).getCharacteristic(UUID_SENSOR_OAD_IDENTIFY);
        cSensorOadBlock = mBluetoothGatt.getService(UUID_SENSOR_OAD_SERVICE).getCharacteristic(UUID_SENSOR_OAD_BLOCK);
        cSensorOadStatus = mBluetoothGatt.getService(UUID_SENSOR_OAD_SERVICE).getCharacteristic(UUID_SENSOR_OAD_STATUS);
    }

    /**
     * Firmware update: the image's first 16 bytes identify it, then come the blocks (block number
     * and 16 bytes each). Each acknowledged write is reported to the update screen.
     */
    void oadWriteIdentity(byte[] buffer) {
        // The write completes in onCharacteristicWrite, which broadcasts success to the update
        // screen. The next identity or block write follows that broadcast.
        cSensorOadIdentify.setValue(buffer);
        mBluetoothGatt.writeCharacteristic(cSensorOadIdentify);
    }

    void oadWriteBlock(byte[] buffer) {
        cSensorOadBlock.setValue(buffer);
        mBluetoothGatt.writeCharacteristic(cSensorOadBlock);
    }


    /**
     * Turns on local delivery, then writes the descriptor so the tracker sends updates. The write
     * completes in onDescriptorWrite, which drives the next step. The characteristic needs that
     * descriptor for getDescriptor to find it.
     */
    private void enableCharNotification(BluetoothGattCharacteristic characteristic) {
        mBluetoothGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_SENSOR_DESC);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        mBluetoothGatt.writeDescriptor(descriptor);
    }

    private void disableCharNotification(BluetoothGattCharacteristic characteristic) {
        mBluetoothGatt.setCharacteristicNotification(characteristic, false);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_SENSOR_DESC);
        descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        mBluetoothGatt.writeDescriptor(descriptor);
    }

    private void sendConnectionSuccessful() {
        sendConnectionStatus(true);
    }

    /**
     * Sends the connection state as 1 or 0 on the base screen's tracker action.
     */
    private void sendConnectionStatus(boolean status) {
        final Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_TRACKER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (status) {
            intent.putExtra("RECEIVE_CONNECTION_STATE", 1);
        } else {
            intent.putExtra("RECEIVE_CONNECTION_STATE", 0);
        }
        context.sendBroadcast(intent);
    }

    /**
     * Stores the value in preferences before broadcasting it as RECEIVE_PM25.
     */
    private void sendAQI(int pm25) {
        PreferenceValues.VAL_SENSOR_PM25 = String.valueOf(pm25);
        Preferences.writeToMemory("SENSOR_PM25", PreferenceValues.VAL_SENSOR_PM25);
        final Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_TRACKER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_PM25", pm25);
        context.sendBroadcast(intent);
    }

    /**
     * Stores the sensorBatteryLevel field but broadcasts the argument. Both callers pass that
     * field, so the two match.
     */
    private void sendBatteryLevel(int batteryLevel) {
        PreferenceValues.VAL_SENSOR_BATTERY_LEVEL = String.valueOf(sensorBatteryLevel);
        Preferences.writeToMemory("SENSOR_BATTERY_LEVEL", PreferenceValues.VAL_SENSOR_BATTERY_LEVEL);
        final Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_TRACKER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_BATTERY_PERCENT", batteryLevel);
        context.sendBroadcast(intent);
    }

    /**
     * The preference stores the boolean field as "true" or "false", while the broadcast carries
     * the 1 or 2 code.
     */
    private void sendChargingStatus(int chargingStatus) {
        PreferenceValues.VAL_SENSOR_CHARGING_STATUS = String.valueOf(sensorChargingStatus);
        Preferences.writeToMemory("SENSOR_CHARGING_STATUS", PreferenceValues.VAL_SENSOR_CHARGING_STATUS);
        final Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_TRACKER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_CHARGING_STATE", chargingStatus);
        context.sendBroadcast(intent);
    }

    /**
     * Also forwards the 1 or 2 code to the update screen as TRACKER_PLUGGED_STATUS.
     */
    private void sendPluggedStatus(int pluggedStatus) {
        PreferenceValues.VAL_SENSOR_PLUGGED_STATUS = String.valueOf(sensorPluggedStatus);
        Preferences.writeToMemory("SENSOR_PLUGGED_STATUS", PreferenceValues.VAL_SENSOR_PLUGGED_STATUS);
        final Intent intent = new Intent();
        intent.setAction("com.prideza.wynd.BaseActivity.KEY_RESPONSE_TRACKER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("RECEIVE_PLUGGED_STATE", pluggedStatus);
        context.sendBroadcast(intent);
        sendStatus("com.prideza.wynd.Services.OADTrackerActivity.PROCESS_RESPONSE", "TRACKER_PLUGGED_STATUS", pluggedStatus);
    }

    /**
     * To the hard-reset and firmware update screens: plugged 1/2, connection 1/2, block written,
     * image status. The update screen reads all four extras, 0 meaning no news.
     */
    private void sendStatus(String action, String extra, int value) {
        // Every extra starts at 0 and the named one is then overwritten, because a second putExtra
        // with the same key replaces the first. For example, TRACKER_CONNECTION_STATUS with 1
        // leaves the other three extras at 0.
        final Intent intent = new Intent();
        intent.setAction(action);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("TRACKER_PLUGGED_STATUS", 0);
        intent.putExtra("TRACKER_CONNECTION_STATUS", 0);
        intent.putExtra("TRACKER_OAD_WRITE_SUCCESS", 0);
        intent.putExtra("TRACKER_OAD_SUCCESS_STATUS", 0);
        intent.putExtra(extra, value);
        context.sendBroadcast(intent);
    }

    // Calls the hidden BluetoothGatt.refresh() to clear the cached services of the device.
    private boolean refreshDeviceCache(BluetoothGatt gatt){
        // Returns the boolean that refresh reports, or false if the lookup or the call throws.
        try {
            BluetoothGatt localBluetoothGatt = gatt;
            Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
            if (localMethod != null) {
                boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt)).booleanValue();
                return bool;
            }
        }
        catch (Exception localException) {
            Log.e(TAG, "An exception occured while refreshing device");
        }
        return false;
    }

}
