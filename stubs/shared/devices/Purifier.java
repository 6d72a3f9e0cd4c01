// Stand-in for the air purifier, a Bluetooth LE device, for both apps: its GATT service EF3B645B-... with the
// characteristics their purifier code reads, is notified of and writes (battery, hardware status
// bits 0x01 plugged / 0x02 filter installed / 0x04 charging, fan speed now and to set, auto mode, filter
// level in 1/10000 %, the fan speed for an outdoor AQI, the linked tracker's address (link() is the user holding a tracker to it), filter reset,
// night mode), Device Information 0x180A/0x2A26 "version(number)" and 0x2A27, and the firmware update
// (Oad), whose characteristics the newer app also subscribes to. fanRunsAt() is the fan running at a
// speed of its own choosing (auto mode), the current-speed characteristic to notify. A test hands these services to
// Robolectric's Bluetooth shadows, which answer the app's discovery, reads and writes from them; the
// getters tell what the app wrote to the purifier.
package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Purifier {

    public static final UUID SERVICE = UUID.fromString("EF3B645B-7206-4F83-854F-D03713920046");
    static final UUID BATTERY_LEVEL = UUID.fromString("EF3BBA5F-7206-4F83-854F-D03713920046");
    static final UUID HARDWARE_STATUS = UUID.fromString("EF3BBDD4-7206-4F83-854F-D03713920046");
    static final UUID FAN_SPEED_CURRENT = UUID.fromString("EF3B1C27-7206-4F83-854F-D03713920046");
    static final UUID FAN_SPEED_SET = UUID.fromString("EF3B3025-7206-4F83-854F-D03713920046");
    static final UUID FAN_AUTO_MODE = UUID.fromString("EF3B28AA-7206-4F83-854F-D03713920046");
    static final UUID FILTER_LEVEL = UUID.fromString("EF3BEF58-7206-4F83-854F-D03713920046");
    static final UUID FAN_SPEED_AQI = UUID.fromString("EF3B02B7-7206-4F83-854F-D03713920046");
    static final UUID TRACKER_ADDRESS = UUID.fromString("EF3BADE1-7206-4F83-854F-D03713920046");
    static final UUID RESET_FILTER = UUID.fromString("EF3BA206-7206-4F83-854F-D03713920046");
    static final UUID NIGHT_MODE = UUID.fromString("EF3BD901-7206-4F83-854F-D03713920046");

    public static final int PLUGGED = 0x01;
    public static final int FILTER_INSTALLED = 0x02;
    public static final int CHARGING = 0x04;

    public final String address;
    /** Its firmware-update service. */
    public final Oad oad = new Oad();
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattService deviceInfo = new BluetoothGattService(Tracker.DEVICE_INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic fanSpeedCurrent;
    private final BluetoothGattCharacteristic fanSpeedSet;
    private final BluetoothGattCharacteristic autoMode;
    private final BluetoothGattCharacteristic fanSpeedAqi;
    private final BluetoothGattCharacteristic nightMode;
    private final BluetoothGattCharacteristic resetFilter;
    private final BluetoothGattCharacteristic trackerAddress;

    /**
     * @param trackerAddress the address of the tracker linked to this purifier, or null
     */
    public Purifier(String address, int batteryPercent, int hardwareStatusBits, int fanSpeed, int filterPercent,
                    String trackerAddress, String firmware) {
        this.address = address;
        characteristic(BATTERY_LEVEL).setValue(new byte[]{(byte) batteryPercent});
        characteristic(HARDWARE_STATUS).setValue(new byte[]{(byte) hardwareStatusBits});
        fanSpeedCurrent = characteristic(FAN_SPEED_CURRENT);
        fanSpeedCurrent.setValue(new byte[]{(byte) fanSpeed});
        fanSpeedSet = characteristic(FAN_SPEED_SET);
        fanSpeedSet.setValue(new byte[]{(byte) fanSpeed});
        autoMode = characteristic(FAN_AUTO_MODE);
        autoMode.setValue(new byte[]{0});
        characteristic(FILTER_LEVEL).setValue(filterPercent * 10000, BluetoothGattCharacteristic.FORMAT_UINT32, 0);
        fanSpeedAqi = characteristic(FAN_SPEED_AQI);
        fanSpeedAqi.setValue(new byte[4]);
        this.trackerAddress = characteristic(TRACKER_ADDRESS);
        this.trackerAddress.setValue(addressBytes(trackerAddress));
        resetFilter = characteristic(RESET_FILTER);
        resetFilter.setValue(new byte[]{0});
        nightMode = characteristic(NIGHT_MODE);
        nightMode.setValue(new byte[]{0});
        BluetoothGattCharacteristic version = new BluetoothGattCharacteristic(Tracker.FIRMWARE_VERSION,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        version.setValue(firmware);
        deviceInfo.addCharacteristic(version);
        BluetoothGattCharacteristic hardware = new BluetoothGattCharacteristic(Tracker.HARDWARE_VERSION,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        hardware.setValue("1.0");
        deviceInfo.addCharacteristic(hardware);
    }

    public List<BluetoothGattService> services() {
        return Arrays.asList(service, deviceInfo, oad.service);
    }

    /** The fan now runs at this speed (as in auto mode): the current-speed characteristic, to notify. */
    public BluetoothGattCharacteristic fanRunsAt(int speed) {
        fanSpeedCurrent.setValue(new byte[]{(byte) speed});
        return fanSpeedCurrent;
    }

    /** The tracker held against the purifier: the purifier keeps it as its linked tracker. */
    public void link(String trackerAddress) {
        this.trackerAddress.setValue(addressBytes(trackerAddress));
    }

    /** The fan speed the app last set (0-100). */
    public int fanSpeedSet() {
        return fanSpeedSet.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
    }

    /** The auto-mode byte the app last wrote. */
    public int autoMode() {
        return autoMode.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
    }

    /** The outdoor AQI the app last sent for the fan to follow: low 16 bits first, each half high byte first. */
    public int fanSpeedAqi() {
        byte[] v = fanSpeedAqi.getValue();
        return (v[2] & 0xff) << 24 | (v[3] & 0xff) << 16 | (v[0] & 0xff) << 8 | (v[1] & 0xff);
    }

    /** The night-mode byte the app last wrote. */
    public int nightMode() {
        return nightMode.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
    }

    public boolean filterReset() {
        return resetFilter.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0) == 1;
    }

    // the address bytes, least significant first, as the purifier reports them
    private static byte[] addressBytes(String address) {
        byte[] bytes = new byte[6];
        if (address != null) {
            String[] parts = address.split(":");
            for (int i = 0; i < 6; i++) {
                bytes[5 - i] = (byte) Integer.parseInt(parts[i], 16);
            }
        }
        return bytes;
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(Tracker.CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }
}
