// Stand-in for the air-quality tracker, a Bluetooth LE device, for both apps: its GATT services and
// characteristics as their tracker code uses them (service 364455ec-..., hardware status, battery,
// AQI with PM1 and PM2.5 as little-endian UINT16 at offsets 0 and 2, measuring frequency; the newer
// app also reads and writes night mode, the measuring interval in seconds (little-endian UINT16) and
// the calibration ratio (little-endian float); the firmware and hardware version strings
// "version(number)" in Device Information 0x180A/0x2A26/0x2A27; the firmware update, Oad), holding the
// values a tracker reports. A test hands these services to Robolectric's Bluetooth shadows, which answer the
// app's discovery, reads and descriptor writes from them; measure() gives the AQI characteristic with
// a new reading for the device to notify.
package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Tracker {

    public static final UUID SERVICE = UUID.fromString("364455ec-e89a-45e6-a049-cedc1d58114a");
    public static final UUID FREQUENCY = UUID.fromString("364455ee-e89a-45e6-a049-cedc1d58114a");
    public static final UUID BATTERY_LEVEL = UUID.fromString("3644806b-e89a-45e6-a049-cedc1d58114a");
    public static final UUID HARDWARE_STATUS = UUID.fromString("364480c2-e89a-45e6-a049-cedc1d58114a");
    public static final UUID AQI = UUID.fromString("36440800-e89a-45e6-a049-cedc1d58114a");
    static final UUID NIGHT_MODE = UUID.fromString("3644954f-e89a-45e6-a049-cedc1d58114a");
    static final UUID INTERVAL = UUID.fromString("3644a5ee-e89a-45e6-a049-cedc1d58114a");
    static final UUID CALIBRATION = UUID.fromString("36448fe0-e89a-45e6-a049-cedc1d58114a");
    public static final UUID DEVICE_INFO = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb");
    public static final UUID FIRMWARE_VERSION = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");
    static final UUID HARDWARE_VERSION = UUID.fromString("00002A27-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Hardware status bit: plugged in (and charging). */
    public static final int PLUGGED = 0x08;

    public final String address;
    /** Its firmware-update service. */
    public final Oad oad = new Oad();
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattService deviceInfo = new BluetoothGattService(DEVICE_INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic aqi;
    private final BluetoothGattCharacteristic battery;
    private final BluetoothGattCharacteristic hardwareStatus;
    private final BluetoothGattCharacteristic nightMode;
    private final BluetoothGattCharacteristic interval;
    private final BluetoothGattCharacteristic calibration;

    public Tracker(String address, int batteryPercent, int hardwareStatusBits, String firmware) {
        this.address = address;
        BluetoothGattCharacteristic frequency = characteristic(service, FREQUENCY);
        frequency.setValue(new byte[]{5});
        hardwareStatus = characteristic(service, HARDWARE_STATUS);
        hardwareStatus.setValue(new byte[]{(byte) hardwareStatusBits});
        battery = characteristic(service, BATTERY_LEVEL);
        battery.setValue(new byte[]{(byte) batteryPercent});
        aqi = characteristic(service, AQI);
        aqi.setValue(reading(0, 0));
        nightMode = characteristic(service, NIGHT_MODE);
        nightMode.setValue(new byte[]{0});
        interval = characteristic(service, INTERVAL);
        interval.setValue(new byte[]{0, 0});
        calibration = characteristic(service, CALIBRATION);
        calibration.setValue(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(1.3f).array());
        BluetoothGattCharacteristic version = characteristic(deviceInfo, FIRMWARE_VERSION);
        version.setValue(firmware);
        characteristic(deviceInfo, HARDWARE_VERSION).setValue("1.0");
    }

    /** The night-mode byte the app last wrote. */
    public int nightMode() {
        return nightMode.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
    }

    /** The calibration ratio it holds (1.3 from an earlier recalibration, until the app writes one). */
    public float calibrationRatio() {
        return ByteBuffer.wrap(calibration.getValue()).order(ByteOrder.LITTLE_ENDIAN).getFloat();
    }

    /** The measuring interval in seconds the app last wrote. */
    public int intervalSeconds() {
        return interval.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0);
    }

    public List<BluetoothGattService> services() {
        return Arrays.asList(service, deviceInfo, oad.service);
    }

    /** A new reading: the AQI characteristic holds it, ready to be notified. */
    public BluetoothGattCharacteristic measure(int pm1, int pm25) {
        aqi.setValue(reading(pm1, pm25));
        return aqi;
    }

    public BluetoothGattCharacteristic battery(int percent) {
        battery.setValue(new byte[]{(byte) percent});
        return battery;
    }

    private static byte[] reading(int pm1, int pm25) {
        return new byte[]{(byte) pm1, (byte) (pm1 >> 8), (byte) pm25, (byte) (pm25 >> 8)};
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }
}
